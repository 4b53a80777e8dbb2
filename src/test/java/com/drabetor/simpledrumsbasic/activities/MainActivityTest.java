/*
 * Drives the main screen through Robolectric and checks what each tap leads to: which kit screen
 * starts, which dialog or toast shows, and which lock flags end up in LockPrefs. Static switches
 * on AdRequest, ConsentComponent, MainApp and LockPrefs shape ad loading, consent and purchase
 * state, and resetSwitches returns them to their defaults after every test. start() must run
 * before any helper, since they all read the activity it stores. Work the billing client queues
 * off the main thread is awaited through runBillingUntil, and posted main-looper work through
 * idle().
 */
package com.drabetor.simpledrumsbasic.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.drabetor.simpledrumsbasic.MainApp;
import com.drabetor.simpledrumsbasic.R;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import adrequest.AdRequest;
import app.customsounds.BillingPurchaseHandler;
import billing.BillingResponseCodes;
import consent.ConsentComponent;
import prefs.LockPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** What the purchase flow shows when the store stand-in refuses payment. */
    private static final String REFUSED = "Error Billing unavailable: this store stand-in takes no payment.";

    /**
     * Set by start(); tap, banner and the assert helpers all dereference it, so calling them
     * before start() throws a NullPointerException.
     */
    private MainActivity activity;

    /**
     * Static fields outlive a single test, so a switch flipped in one test would otherwise change
     * the outcome of the next.
     */
    @After
    public void resetSwitches() {
        AdRequest.failLoads = false;
        ConsentComponent.consentRequired = false;
        MainApp.showAds = true;
        // Clearing this flag makes the next activity start set up LockPrefs again, so the unlock
        // and trial keys written by one test are not taken over by the next.
        LockPrefs.initialized.set(false);
    }

    private void start() {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and findViewById works at once.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        // Runs every task already posted to the main looper, such as click handlers that post
        // their work or callbacks answered from other threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the billing client's queued work and the answers it posts run, until done holds. */
    private void runBillingUntil(BooleanSupplier done) throws Exception {
        // Each round checks done first, so a condition that already holds costs no waiting; after
        // twenty rounds the final assertTrue fails instead of looping forever.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            // Waits at most five seconds for an empty task submitted through v, then drains the
            // main looper so any answer posted back gets handled before done is checked again.
            activity.billingClient.v.submit(() -> null).get(5, TimeUnit.SECONDS);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void tap(int id) {
        // performClick calls the listener synchronously; the idle that follows runs whatever the
        // listener posted.
        activity.findViewById(id).performClick();
        idle();
    }

    private static void press(AlertDialog dialog, int button) {
        // Pressing a dialog button goes through the same idle, so the dismiss and any posted work
        // are done when this returns.
        dialog.getButton(button).performClick();
        idle();
    }

    private AdView banner() {
        return (AdView) activity.findViewById(R.id.ads_container);
    }

    private void assertOpened(Class<?> kit) {
        // getNextStartedActivity removes the intent it returns, so each assertion consumes exactly
        // one started screen and a later call sees the next one or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started for " + kit.getSimpleName(), intent);
        assertEquals(kit.getName(), intent.getComponent().getClassName());
    }

    private void assertNothingStarted() {
        // Because the queue is consumed, null here means nothing was started since the last
        // assertOpened, assertView or assertNothingStarted.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void assertView(String uri) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void firstSetTappedOpensAndIsUnlockedForGood() {
        // Job: the main screen shows its set buttons, and a tap opens that set's screen.
        start();
        // Metal sits on choice_10 while Rock sits on choice_9; the other tests rely on this
        // mapping.
        Button metal = activity.findViewById(R.id.choice_10);
        assertTrue(metal.isShown());
        assertEquals("Metal", metal.getText().toString());

        tap(R.id.choice_10);

        assertOpened(MetalActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The first set tapped uses up the trial: trial_over becomes true, and that set's lock key
        // is written false so it stays open from then on.
        assertTrue(LockPrefs.prefs.getBoolean("trial_over", false));
        assertFalse(LockPrefs.prefs.getBoolean("is_drum_set_locked_METAL", true));
        // The current set is stored by the kit class's simple name, which the play-menu tests also
        // depend on.
        assertEquals("MetalActivity", LockPrefs.prefs.getString("current_drum_set", null));
    }

    @Test
    public void lockedSetOpensAfterRewardedVideoAndStaysUnlocked() {
        // Job: after the trial set, a second set is locked, offers the video, and the reward
        // opens and unlocks it.
        start();
        // Tapping Rock first spends the trial, so Metal is still locked when it is tapped next.
        tap(R.id.choice_9);
        assertOpened(RockActivity.class);

        tap(R.id.choice_10);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals("Unlock Drum Set", shadowOf(offer).getTitle().toString());
        assertEquals("Watch", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No thanks", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The offer alone must start nothing; only the positive button leads to the video.
        assertNothingStarted();

        // With ad loads succeeding, the reward arrives during this press, so Metal is opened and
        // unlocked before press returns.
        press(offer, DialogInterface.BUTTON_POSITIVE);

        assertOpened(MetalActivity.class);
        assertFalse(LockPrefs.prefs.getBoolean("is_drum_set_locked_METAL", true));
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        // The loading dialog shown during the video load is a ProgressDialog; it must be dismissed
        // and the field cleared once the reward arrives.
        assertTrue(loading instanceof ProgressDialog);
        assertFalse(loading.isShowing());
        assertNull(activity.progressDialog);

        // Unlocked now: the next tap opens it with no offer.
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        tap(R.id.choice_10);
        assertOpened(MetalActivity.class);
        // No new dialog was created by the tap, so the same object is still the latest one.
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void failedVideoLoadTellsTheUserAndKeepsTheSetLocked() {
        start();
        tap(R.id.choice_9);
        assertOpened(RockActivity.class);
        // Set only after the trial tap, so the trial set still opens and only the rewarded video
        // load fails.
        AdRequest.failLoads = true;

        tap(R.id.choice_10);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        assertEquals("Ad is not available at the moment, please check back later.", ShadowToast.getTextOfLatestToast());
        assertNull(activity.progressDialog);
        assertNothingStarted();
        // A failed load must leave the Metal lock key true and open nothing.
        assertTrue(LockPrefs.prefs.getBoolean("is_drum_set_locked_METAL", true));
    }

    /** Taps the locked Metal set with the given TCF values stored; the offer's positive button text. */
    private String offerWith(String purposes, String purposesLI, String vendors, String vendorsLI) {
        // commit() writes synchronously, so the consent check made during the tap reads these
        // values; gdprApplies 1 means the other four strings are what decide.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("IABTCF_gdprApplies", 1)
                .putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_PurposeLegitimateInterests", purposesLI)
                .putString("IABTCF_VendorConsents", vendors)
                .putString("IABTCF_VendorLegitimateInterests", vendorsLI)
                .commit();
        tap(R.id.choice_10);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        String positive = offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString();
        // The negative button closes the offer without starting anything, so offerWith can be
        // called again and again in one test.
        press(offer, DialogInterface.BUTTON_NEGATIVE);
        return positive;
    }

    /** A vendor string with only the given 1-based positions set. */
    private static String bits(int... set) {
        // Character n-1 stands for vendor n, which makes 800 enough for vendor 755; a position of
        // 0 or above 800 throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[800];
        Arrays.fill(chars, '0');
        for (int n : set) {
            chars[n - 1] = '1';
        }
        return new String(chars);
    }

    @Test
    public void videoIsOfferedOnlyWhenStoredConsentAllowsAds() throws Exception {
        // Where GDPR applies, ads need purpose 1, vendor 755 and one of purposes 2/7/9/10 (by
        // consent with the vendor's consent, or by legitimate interest with the vendor's).
        start();
        tap(R.id.choice_9);
        assertOpened(RockActivity.class);

        // Purposes 1 and 10 are given by consent and vendor 755 is set, so the offer is the video.
        assertEquals("Watch", offerWith("1000000001", "", bits(755), ""));
        // Vendors 754 and 756 are set but not 755, so the offer falls back to buying.
        assertEquals("Buy", offerWith("1000000001", "", bits(754, 756), ""));
        // Only purpose 2 is given and purpose 1 is missing, so the offer is again to buy.
        assertEquals("Buy", offerWith("0100000000", "", bits(755), ""));
        // Purpose 1 by consent and purpose 7 by legitimate interest, with 755 set in the vendor
        // legitimate-interest string, is enough for the video.
        assertEquals("Watch", offerWith("1", "0000001", bits(755), bits(755)));
        // The same purposes with only vendor 754 holding legitimate interest do not meet the rule,
        // so the offer is to buy.
        assertEquals("Buy", offerWith("1", "0000001", bits(755), bits(754)));
        assertNothingStarted();

        // "Buy" starts the purchase, which this store refuses.
        tap(R.id.choice_10);
        // The consent values stored last give Buy, so the positive button starts the purchase
        // rather than a video.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // The refusal comes back through the billing client's queued work, so it must be pumped
        // before the toast appears.
        runBillingUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertNothingStarted();
    }

    @Test
    public void unlockedSetShowsInterstitialBeforeItOpens() throws Exception {
        // Job: once consent allows ads, the banner is requested and an interstitial is loaded; an
        // unlocked set then opens after the interstitial.
        start();
        tap(R.id.choice_9);
        assertOpened(RockActivity.class);
        // With default switches, consent is not required, so the queued consent work ends with the
        // banner requested and an interstitial loaded.
        runBillingUntil(() -> activity.interstitialAd != null);
        assertNotNull(banner().loadedRequest);

        // Rock is already unlocked by the trial, so this tap takes the interstitial path rather
        // than the offer.
        tap(R.id.choice_9);

        assertOpened(RockActivity.class);
        // The field is cleared once the interstitial is shown, so null here means it was shown
        // before Rock started.
        assertNull("the interstitial was not shown", activity.interstitialAd);
    }

    @Test
    public void bannerWaitsForRequiredConsent() throws Exception {
        // Job: no banner while consent is required and not given; the banner once the form is
        // answered.
        ConsentComponent.consentRequired = true;
        start();
        // The form appears only after the queued consent work reports back on the main thread.
        runBillingUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertNull(banner().loadedRequest);
        assertNull(activity.interstitialAd);

        // Answering the form lets ads go ahead, so both the banner request and the interstitial
        // load follow within this press.
        press(form, DialogInterface.BUTTON_POSITIVE);

        assertNotNull(banner().loadedRequest);
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void afterPurchaseBannerHidesAndEverySetOpensAtOnce() {
        // No purchase verifies here (no key), so this enters at the acknowledge listener the
        // billing client calls once a purchase is acknowledged.
        start();
        // OK is passed as the acknowledge result, the same path the billing client takes after a
        // purchase succeeds.
        new BillingPurchaseHandler(activity).onAcknowledged(BillingResponseCodes.OK);
        idle();

        assertEquals(View.GONE, banner().getVisibility());
        assertEquals("Purchase is complete", ShadowToast.getTextOfLatestToast());
        // This array and kits are read in step by index, so both must keep the same order and
        // length.
        int[] buttons = {R.id.choice_9, R.id.choice_2, R.id.choice_3, R.id.choice_10, R.id.choice_4,
                R.id.choice_5, R.id.choice_6, R.id.choice_1, R.id.choice_8};
        Class<?>[] kits = {RockActivity.class, RockDbActivity.class, RockFullActivity.class,
                MetalActivity.class, MetalDBActivity.class, MetalFullActivity.class, JazzActivity.class,
                JazzDBActivity.class, HipHopDbActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(buttons[i]);
            assertOpened(kits[i]);
            // Each tap also stores that kit as the current set, even though none of them asks for
            // the trial or an unlock.
            assertEquals(kits[i].getSimpleName(), LockPrefs.prefs.getString("current_drum_set", null));
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Opening sets as a buyer never spends the trial, so trial_over keeps its default.
        assertFalse(LockPrefs.prefs.getBoolean("trial_over", false));

        // The start button now links to the maker's page.
        tap(R.id.choice_14);
        assertView("https://www.facebook.com/n/?ExampleStudio");
    }

    @Test
    public void linksOpenTheStoreAndStartButtonStartsThePurchase() throws Exception {
        start();
        tap(R.id.choice_18);
        // Each link first goes to the store app's own scheme.
        assertView("market://details?id=com.drabetor.simpledrumsedit");
        tap(R.id.choice_11);
        assertView("market://search?q=pub:ExampleStudio");
        tap(R.id.choice_12);
        assertView("market://details?id=com.drabetor.simpledrumsbasic");

        // With no store app, the same pages open on the web.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // A browser that handles https view intents, so only the web form of each link can
        // resolve.
        ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addActivityIfNotPresent(browser);
        packages.addIntentFilterForActivity(browser, web);
        // With checkActivities on, Robolectric starts only intents that resolve to a registered
        // activity, so the store-scheme intent fails and the web address is what gets started.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(R.id.choice_18);
        assertView("https://play.google.com/store/apps/details?id=com.drabetor.simpledrumsedit");
        tap(R.id.choice_11);
        assertView("https://play.google.com/store/search?q=pub:ExampleStudio");

        // The start button starts the purchase of remove_ads (refused by this store).
        tap(R.id.choice_14);
        // The button is disabled as soon as the purchase starts and before billing answers.
        assertFalse(activity.startButton.isEnabled());
        runBillingUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
    }
}
