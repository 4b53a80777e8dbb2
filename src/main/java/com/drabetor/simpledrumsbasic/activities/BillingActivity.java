/*
 * Base activity that handles in-app billing for the single "remove_ads" product. onCreate calls
 * startConnection to create and bind the billing client. queryProductDetails and
 * queryPurchasesAsync each either submit an asynchronous request or report a failure to a
 * BillingPurchaseHandler. handlePurchases checks every returned purchase against a key built from
 * MainApp's native strings, then acknowledges it or reports it as acknowledged. initBilling runs a
 * consent update and calls onBillingReady at most once while LockPrefs.initialized stays true, and
 * onDestroy resets that flag. State shared with other code lives in the static LockPrefs.checker,
 * LockPrefs.initialized and MainApp.showAds.
 */
package com.drabetor.simpledrumsbasic.activities;

import consent.ConsentComponent;
import consent.ConsentTask;
import consent.Checker;
import common.ProductEntry;
import consent.Provider;
import consent.FormLoadTask;
import common.TokenParams;

import settings.ConsentRequestParameters;

import billing.BillingClientImpl;
import billing.BillingEventLogger;
import billing.BillingResponseCodes;
import billing.BillingResult;
import billing.BillingServiceConfig;
import billing.ProductItem;
import billing.ProductQuery;
import billing.BillingServiceConnection;
import billing.PurchaseBroadcastReceiver;
import billing.PurchaseBroadcastManager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.xy;
import com.google.android.gms.internal.play_billing.C0_2;
import com.google.android.gms.internal.play_billing.c;
import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.internal.play_billing.h_2;
import com.google.android.gms.internal.play_billing.o_2;
import com.drabetor.simpledrumsbasic.MainApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import app.customsounds.BillingPurchaseHandler;

import emoji.EmojiConfig;

import listeners.BillingStateListener;

import metadata.EmojiMetadataParser;

import prefs.LockPrefs;

