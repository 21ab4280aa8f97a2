/* Stand-in for android.arch.lifecycle 1.1.1 (not served on Maven Central), which support 28 links against: the members it calls, written for this project. */
package android.arch.lifecycle;

import android.app.Activity;

public class ReportFragment {
    /** The support activity reports its own lifecycle events here, so nothing needs injecting. */
    public static void injectIfNeededIn(Activity activity) {
    }
}
