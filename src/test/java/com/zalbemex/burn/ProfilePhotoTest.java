/*
 * Drives a profile-photo change from start to finish. A photo button opens a chooser dialog, and
 * the chosen button makes the dashboard start CameraActivity for a result. The test builds that
 * activity from the recorded intent, picks or captures a picture, crops it and passes the crop
 * result back to the dashboard as the platform would. Device pictures come from a MediaStore
 * provider registered with ShadowContentResolver that answers every query with one file path. The
 * image URL in server.data, the PROFILE_IMAGE and NEW_IMAGE preferences and the bitmap shown on
 * the profile are then checked against one another. The static helpers are shared with
 * PhotoGalleryTest.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.Profiles.member;
import static com.zalbemex.burn.Profiles.openProfile;
import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.idle;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.widget.GridView;
import android.widget.ImageView;

import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.stub.StudioServer;
import com.zalbemex.burn.utils.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** Changing the profile photo: from the device's gallery or the camera, cropped, uploaded and shown. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotoTest {

    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Permissions are granted for every test, so neither the gallery flow nor the camera flow
        // stops at a runtime request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void aPhotoFromTheGalleryIsCroppedUploadedAndShownAlsoAfterARelaunch() throws Exception {
        // The picture must be on disk and its provider registered before the gallery screen
        // queries the image store.
        devicePicture();
        Activity dashboard = signIn();
        Fragment profile = openProfile(dashboard);

        // The calls nest in order: choose opens the gallery screen, pickDevicePicture taps the one
        // picture, and crop returns the result.
        crop(dashboard, pickDevicePicture(choose(dashboard, profile, R.id.btn_gallery)));

        assertPhotoUploadedAndShown(dashboard, profile);
        // the next session shows the photo from its URL (Picasso, resized to 400 x 400)
        ImageView photo = openProfile(StartUpTest.dashboardOrLoginAfterRelaunch()).getView().findViewById(R.id.iv_profile_pic);
        assertEquals(400, TestApp.loaded(photo).getWidth());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsCroppedUploadedAndShown() throws Exception {
        // Only a camera is registered here; this test needs no device picture.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Activity dashboard = signIn();
        Fragment profile = openProfile(dashboard);

        CameraActivity camera = choose(dashboard, profile, R.id.btn_camera);
        // Capture and crop both happen in the same CameraActivity before its result goes back.
        click(camera.findViewById(R.id.iv_capture));
        crop(dashboard, camera);

        assertPhotoUploadedAndShown(dashboard, profile);
    }

    /** The stand-in keeps the uploaded photo under a URL, the app keeps both and the profile shows the photo. */
    private void assertPhotoUploadedAndShown(Activity dashboard, Fragment profile) throws Exception {
        // The member's IMAGE in server.data must now hold an https URL.
        String url = member(server, "5001").getString("IMAGE");
        assertTrue(url.startsWith("https://"));
        assertEquals(url, Utility.getSharedPrefStringData(dashboard, "PROFILE_IMAGE"));
        String image = Utility.getSharedPrefStringData(dashboard, "NEW_IMAGE");
        // The images map in server.data ties the URL to the uploaded Base64 text. Whitespace is
        // stripped from the preference copy because Base64.DEFAULT breaks its output into lines.
        assertEquals(server.data.getJSONObject("images").getString(url), image.replaceAll("\\s", ""));
        // Decoding with DEFAULT accepts those line breaks.
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);
        Bitmap shown = ((BitmapDrawable) ((ImageView) profile.getView().findViewById(R.id.iv_profile_pic)).getDrawable()).getBitmap();
        // sameAs compares size, configuration and every pixel, so the profile must show exactly
        // the decoded upload.
        assertTrue(BitmapFactory.decodeByteArray(bytes, 0, bytes.length).sameAs(shown));
    }

    /** Taps the photo button, chooses the camera or the gallery and opens the screen the app starts for it. */
    private static CameraActivity choose(Activity dashboard, Fragment profile, int button) {
        // The photo button opens a chooser, and the latest dialog is taken to be that chooser.
        click(profile.getView().findViewById(R.id.txt_profile_camera));
        click(ShadowDialog.getLatestDialog().findViewById(button));
        return camera(dashboard);
    }

    /** Opens the camera or gallery screen the dashboard started for a result. */
    static CameraActivity camera(Activity dashboard) {
        // peek leaves the request recorded, so crop can take it later with
        // getNextStartedActivityForResult and pair the result with it.
        Intent intent = shadowOf(dashboard).peekNextStartedActivityForResult().intent;
        // The activity is built with the dashboard's own intent so that it gets the extras the
        // dashboard sent.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        idle(0);
        return camera;
    }

    /** The device's image store holds one picture, a blue 60 x 40 PNG. */
    static void devicePicture() throws Exception {
        // The file goes in the app's files directory, and its path is what the image store
        // returns.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png(60, 40));
        }
        // Registering under MediaStore.AUTHORITY sends the app's media queries to ImageStore.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ImageStore(picture.getPath()));
    }

    /** Taps the device's one picture in the gallery screen. */
    static CameraActivity pickDevicePicture(CameraActivity camera) {
        GridView album = camera.findViewById(R.id.gv_album);
        // The store holds exactly one picture, the one from devicePicture.
        assertEquals(1, album.getAdapter().getCount());
        album.performItemClick(album.getAdapter().getView(0, null, album), 0, 0);
        idle(0);
        return camera;
    }

    /** Crops in the crop screen and hands the result back to the dashboard, as the platform does. */
    static void crop(Activity dashboard, CameraActivity camera) {
        click(camera.findViewById(R.id.btn_crop));
        // The crop must finish the camera screen; otherwise there is no result to hand back.
        assertTrue(camera.isFinishing());
        // This takes the request that camera() only peeked at, so each crop is paired with one
        // start.
        Intent request = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        // receiveResult passes the camera's result code and data to the dashboard's
        // onActivityResult for that request.
        shadowOf(dashboard).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle(0);
    }

    private static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Solid blue, which PhotoGalleryTest checks by sampling a pixel.
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The device's image store (MediaStore) holding one picture. */
    private static final class ImageStore extends ContentProvider {
        private final String path;

        ImageStore(String path) {
            this.path = path;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query returns one row whatever the URI, selection or sort order. MatrixCursor
            // throws on a null projection, and addRow throws if the projection asks for more than
            // one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/png.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