public abstract class BillingActivity extends Activity implements BillingServiceConfig {
    public static final int DEFAULT_STATE;
    /**
     * Assigned only by startConnection. The billing methods below dereference it without a null
     * check, so they must not run before onCreate.
     */
    public BillingClientImpl billingClient;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client must exist before a subclass can call queryProductDetails,
        // queryPurchasesAsync or handlePurchases.
        startConnection();

    }


    /**
     * Builds a consent request with childDirected set to false and stores the consent checker in
     * LockPrefs.checker. It then marks an update as requested and queues a FormLoadTask on the
     * consent component's executor, with two separate BillingPurchaseHandler instances as its
     * listeners.
     */
    public final void initBilling() {

        ConsentRequestParameters tagForChildDirectedTreatment = new ConsentRequestParameters(6);
        tagForChildDirectedTreatment.childDirected = false;
        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters(tagForChildDirectedTreatment);
        ConsentComponent consentInformation = ConsentComponent.getInstance(this);
        Checker consentInformation2 = (Checker) ((Provider) consentInformation.provider).get();
        LockPrefs.checker = consentInformation2;
        BillingPurchaseHandler consentFormOnConsentFormLoadSuccessListener = new BillingPurchaseHandler(this);
        BillingPurchaseHandler consentFormOnConsentFormLoadFailureListener = new BillingPurchaseHandler(this);

        // The flag is written under the checker's own lock, so code that synchronizes on the same
        // lock sees a consistent value.
        synchronized (consentInformation2.lock) {
            consentInformation2.updateRequested = true;
        }
        consentInformation2.requestParameters = consentRequestParameters;
        ConsentComponent consentExecutor = consentInformation2.component;
        // getClass() on a null reference throws NullPointerException, so a missing component fails
        // here, before the task is built.
        consentExecutor.getClass();
        FormLoadTask updateTask = new FormLoadTask(consentExecutor, this, consentRequestParameters, consentFormOnConsentFormLoadSuccessListener, consentFormOnConsentFormLoadFailureListener, 0);
        ((Executor) consentExecutor.executor).execute(updateTask);
        // The readiness check runs right after the task is queued, so it sees the checker's state
        // at that moment. The flag is set to true before onBillingReady is called, so a second
        // initBilling call skips the callback until onDestroy clears the flag.
        if (LockPrefs.checker.isReady()) {
            AtomicBoolean readyFlag = LockPrefs.initialized;
            if (!readyFlag.get()) {
                readyFlag.set(true);
                onBillingReady();
            }
        }
    }


    /**
     * Asks the client for "inapp" purchases. When the request is handed to billingClient.e, the
     * method returns early. On each failure branch it logs a failure entry for operation 9 and
     * then passes h_2.q to the listener's onPurchasesRestored.
     */
    public final void queryPurchasesAsync() {
        BillingClientImpl billingClient = this.billingClient;
        BillingPurchaseHandler listener = new BillingPurchaseHandler(this);

        billingClient.getClass();

        // When billingClient.a() returns false, failure code 2 is logged with
        // SERVICE_DISCONNECTED.
        if (!billingClient.a()) {
            billingClient.f(BillingEventLogger.buildFailure(2, 9, BillingResponseCodes.SERVICE_DISCONNECTED));
            c purchases = e_2.n;

        } else if (TextUtils.isEmpty("inapp")) {
            int ignored = o_2.a;
            billingClient.f(BillingEventLogger.buildFailure(50, 9, BillingResponseCodes.EMPTY_PRODUCT_TYPE));
            c purchases = e_2.n;

        } else if (billingClient.e(new ConsentTask(billingClient, listener), 30000L, new xy(billingClient, 20, listener), billingClient.b()) == null) {
            billingClient.f(BillingEventLogger.buildFailure(25, 9, billingClient.d()));
            c purchases = e_2.n;
        } else {
            return;
        }
        listener.onPurchasesRestored(h_2.q);
    }

    /**
     * isFromPurchase only controls the "Item Purchased" toast. onPurchasesUpdated passes true.
     */
    public final void handlePurchases(List<Purchase> purchases, Boolean isFromPurchase) {

        for (Purchase purchase : purchases) {
            boolean containsPackageName = purchase.a().contains("remove_ads");
            // optInt falls back to 1, so a purchase without a purchaseState counts as not pending.
            // Only the value 4 selects the pending branch: for example, 4 maps to 2 in the
            // ternaries below, while 0 or 1 maps to 1.
            boolean notPending = purchase.c.optInt("purchaseState", 1) != 4;

            if (containsPackageName && (notPending ? 1 : 2) == 1) {
                String str = purchase.a;
                String str2 = purchase.b;

                boolean valid = false;
                try {
                    // The key is the concatenation of the four native strings in the order Y, Z,
                    // X, N. Changing the order changes the string that verify receives.
                    String base64Key = MainApp.instance.stringYJNI()+MainApp.instance.stringZJNI()+MainApp.instance.stringXJNI()+MainApp.instance.stringNJNI();
                    // If verify throws IOException, valid stays false and the invalid-purchase
                    // branch runs.
                    valid = EmojiMetadataParser.verify(base64Key, str, str2);

                } catch (IOException e) {
                }

                if (valid) {
                    // optBoolean falls back to true, so a purchase without an "acknowledged" field
                    // takes the already-acknowledged branch.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        // The "token" field is preferred, and "purchaseToken" is used only when
                        // "token" is absent. An empty result reaches the EMPTY_PURCHASE_TOKEN
                        // branch below.
                        String str3 = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                        if (str3 == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        TokenParams acknowledgeParams = new TokenParams(1);
                        acknowledgeParams.purchaseToken = str3;
                        BillingClientImpl billingClient = this.billingClient;
                        BillingPurchaseHandler onAcknowledgePurchaseResponseListener = new BillingPurchaseHandler(this);
                        C0_2 logEntry;
                        BillingResult billingResult;
                        // Each failure branch picks a BillingResult and logs a failure entry for
                        // operation 3: code 2 when a() is false, 26 for an empty token, 27 when l
                        // is false, and 25 when e returns null. All four then share the logging
                        // and onAcknowledged calls after the chain.
                        if (!billingClient.a()) {
                            billingResult = BillingResponseCodes.SERVICE_DISCONNECTED;
                            logEntry = BillingEventLogger.buildFailure(2, 3, billingResult);
                        } else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
                            int ignored = o_2.a;
                            billingResult = BillingResponseCodes.EMPTY_PURCHASE_TOKEN;
                            logEntry = BillingEventLogger.buildFailure(26, 3, billingResult);
                        } else if (!billingClient.l) {
                            billingResult = BillingResponseCodes.FEATURE_NOT_SUPPORTED;
                            logEntry = BillingEventLogger.buildFailure(27, 3, billingResult);
                        } else if (billingClient.e(new ConsentTask(billingClient, acknowledgeParams, onAcknowledgePurchaseResponseListener, 4), 30000L, new xy(billingClient, 23, onAcknowledgePurchaseResponseListener), billingClient.b()) == null) {
                            billingResult = billingClient.d();
                            logEntry = BillingEventLogger.buildFailure(25, 3, billingResult);
                        }
                        else continue;


                        billingClient.f(logEntry);
                        onAcknowledgePurchaseResponseListener.onAcknowledged(billingResult);

                    } else {
                        // onPurchaseAcknowledged runs once for each already-acknowledged, verified
                        // remove_ads purchase, so a list with two such purchases calls it twice.
                        onPurchaseAcknowledged();
                        if (isFromPurchase)
                            Toast.makeText(this, "Item Purchased", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // return ends the whole loop, so purchases after a failed verification are not
                    // processed.
                    Toast.makeText(this, "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (purchase.a().contains("remove_ads") && (notPending ? 1 : 2) == 2) {
                // A pending purchase turns ads back on and reruns initBilling, which reaches
                // onBillingReady only if LockPrefs.initialized is false.
                Toast.makeText(this, "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                MainApp.showAds = true;
                initBilling();
            } else if (purchase.a().contains("remove_ads") && (notPending ? 1 : 2) == 0) {
                Toast.makeText(this, "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                MainApp.showAds = true;
                initBilling();
            }
        }
    }

    /**
     * Creates a new client on every call and replaces the field. If billingClient.a() already
     * returns true, it reports OK to the listener straight away. Otherwise it reads the client's a
     * field: 1 reports CONNECTION_IN_PROGRESS (code 37) and 3 reports SERVICE_DISCONNECTED (code
     * 38), and either case stops without binding.
     */
    public final void startConnection() {
         EmojiConfig emojiConfig = new EmojiConfig(11);
         BillingClientImpl billingClient = new BillingClientImpl(emojiConfig, this, this);
         this.billingClient = billingClient;
         BillingStateListener stateListener = new BillingStateListener(this);
         if (billingClient.a()) {
             o_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
             billingClient.g(BillingEventLogger.buildEvent(6));
             stateListener.onSetupFinished(BillingResponseCodes.OK);
             return;
         }
         int i = billingClient.a;
         int i2 = 1;
         if (i == 1) {
             int ignored = o_2.a;
             BillingResult billingResult = BillingResponseCodes.CONNECTION_IN_PROGRESS;
             billingClient.f(BillingEventLogger.buildFailure(37, 6, billingResult));
             stateListener.onSetupFinished(billingResult);
             return;
         }
         if (i == 3) {
             int ignored2 = o_2.a;
             BillingResult billingResult2 = BillingResponseCodes.SERVICE_DISCONNECTED;
             billingClient.f(BillingEventLogger.buildFailure(38, 6, billingResult2));
             stateListener.onSetupFinished(billingResult2);
             return;
         }
         // a is set to 1 before the bind attempt and reset to 0 below if binding cannot start.
         billingClient.a = 1;
         o_2.d("BillingClient", "Starting in-app billing setup.");
         // The connection keeps stateListener. onDestroy later clears that reference under the
         // connection's lock.
         billingClient.h = new BillingServiceConnection(billingClient, stateListener);
         Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
         intent.setPackage("com.android.vending");
         // Only the first resolved service is used. It must belong to com.android.vending and have
         // a non-null class name.
         List<ResolveInfo> listQueryIntentServices = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
         // i2 records which step failed: 41 when no service resolves, 40 for the wrong package or
         // a null name, 39 when bindService returns false. It stays 1 when serviceInfo is null.
         if (listQueryIntentServices != null && !listQueryIntentServices.isEmpty()) {
             ServiceInfo serviceInfo = listQueryIntentServices.get(0).serviceInfo;
             if (serviceInfo != null) {
                 String str = serviceInfo.packageName;
                 String str2 = serviceInfo.name;
                 if ("com.android.vending".equals(str) && str2 != null) {
                     ComponentName componentName = new ComponentName(str, str2);
                     Intent intent2 = new Intent(intent);
                     intent2.setComponent(componentName);
                     intent2.putExtra("playBillingLibraryVersion", billingClient.b);
                     // The flag value 1 is Context.BIND_AUTO_CREATE. A true result ends setup
                     // here, and the listener is not called in this method.
                     if (billingClient.e.bindService(intent2, billingClient.h, 1)) {
                         o_2.d("BillingClient", "Service was bonded successfully.");
                         return;
                     } else {
                         i2 = 39;
                     }
                 } else {
                     i2 = 40;
                 }
             }
         } else {
             i2 = 41;
         }
         // Every failed step ends up here: a returns to 0, and BILLING_UNAVAILABLE is logged with
         // the step code in i2 and passed to the listener.
         billingClient.a = 0;
         o_2.d("BillingClient", "Billing service unavailable on device.");
         BillingResult billingResult3 = BillingResponseCodes.BILLING_UNAVAILABLE;
         billingClient.f(BillingEventLogger.buildFailure(i2, 6, billingResult3));
         stateListener.onSetupFinished(billingResult3);


    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // The value is read from the result's b field, and the message text below comes from its c
        // field.
        int responseCode = billingResult.b;

        // 0: OK, 7: item already owned, 1: user canceled
        if (responseCode == 0 && purchases != null) {
            handlePurchases(purchases, true);
        } else if (responseCode == 7) {
          // Querying again lets an owned item reach the purchase handler even though this update
          // carried no usable list.
          queryPurchasesAsync();
        } else {
            // Handle other purchase errors, such as user canceled, etc.
            String errorMessage = (responseCode == 1) ? "Purchase Canceled" : "Error " + billingResult.c;
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a query for the one "inapp" product "remove_ads". When the request is handed to
     * billingClient.e, the method returns early. On failure, an empty list and the failure result
     * go to the listener's launchBillingFlow.
     */
    public final void queryProductDetails() {
        ArrayList arrayList = new ArrayList();
        ProductEntry productEntry = new ProductEntry();
        productEntry.productId = "remove_ads";
        productEntry.productType = "inapp";
        arrayList.add(new ProductItem(productEntry));
        ProductQuery builder = new ProductQuery();

        // The list was just filled with one item, so neither check can reject it. Both checks are
        // kept for any change to the product list.
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            ProductItem product = (ProductItem) iterator.next();
            // play_pass_subs is left out of the type set, so it can sit beside one other type. For
            // example, the types {"inapp"} give a set of size 1, which passes.
            if (!"play_pass_subs".equals(product.productType)) {
                hashSet.add(product.productType);
            }

        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }

        builder.products = e_2.o(arrayList);


        ProductQuery builder2 = new ProductQuery();
        builder2.products = builder.products;

        BillingClientImpl billingClient = this.billingClient;
        BillingPurchaseHandler listener = new BillingPurchaseHandler(this);
        BillingResult billingResult;
        ArrayList productDetails;
        // The failure codes for operation 7 are 2 when a() is false, 20 when p is false, and 25
        // when e returns null.
        if (!billingClient.a()) {
            billingResult = BillingResponseCodes.SERVICE_DISCONNECTED;
            billingClient.f(BillingEventLogger.buildFailure(2, 7, billingResult));
            productDetails = new ArrayList();
        } else if (!billingClient.p) {
            int ignored = o_2.a;
            billingResult = BillingResponseCodes.PRODUCT_DETAILS_NOT_SUPPORTED;
            billingClient.f(BillingEventLogger.buildFailure(20, 7, billingResult));
            productDetails = new ArrayList();
        } else {
            if (billingClient.e(new ConsentTask(billingClient, builder2, listener, 1), 30000L, new xy(billingClient, 21, listener), billingClient.b()) == null) {
                billingResult = billingClient.d();
                billingClient.f(BillingEventLogger.buildFailure(25, 7, billingResult));
                productDetails = new ArrayList();
            } else {
                return;
            }
        }
        listener.launchBillingFlow(billingResult, productDetails);

    }

    @Override
    public void onDestroy() {
        // Cleared first, so a later initBilling can call onBillingReady again.
        LockPrefs.initialized.set(false);
        BillingClientImpl billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.g(BillingEventLogger.buildEvent(12));
            try {
                if (billingClient.d != null) {
                    PurchaseBroadcastManager broadcastManager = billingClient.d;
                    ((PurchaseBroadcastReceiver) broadcastManager.primaryReceiver).unregister((Context) broadcastManager.context);
                    ((PurchaseBroadcastReceiver) broadcastManager.secondaryReceiver).unregister((Context) broadcastManager.context);
                }
                if (billingClient.h != null) {
                    BillingServiceConnection connection = billingClient.h;
                    // The listener reference is dropped and disconnected is set under the
                    // connection's lock, with both changes made together.
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                // Unbinding happens only when both h and g are non-null. h is cleared afterwards
                // and g on the next line, so running this again does not unbind twice.
                if (billingClient.h != null && billingClient.g != null) {
                    o_2.d("BillingClient", "Unbinding from service.");
                    billingClient.e.unbindService(billingClient.h);
                    billingClient.h = null;
                }
                billingClient.g = null;
                ExecutorService executorService = billingClient.v;
                if (executorService != null) {
                    // shutdownNow interrupts running tasks and drops queued ones, and the
                    // reference is cleared afterwards.
                    executorService.shutdownNow();
                    billingClient.v = null;
                }
            } catch (Exception e) {
                int ignored = o_2.a;
            } finally {
                // a becomes 3 even if a cleanup step threw.
                billingClient.a = 3;
            }
        }
        super.onDestroy();
    }

    public abstract void onBillingReady();

    public abstract void onPurchaseAcknowledged();

}
