/*
 * Launches the app from its splash screen with the studio server running, follows the started
 * activities to the screen reached, and prints that screen's class with its visible text.
 * visibleText walks the view tree depth first, collecting text in hierarchy order.
 */
package com.zalbemex.burn;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app (SplashActivity, under Robolectric, with the studio backend stand-in running) and prints the screen
 * it reaches: {@code mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestApp.server();
        Activity screen = TestApp.follow(TestApp.launch());
        StringBuilder text = new StringBuilder();
        visibleText(screen.getWindow().getDecorView(), text);
        System.out.println("Reached " + screen.getClass().getSimpleName() + ":" + text);
    }

    private static void visibleText(View view, StringBuilder text) {
        // An invisible or gone view hides its whole subtree, so the walk returns before looking at
        // its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // An empty field shows its hint instead, which may be null and is checked next.
            CharSequence shown = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (shown != null && shown.length() > 0) {
                text.append("\n  ").append(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
