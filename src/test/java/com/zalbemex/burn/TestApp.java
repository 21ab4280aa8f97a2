package com.zalbemex.burn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalbemex.burn.activities.SplashActivity;
import com.zalbemex.burn.stub.StudioServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What the tests share: the studio backend stand-in, started once per JVM and reset to its data file for each test,
 * the app's server calls run to completion before the main looper is idled, and the app walked from its start.
 */
public final class TestApp {

    public static final String MEMBER = "jane";
    public static final String PASSWORD = "Burn2024";

    private TestApp() {
    }

    /**
     * Starts (or resets) the stand-in and makes the app's AsyncTasks finish within the click that starts them.
     * Each test is a new process: the support library's broadcast manager forgets the screens of earlier tests.
     */
    public static StudioServer server() throws Exception {
        // Each AsyncTask runs on the calling thread, so a server call has finished by the time the
        // click that started it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The field name must match the support library's own, or getDeclaredField throws;
        // clearing it also drops receivers registered by screens of earlier tests.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        return StudioServer.start();
    }

    /** Runs what is due on the main looper, then what falls due within {@code millis}. */
    public static void idle(long millis) {
        // Running what is already due first matters because idleFor(0) alone would not move on.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches the app at its launcher screen. */
    public static Activity launch() {
        // setup() takes the screen through create, start and resume.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(0);
        return splash;
    }

    /** Opens the screen {@code from} started last, as the platform would; fails when it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        // The intent must name an explicit component; for an implicit intent getComponent() is
        // null and this line throws.
        Class<T> next = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Built with the intent, so the new screen receives its extras.
        T activity = Robolectric.buildActivity(next, intent).setup().get();
        idle(0);
        return activity;
    }

    /**
     * The bitmap an image loader (Picasso, Universal Image Loader) shows in the view once its worker threads loaded it;
     * the clock moves on too, for what they post with a delay (Picasso hands its results over in batches).
     */
    public static Bitmap loaded(ImageView view) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            // A width over 1 tells a loaded bitmap from the 1 x 1 placeholder.
            if (view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() > 1) {
                return ((BitmapDrawable) view.getDrawable()).getBitmap();
            }
            // Sleeps in real time for the loaders' worker threads and also advances looper time;
            // 250 rounds of 20 ms give about 5 s.
            Thread.sleep(20);
            idle(20);
        }
        throw new AssertionError("only the 1 x 1 placeholder is shown");
    }

    /** Types into a field of a screen. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view and lets the app handle it. */
    public static void click(View view) {
        view.performClick();
        idle(0);
    }

    /** From the app's start through the login screen to the dashboard, as the test member. */
    public static Activity signIn() throws Exception {
        Activity login = follow(launch());
        type(login, R.id.edt_user_name, MEMBER);
        type(login, R.id.edt_password, PASSWORD);
        click(login.findViewById(R.id.btn_login));
        return follow(login);
    }
}
