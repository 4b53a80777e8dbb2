/*
 * Handles clicks from the main screen, choosing the action by the variant fixed at construction,
 * so one class serves many buttons. Most variants pass an ActivityTarget to the activity's
 * onDrumSetSelected. Two open a store page through AppLinks.openStore, and one opens a publisher
 * search. Variant 6 either opens a web page or disables the activity's startButton and calls
 * queryProductDetails.
 */
package app.customsounds;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.sounds.ActivityTarget;
import com.drabetor.simpledrumsbasic.activities.MainActivity;
import links.AppLinks;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and never changes after construction. Values outside 0 to 11
     * fall to the JAZZ default.
     */
    public final int variant;
    public final MainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.variant) {
            case 0:
                AppLinks.openStore(mainActivity, "com.drabetor.simpledrumsedit");
                return;
            case 1:
                mainActivity.onDrumSetSelected(ActivityTarget.JAZZ_DB);
                return;
            case 2:
                mainActivity.onDrumSetSelected(ActivityTarget.ELECTRIC);
                return;
            case 3:
                try {
                    // The market scheme is tried first. When no installed app can handle it,
                    // startActivity throws ActivityNotFoundException, and the same search is
                    // opened as an https page instead.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:ExampleStudio")));
                } catch (ActivityNotFoundException e) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub:ExampleStudio")));
                }
                return;
            case 4:
                mainActivity.onDrumSetSelected(ActivityTarget.ROCK);
                return;
            case 5:
                AppLinks.openStore(mainActivity, "com.drabetor.simpledrumsbasic");
                return;
            // The clicked view's tag is cast to Integer before the comparison, so any non-null tag
            // it carries must be an Integer. A view with no tag goes straight to the product
            // query.
            case 6:
                // a view tagged with this drawable opens the Facebook page
                if (view.getTag() != null && ((Integer) view.getTag()).intValue() == 2131230888) {
                    // Any failure to open the page is swallowed. A view carrying this tag never
                    // reaches queryProductDetails.
                    try {
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/n/?ExampleStudio")));
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                // The button is disabled before queryProductDetails. A disabled view gets no clicks, so
                // repeated taps cannot reach this line again.
                mainActivity.startButton.setEnabled(false);
                mainActivity.queryProductDetails();
                return;
            case 7:
                mainActivity.onDrumSetSelected(ActivityTarget.ROCK_DB);
                return;
            case 8:
                mainActivity.onDrumSetSelected(ActivityTarget.ROCK_FULL);
                return;
            case 9:
                mainActivity.onDrumSetSelected(ActivityTarget.METAL);
                return;
            case 10:
                mainActivity.onDrumSetSelected(ActivityTarget.METAL_DB);
                return;
            case 11:
                mainActivity.onDrumSetSelected(ActivityTarget.METAL_FULL);
                return;
            // Reached for variant 12 and above and for any negative variant. For example, variant
            // -1 and variant 12 both open JAZZ.
            default:
                mainActivity.onDrumSetSelected(ActivityTarget.JAZZ);
                return;
        }
    }

    /**
     * Callers pass the activity, then the variant number that picks the branch in onClick.
     */
    public MainClickListener(MainActivity mainActivity, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
    }
}
