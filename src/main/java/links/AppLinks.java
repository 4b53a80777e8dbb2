/*
 * Opens an app's store listing, trying the market: scheme first and falling back to the web page
 * when no installed app handles it.
 */
package links;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Store links of the main screen.
 */
public final class AppLinks {
    private AppLinks() {
    }

    /**
     * Opens the store page of the given package: the market scheme when an app handles it, else
     * the web store page.
     */
    public static void openStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // If nothing handles this intent either, ActivityNotFoundException reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
