/*
 * Seeds StandInStore with a canned purchase or with none, then starts MainActivity. The result is
 * read from MainApp.showAds, the LockPrefs statics initialized and checker, the interstitial field
 * and the latest toast. Those statics outlive a single test, so setUp and tearDown put them back.
 * Each action that reaches the billing client is followed by settle before anything is asserted.
 */
package com.drabetor.simpledrumsbasic.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import billing.BillingResponseCodes;
import billing.StandInStore;

import com.android.billingclient.api.Purchase;
import com.drabetor.simpledrumsbasic.MainApp;
import com.drabetor.simpledrumsbasic.R;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import prefs.LockPrefs;

/**
 * The remove-ads purchase as the start screen runs it: the restore at start, the start button's
 * purchase flow against the store stand-in, and what the activity does with the store's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {
    /** A remove_ads purchase as the store would send it; no key exists here to sign it. */
    private static final String PURCHASE_JSON = "{\"orderId\":\"GPA.0000\",\"productId\":\"remove_ads\","
            + "\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":false}";
    /**
     * The signature given to every Purchase built here; as the assertions show, verification
     * refuses it, so each path that sees a purchase ends in the Invalid Purchase toast and leaves
     * ads on.
     */
    private static final String SIGNATURE = "c2lnbmF0dXJl";

    /**
     * Set by start and used by tearDown to walk the screen through pause, stop and destroy before
     * the next test builds its own.
     */
    private ActivityController<MainActivity> controller;

    /** Screens of earlier tests may have left the once-flag of onBillingReady set. */
    @Before
    public void setUp() {
        LockPrefs.initialized.set(false);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Puts the shared statics back to their start values: no seeded purchase, ads on,
        // once-flag clear, no checker. Otherwise a value left by one test could satisfy another
        // test's asserts.
        StandInStore.setPurchaseForTest(null);
        MainApp.showAds = true;
        LockPrefs.initialized.set(false);
        LockPrefs.checker = null;
    }

    /** Starts the main screen and lets the billing client's answers arrive. */
    private MainActivity start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        settle(activity);
        return activity;
    }

    /** One hop: the client's executor finishes its queued requests, then the main thread runs their answers. */
    private static void settle(MainActivity activity) throws Exception {
        // The wait is capped at ten seconds; past that get throws TimeoutException and the test
        // fails instead of hanging.
        activity.billingClient.v.submit(() -> null).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void restoreAtStartWithNothingOwnedLeavesAdsOnAndSetsUpConsentAndAds() throws Exception {
        // Starts false so the assertTrue below shows the restore turned ads back on, rather than a
        // default left standing.
        MainApp.showAds = false;

        MainActivity activity = start();

        assertTrue(MainApp.showAds);
        assertNotNull(LockPrefs.checker);
        assertFalse("consent update ran", LockPrefs.checker.updateRequested);
        assertTrue("onBillingReady ran", LockPrefs.initialized.get());
        assertNotNull("interstitial loaded", activity.interstitialAd);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startButtonRunsPurchaseFlowToStoreUnpaidAnswer() throws Exception {
        MainActivity activity = start();

        activity.findViewById(R.id.choice_14).performClick();
        settle(activity);

        // Error toasts are "Error " plus the result's message; this one shows the click reached
        // the store and got its refusal back.
        assertEquals("Error Billing unavailable: this store stand-in takes no payment.",
                ShadowToast.getTextOfLatestToast());
        assertTrue(MainApp.showAds);
    }

    @Test
    public void purchaseSetByTestIsRefusedByVerification() throws Exception {
        // Seeded before start, so the restore query at start already returns this purchase.
        StandInStore.setPurchaseForTest(new Purchase(PURCHASE_JSON, SIGNATURE));

        start();

        // A fixed text, unlike the "Error " plus message form, raised when the purchase fails
        // verification.
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertTrue(MainApp.showAds);
    }

    @Test
    public void ownedPurchaseAnswersAlreadyOwnedAndIsRequeriedAndRefused() throws Exception {
        StandInStore.setPurchaseForTest(new Purchase(PURCHASE_JSON, SIGNATURE));
        MainActivity activity = start();
        // Clears the toast left by the restore at start, so the count below covers only the click.
        ShadowToast.reset();

        // The store answers 7 (already owned): the activity queries the owned purchases again.
        activity.findViewById(R.id.choice_14).performClick();
        // Two hops: the first delivers the already-owned answer, whose handling queries owned
        // purchases again; the second delivers that query's answer with the seeded purchase.
        settle(activity);
        settle(activity);

        // Exactly one toast: the already-owned answer shows none of its own, only the refused
        // purchase does.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertTrue(MainApp.showAds);
    }

    @Test
    public void purchasesUpdatedBranches() throws Exception {
        MainActivity activity = start();

        activity.onPurchasesUpdated(BillingResponseCodes.OK,
                Collections.singletonList(new Purchase(PURCHASE_JSON, SIGNATURE)));
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());

        // Code 1 gives a fixed text; the result's own message isn't shown.
        activity.onPurchasesUpdated(BillingResponseCodes.fromResponseCode(1, "User canceled."), null);
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());

        activity.onPurchasesUpdated(BillingResponseCodes.errorResult, null);
        assertEquals("Error An internal error occurred.", ShadowToast.getTextOfLatestToast());

        // Code 0 without a purchase list is reported as an error too.
        activity.onPurchasesUpdated(BillingResponseCodes.fromResponseCode(0, "No purchases."), null);
        assertEquals("Error No purchases.", ShadowToast.getTextOfLatestToast());
        assertTrue(MainApp.showAds);
    }

    @Test
    public void pendingPurchaseKeepsAdsOnAndSetsUpConsentAndAds() throws Exception {
        // Unlike PURCHASE_JSON this one has another purchaseState and token, and no orderId or
        // acknowledged field.
        StandInStore.setPurchaseForTest(new Purchase(
                "{\"productId\":\"remove_ads\",\"purchaseState\":4,\"purchaseToken\":\"token-2\"}", SIGNATURE));
        MainApp.showAds = false;

        MainActivity activity = start();

        assertEquals("Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast());
        assertTrue(MainApp.showAds);
        assertTrue("onBillingReady ran", LockPrefs.initialized.get());
        assertNotNull("interstitial loaded", activity.interstitialAd);
    }
}
