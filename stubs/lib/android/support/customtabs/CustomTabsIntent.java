/* Stand-in for android.support.customtabs 28 (not served on Maven Central): only the members this app calls. */
package android.support.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * A Custom Tab request: an {@link Intent#ACTION_VIEW} intent that {@link #launchUrl} starts for the URL.
 */
public final class CustomTabsIntent {

    /** Extra asking the browser to show the page title in its toolbar. */
    private static final String EXTRA_TITLE_VISIBILITY = "android.support.customtabs.extra.TITLE_VISIBILITY";
    private static final int SHOW_PAGE_TITLE = 1;

    public final Intent intent;

    private CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        public Builder setShowTitle(boolean showTitle) {
            if (showTitle) {
                intent.putExtra(EXTRA_TITLE_VISIBILITY, SHOW_PAGE_TITLE);
            } else {
                intent.removeExtra(EXTRA_TITLE_VISIBILITY);
            }
            return this;
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent(intent);
        }
    }
}
