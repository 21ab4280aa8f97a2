/*
 * Opens the PHOTOS screen from the side menu and checks the album grid against the photos in
 * server.data: how many tiles there are, the empty state, and that a tapped tile leads to
 * ShareWorkoutActivity with that photo's URL in the SHARE_URL extra. The upload test reuses the
 * static helpers in ProfilePhotoTest for the device picture, the camera screen and cropping. The
 * gallery's two add buttons therefore go through the same CameraActivity flow as the profile
 * photo.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.Profiles.shown;
import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.follow;
import static com.zalbemex.burn.TestApp.idle;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.activities.ShareWorkoutActivity;
import com.zalbemex.burn.fragments.PhotoGalleryFragment;
import com.zalbemex.burn.models.WorkoutGalleryDetailModel;
import com.zalbemex.burn.stub.StudioServer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/** The gallery of the member's workout photos, from the side menu: adding photos and sharing one. */
@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {

    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void theGalleryShowsTheMembersPhotosAndSharesOne() throws Exception {
        Activity dashboard = signIn();
        Fragment gallery = openGallery(dashboard);
        assertTrue(gallery instanceof PhotoGalleryFragment);

        GridView album = gallery.getView().findViewById(R.id.gv_album);
        // server.data holds two photos for the member.
        assertEquals(2, album.getAdapter().getCount());
        // performItemClick with position 1 and id 1 fires the grid's item listener as a tap on the
        // second tile would.
        album.performItemClick(album.getAdapter().getView(1, null, album), 1, 1);
        idle(0);

        // The share screen is the activity the dashboard started after the tap.
        Activity share = follow(dashboard);
        assertTrue(share instanceof ShareWorkoutActivity);
        // The URL is the second photo's, which matches the tapped position.
        assertEquals("https://api.studio-service.example/images/workouts/7002-2.jpg",
                share.getIntent().getStringExtra("SHARE_URL"));
        assertEquals(View.VISIBLE, share.findViewById(R.id.rl_share_gallery).getVisibility());
    }

    @Test
    public void uploadedPhotosShowInTheGridAndOneFromTheCameraIsShared() throws Exception {
        // Camera and storage permissions are granted up front so neither flow stops at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registering camera 0 gives Robolectric a camera for CameraActivity to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // Puts one blue 60 x 40 picture in the device's image store for the gallery pick.
        ProfilePhotoTest.devicePicture();
        Activity dashboard = signIn();
        Fragment gallery = openGallery(dashboard);

        // The first upload is picked from the device's pictures and cropped; the second is
        // captured with the camera and cropped.
        click(gallery.getView().findViewById(R.id.img_device_scan_icon));
        ProfilePhotoTest.crop(dashboard, ProfilePhotoTest.pickDevicePicture(ProfilePhotoTest.camera(dashboard)));
        click(gallery.getView().findViewById(R.id.iv_camera));
        CameraActivity camera = ProfilePhotoTest.camera(dashboard);
        click(camera.findViewById(R.id.iv_capture));
        ProfilePhotoTest.crop(dashboard, camera);

        GridView album = gallery.getView().findViewById(R.id.gv_album);
        // Two photos from server.data plus two uploads make four tiles.
        assertEquals(4, album.getAdapter().getCount());
        // Tile 2 is the first upload, the blue device picture, and one pixel of its loaded bitmap
        // is sampled.
        int picked = TestApp.loaded((ImageView) album.getAdapter().getView(2, null, album)).getPixel(30, 20);
        // JPEG may shift values slightly, so any blue above 250 passes, but red and green must
        // both be zero.
        assertTrue("the blue picture as JPEG keeps it", Color.blue(picked) > 250 && Color.red(picked) + Color.green(picked) == 0);
        // The last tile, the camera photo, is the one shared: the activity the dashboard started
        // last carries that tile's model URL.
        assertEquals(((WorkoutGalleryDetailModel) album.getAdapter().getItem(3)).getURL(),
                follow(dashboard).getIntent().getStringExtra("SHARE_URL"));
    }

    @Test
    public void withoutPhotosTheGallerySaysSo() throws Exception {
        // An empty photos array is put in place before sign-in, so the gallery loads nothing.
        server.data.put("photos", new JSONArray());
        Activity dashboard = signIn();
        Fragment gallery = openGallery(dashboard);

        assertEquals(View.VISIBLE, gallery.getView().findViewById(R.id.ll_no_data).getVisibility());
        // With no photos, the empty-state layout is shown and the grid is GONE.
        assertEquals(View.GONE, gallery.getView().findViewById(R.id.gv_album).getVisibility());
    }

    /** Taps the side menu's PHOTOS row. */
    private static Fragment openGallery(Activity dashboard) {
        Profiles.clickMenuRow(dashboard, "PHOTOS");
        return shown(dashboard);
    }
}
