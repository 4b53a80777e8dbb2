/*
 * Bridges a BillingActivity to in-app billing and to the consent form. A billing connection runs
 * the activity's one-time setup. A consent request either reports success at once through a
 * ResultCallback or assembles a consent form from ConsentComponent providers and loads it. Product
 * query results drive a purchase: the first product's parameters are built, checked against the
 * billing client's capability flags, and submitted on the client's worker executor, and a returned
 * buy intent is handed to ProxyBillingActivity. Acknowledgement and restore results update the
 * static MainApp.showAds flag and hand control back to the activity.
 */
package app.customsounds;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import billing.BillingEventLogger;
import billing.BillingResponseCodes;
import billing.BillingResult;
import billing.ProductDetails;
import billing.ProductDetailsParams;
import billing.PurchaseFlowCallable;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.ads.Vj;
import com.drabetor.simpledrumsbasic.MainApp;
import com.drabetor.simpledrumsbasic.activities.BillingActivity;

import consent.BillingError;
import consent.Checker;
import consent.ConsentComponent;
import consent.ConsentForm;
import consent.ConsentFormFactory;
import consent.ConsentSettings;
import consent.ConsentTask;
import consent.DelegateProvider;
import consent.Factory;
import consent.FormBuilder;
import consent.FormClientFactory;
import consent.FormData;
import consent.FormLoader;
import consent.FormViewFactory;
import consent.Provider;
import consent.Threads;

import app.ui.ResultCallback;

import contracts.BillingConnectionListener;
import contracts.ConsentFormLoader;

import purchase.BillingFlowParamsBuilder;

import relay.ErrorForwarder;

import prefs.LockPrefs;

import app.dispatch.TaskRunner;

import updates.SubscriptionUpdateParams;

import util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps no state of its own beyond the activity; the billing client, its flags and the UI are
 * reached through that activity or through static fields in LockPrefs and MainApp.
 */
public final class BillingPurchaseHandler implements BillingConnectionListener, ConsentFormLoader {
    public final BillingActivity activity;

    public BillingPurchaseHandler(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingConnected() {
        // Runs the activity's setup only the first time
        AtomicBoolean initialized = LockPrefs.initialized;
        // The flag lives in LockPrefs and not in the activity, so a recreated activity does not run
        // onBillingReady again while the process lives.
        if (!initialized.get()) {
            // The flag is set before onBillingReady is called, so a later connection callback,
            // even one arriving during setup, finds it set and skips the setup.
            initialized.set(true);
            activity.onBillingReady();
        }
    }

    // Loads and shows the consent form unless the consent check already passes
    @Override
    public void loadConsentForm() {
        // Both branches report to this one callback: directly with null when no form is needed,
        // otherwise through the success and failure listeners built from it below.
        ResultCallback callback = new ResultCallback(activity, 1);
        // When the checker reports consent as satisfied, no form is built and the callback runs
        // right away with null.
        if (((Checker) ((Provider) ConsentComponent.from(activity).checkerProvider).get()).isSatisfied()) {
            callback.onResult(null);
        } else {
            FormLoader formLoader = (FormLoader) ((Provider) ConsentComponent.from(activity).formLoaderProvider).get();
            // The main-thread check is repeated before pendingForm is read, so the loader's state
            // is only touched on the main thread.
            Threads.ensureMainThread();
            Vj successListener = new Vj(activity, 3, callback);
            ErrorForwarder failureListener = new ErrorForwarder(callback, 9);
            Threads.ensureMainThread();
            // pendingForm holds form data stored earlier; when none is stored, the failure
            // listener gets a BillingError and no form is built.
            FormData formData = (FormData) formLoader.pendingForm.get();
            if (formData == null) {
                failureListener.onFailure(new BillingError(3, "No available form can be built.").toError());
            } else {
                // Each call wires a fresh set of providers. contextProvider and
                // consentFormProvider are memoized, so each resolves once for this form.
                // formDelegate lets the form client be given the form before the form exists,
                // because the form itself needs the view that is built from that client.
                FormBuilder formBuilder = (FormBuilder) formLoader.builderProvider.get();
                ConsentComponent component = formBuilder.component;
                Factory applicationFactory = (Factory) component.applicationFactory;
                Provider contextProvider = Provider.memoize(new DelegateProvider(applicationFactory, 2));
                Factory formFactory = new Factory(formData, 0);
                DelegateProvider formDelegate = new DelegateProvider();
                Factory appFactory = (Factory) component.applicationFactory;
                Provider handlerProvider = (Provider) component.handlerProvider;
                FormClientFactory clientFactory = new FormClientFactory(appFactory, contextProvider,
                        (Provider) component.executorProvider, (ConsentSettings) component.settings, formDelegate,
                        handlerProvider);
                FormViewFactory viewFactory = new FormViewFactory(contextProvider, clientFactory);
                Provider consentFormProvider = Provider.memoize(new ConsentFormFactory(appFactory,
                        (Provider) component.consentInfoProvider, contextProvider, handlerProvider, formFactory,
                        viewFactory));
                // The delegate may be bound only once
                if (formDelegate.delegate != null) {
                    throw new IllegalStateException();
                }
                // Binding the delegate after every factory exists closes that loop; get() then
                // resolves the memoized form, whose load reports to the listeners built above.
                formDelegate.delegate = consentFormProvider;
                ((ConsentForm) formDelegate.get()).load(successListener, failureListener);
            }
        }
    }

    /**
     * Only response code 0 counts as a successful acknowledgement: ads are turned off globally
     * and, unless the activity is finishing, a task is posted to its UI thread. Any other code is
     * ignored here.
     */
    public void onAcknowledged(BillingResult billingResult) {
        if (billingResult.responseCode == 0) {
            MainApp.showAds = false;
            if (!activity.isFinishing()) {
                activity.runOnUiThread(new TaskRunner(activity, 14));
            }
        }
    }

    // Builds the purchase parameters for the first product and starts the purchase screen
    public void launchBillingFlow(final BillingResult billingResult, final ArrayList<ProductDetails> productDetails) {
        // A nonzero code means the product query failed; the toast shows its debug message and no
        // purchase is attempted.
        if (billingResult.responseCode != 0) {
            Toast.makeText(activity, "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first product is purchased; an empty list reaches the "Purchase Item not Found"
        // toast at the end.
        if (productDetails.size() > 0) {
            ProductDetails details = productDetails.get(0);

            // The product is stored in field n and its offer token in field o; the checks below
            // read them back before ProductDetailsParams is constructed.
            Vj params = new Vj(6, false);
            params.n = details;

            String selectedOfferToken = null;
            // A product without offer details, or with a null offer token, leaves o unset.
            if (details.getOfferDetails() != null) {
                selectedOfferToken = details.getOfferDetails().offerToken;

                if (selectedOfferToken != null) {
                    params.o = selectedOfferToken;
                }
            }

            ProductDetails productDetailsParamList = (ProductDetails) params.n;

            if (productDetailsParamList == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            // A product with subscriptionOfferDetails must carry an offer token, so a subscription
            // without one fails here; one-time products pass with no token.
            if (productDetailsParamList.subscriptionOfferDetails != null
                    && (String) params.o == null) {
                throw new NullPointerException("offerToken is required for constructing "
                        + "ProductDetailsParams for subscriptions.");
            }

            // Build the array of product parameters
            ProductDetailsParams[] products = new ProductDetailsParams[]{
                    new ProductDetailsParams(params)
            };

            // Create an ArrayList with initial capacity
            List<ProductDetailsParams> productList = new ArrayList<>(1);

            // Add the first product
            ProductDetailsParams product = products[0];
            Objects.requireNonNull(product);
            productList.add(product);

            // Make the list unmodifiable
            List<ProductDetailsParams> unmodifiableProductList = Collections.unmodifiableList(productList);

            // productsList holds exactly the one product added above, so listNotNull is true and
            // the loops below compare that product only with itself.
            ArrayList<ProductDetailsParams> productsList = new ArrayList<>(unmodifiableProductList);
            boolean listNotNull = !productsList.isEmpty();
            if (!listNotNull) {
                throw new IllegalArgumentException(
                        "Details of the products must be provided.");
            }
            // Here we have to retrieve the first product to check the
            // ProductType.
            ProductDetailsParams productParams = productsList.get(0);
            for (int i = 0; i < productsList.size(); i++) {
                final ProductDetailsParams detailsParams = productsList.get(i);
                if (detailsParams == null) {
                    throw new IllegalArgumentException(
                            "ProductDetailsParams cannot be null.");
                }
                // Products after the first must match its type, except that play_pass_subs items
                // may sit beside any type.
                if (i != 0
                        && !detailsParams.productDetails.productType.equals(productParams.productDetails.productType)
                        && !detailsParams.productDetails.productType.equals("play_pass_subs")) {
                    throw new IllegalArgumentException(
                            "All products should have same ProductType.");
                }
            }

            // The first product's packageName is the reference; pairs where either side is
            // play_pass_subs are skipped, and any other product with a different packageName is
            // rejected.
            String packageName = productParams.productDetails.json.optString("packageName");
            for (ProductDetailsParams detailsParams : productsList) {
                //check if the product is play pass subs here
                if (productParams.productDetails.productType.equals("play_pass_subs")
                        || detailsParams.productDetails.productType.equals("play_pass_subs")) {
                    continue;
                }
                if (!packageName.equals(detailsParams.productDetails.json.optString("packageName"))) {
                    throw new IllegalArgumentException(
                            "All products must have the same package name.");
                }
            }
            BillingFlowParamsBuilder mParams = new BillingFlowParamsBuilder();
            // hasPackageName is true when the first product's JSON names a package; the capability
            // check further down then requires offer-id support.
            mParams.hasPackageName = listNotNull && !productsList.get(0).productDetails.json.optString(
                    "packageName").isEmpty();

            mParams.obfuscatedProfileId = null;
            mParams.obfuscatedAccountId = null;
            final boolean hasToBeNull0 = !TextUtils.isEmpty(null);
            final boolean hasToBeNull1 = !TextUtils.isEmpty(null);
            if (hasToBeNull0 && hasToBeNull1) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information("
                        + "token/id) or original external "
                        + "transaction id, not both.");
            }
            SubscriptionUpdateParams mSubscriptionUpdateParams = new SubscriptionUpdateParams();
            mSubscriptionUpdateParams.oldPurchaseToken = null;
            mSubscriptionUpdateParams.prorationMode = 0;
            mSubscriptionUpdateParams.originalTransactionId = null;
            mParams.subscriptionUpdateParams = mSubscriptionUpdateParams;
            mParams.skuDetailsList = new ArrayList<>();
            mParams.offerPersonalized = false;
            mParams.productDetailsParamsList = com.google.android.gms.internal.play_billing.e_2.o(productsList);

            // Without a service connection carrying a config, the client is not ready; the attempt
            // is only logged as missing parameters, and notifyResult is not called.
            if (activity.billingClient.serviceConnection == null || activity.billingClient.serviceConnection.serviceConfig == null) {
                activity.billingClient.logEvent(BillingEventLogger.createEvent(12, 2, BillingResponseCodes.missingParams));
                return;
            }

            BillingResult result;
            int eventType;

            final SubscriptionUpdateParams updateParams = mParams.subscriptionUpdateParams;

            // When the client reports the feature as unsupported, the error is both logged and
            // passed to notifyResult, and no purchase starts.
            if (!activity.billingClient.isFeatureSupported()) {
                result = BillingResponseCodes.errorResult;
                eventType = 2;
                activity.billingClient.logEvent(BillingEventLogger.createEvent(eventType, 2, result));
                activity.billingClient.notifyResult(result);
                return;
            }

            // skuList copies skuDetailsList, which was set empty above, so the first-element check
            // receives null.
            ArrayList skuList = new ArrayList();
            skuList.addAll(mParams.skuDetailsList);
            com.google.android.gms.internal.play_billing.e_2 paramsList = mParams.productDetailsParamsList;

            final Iterator skuIterator = skuList.iterator();
            Preconditions.checkCast(skuIterator.hasNext() ? skuIterator.next() : null);
            final com.google.android.gms.internal.play_billing.c paramsIterator =
                    (com.google.android.gms.internal.play_billing.c) paramsList.iterator();
            // The first product's id and type name the request; paramsList holds the single
            // product built above.
            ProductDetailsParams productDetailsParamsList =
                    (ProductDetailsParams) (paramsIterator.hasNext() ? paramsIterator.next() : null);
            final ProductDetails productDetails0 = productDetailsParamsList.productDetails;
            final String billingProductId = productDetails0.productId;
            final String productType = productDetails0.productType;
            Future future;

            // Subscriptions need subsUpdateSupported; other product types go straight in, while an
            // unsupported subscription falls through to the subsUpdateNotSupported result at the
            // end.
            if (!productType.equals("subs") || activity.billingClient.subsUpdateSupported) {
                // Any extra purchase option, a known package name included, needs
                // supportsOfferIds; otherwise the purchase fails with itemUnavailable. Example: a
                // product whose JSON has a packageName, on a client lacking offer-id support,
                // stops here.
                if ((mParams.obfuscatedAccountId != null || mParams.obfuscatedProfileId != null
                        || updateParams.originalTransactionId != null || updateParams.prorationMode != 0
                        || mParams.hasPackageName || mParams.offerPersonalized) && !activity.billingClient.supportsOfferIds) {
                    int responseC = com.google.android.gms.internal.play_billing.o_2.a;
                    result = BillingResponseCodes.itemUnavailable;
                    activity.billingClient.logEvent(BillingEventLogger.createEvent(18, 2, result));
                    activity.billingClient.notifyResult(result);
                    return;
                }

                // Each capability check logs its own event with the matching result and passes
                // that result to notifyResult before returning, so the listener learns why no
                // purchase screen appeared.
                if (skuList.size() > 1 && !activity.billingClient.supportsMultiItem) {
                    int responseC2 = com.google.android.gms.internal.play_billing.o_2.a;
                    result = BillingResponseCodes.multiItemNotSupported;
                    activity.billingClient.logEvent(BillingEventLogger.createEvent(19, 2, result));
                    activity.billingClient.notifyResult(result);
                    return;
                }

                // paramsList always holds one product here, so any client without
                // supportsPendingPurchase fails with pendingNotSupported.
                if (!paramsList.isEmpty() && !activity.billingClient.supportsPendingPurchase) {
                    int responseC3 = com.google.android.gms.internal.play_billing.o_2.a;
                    result = BillingResponseCodes.pendingNotSupported;
                    activity.billingClient.logEvent(BillingEventLogger.createEvent(20, 2, result));
                    activity.billingClient.notifyResult(result);
                    return;
                }

                // With offer-id support the request carries an extras Bundle; without it, a
                // ConsentTask request carrying only the product id and type is submitted instead.
                if (activity.billingClient.supportsOfferIds) {
                    final boolean setSubsNewPendingPurchase = activity.billingClient.enablePendingPurchases;
                    final boolean enableAltBilling = activity.billingClient.enableAlternativeBilling;
                    // The library version is always put in the extras; each optional key is added
                    // only when its value is set or its flag is on, so absent options are left out
                    // of the Bundle.
                    final Bundle extraParams = new Bundle();
                    extraParams.putString("playBillingLibraryVersion", activity.billingClient.billingLibraryVersion);
                    if (updateParams.prorationMode != 0) {
                        extraParams.putInt("prorationMode", updateParams.prorationMode);
                    }
                    if (!TextUtils.isEmpty(mParams.obfuscatedAccountId)) {
                        extraParams.putString("accountId", mParams.obfuscatedAccountId);
                    }
                    if (!TextUtils.isEmpty(mParams.obfuscatedProfileId)) {
                        extraParams.putString("obfuscatedProfileId", mParams.obfuscatedProfileId);
                    }
                    if (mParams.offerPersonalized) {
                        extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                    }
                    if (!TextUtils.isEmpty(updateParams.oldPurchaseToken)) {
                        extraParams.putString("oldSkuPurchaseToken", updateParams.oldPurchaseToken);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putString("oldSkuPurchaseId", null);
                    }
                    if (!TextUtils.isEmpty(updateParams.originalTransactionId)) {
                        extraParams.putString("originalExternalTransactionId", updateParams.originalTransactionId);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putString("paymentsPurchaseParams", null);
                    }
                    if (setSubsNewPendingPurchase) {
                        extraParams.putBoolean("enablePendingPurchases", true);
                    }

                    if (enableAltBilling) {
                        extraParams.putBoolean("enableAlternativeBilling", true);
                    }

                    // skuList is empty on this path, so the else branch below builds the extras
                    // from the product details.
                    if (!skuList.isEmpty()) {
                        final ArrayList<String> offerIdsList = new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();

                        final Iterator skuListIterator = skuList.iterator();
                        if (skuListIterator.hasNext()) {
                            Preconditions.checkCast(skuListIterator.next());
                            throw null;
                        }
                        if (!offerIdsList.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", offerIdsList);
                        }

                        if (skuList.size() > 1) {
                            // SKUs will start from the second one.
                            ArrayList<String> skusToConsumeList = new ArrayList<>(skuList.size() - 1);
                            ArrayList<String> skusToConsumeSkuTypeList = new ArrayList<>(skuList.size() - 1);
                            if (1 < skuList.size()) {
                                Preconditions.checkCast(skuList.get(1));
                                throw null;
                            }
                            extraParams.putStringArrayList("additionalSkus", skusToConsumeList);
                            extraParams.putStringArrayList("additionalSkuTypes", skusToConsumeSkuTypeList);
                        } // end if (skuList.size() > 1)
                    } else {
                        // The additional lists are sized for every product after the first; with
                        // the single product here their capacity is 0.
                        final ArrayList<String> skusToConsumeList = new ArrayList<>(paramsList.size() - 1);
                        final ArrayList<String> skusToConsumeSkuTypeList = new ArrayList<>(paramsList.size() - 1);
                        // building a list with tokens associated with each
                        // productDetailParams retrieved from its
                        // productDetail
                        final ArrayList<String> offerIdsList = new ArrayList<>();
                        final ArrayList<String> offerIdTokensList = new ArrayList<>();
                        final ArrayList<String> serializedDocIdDetailsList = new ArrayList<>();
                        int offerIdTokensListIndex = 0;
                        // Walks every product. Its details token and serialized doc id are
                        // collected when present, its offer token always, and products after index
                        // 0 also add their id and type to the additional lists. Example: one
                        // in-app product with no offer token gives SKU_OFFER_ID_TOKEN_LIST a
                        // single null entry and no additional SKUs.
                        while (offerIdTokensListIndex < paramsList.size()) {
                            final ProductDetailsParams productDetailsParams = (ProductDetailsParams) paramsList.get(offerIdTokensListIndex);
                            final ProductDetails productDetails1 = productDetailsParams.productDetails;

                            if (!productDetails1.detailsToken.isEmpty()) {
                                offerIdsList.add(productDetails1.detailsToken);
                            }

                            offerIdTokensList.add(productDetailsParams.offerToken);

                            if (!TextUtils.isEmpty(productDetails1.serializedDocId)) {
                                serializedDocIdDetailsList.add(productDetails1.serializedDocId);
                            }
                            if (offerIdTokensListIndex > 0) {
                                skusToConsumeList.add(((ProductDetailsParams) paramsList.get(offerIdTokensListIndex)).productDetails.productId);
                                skusToConsumeSkuTypeList.add(((ProductDetailsParams) paramsList.get(offerIdTokensListIndex)).productDetails.productType);
                            }
                            ++offerIdTokensListIndex;
                        }
                        // This key is always put on this branch, so the supportsSkuOfferIds check
                        // below applies to every purchase built from product details.
                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokensList);
                        if (!offerIdsList.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", offerIdsList);
                        }

                        if (!serializedDocIdDetailsList.isEmpty()) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIdDetailsList);
                        }

                        if (!skusToConsumeList.isEmpty()) {
                            extraParams.putStringArrayList("additionalSkus", skusToConsumeList);
                            extraParams.putStringArrayList("additionalSkuTypes", skusToConsumeSkuTypeList);
                        }
                    }

                    // A client that cannot take offer-id tokens fails with offerIdsNotSupported
                    // before any request is sent.
                    if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !activity.billingClient.supportsSkuOfferIds) {
                        result = BillingResponseCodes.offerIdsNotSupported;
                        activity.billingClient.logEvent(BillingEventLogger.createEvent(21, 2, result));
                        activity.billingClient.notifyResult(result);
                        return;
                    }

                    final boolean hasSkuPackageName;
                    // hasSkuPackageName records whether the first product named a package; it
                    // takes part in choosing the request type below.
                    if (!TextUtils.isEmpty(productDetailsParamsList.productDetails.json.optString("packageName"))) {
                        extraParams.putString("skuPackageName", productDetailsParamsList.productDetails.json.optString("packageName"));
                        hasSkuPackageName = true;
                    } else {
                        hasSkuPackageName = false;
                    }

                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putString("accountName", null);
                    }

                    // A PROXY_PACKAGE extra on the activity's launch intent is forwarded with that
                    // package's versionName; if the package is not installed, the version is sent
                    // as "package not found".
                    final Intent intent = activity.getIntent();
                    if (intent == null) {
                        int responseC5 = com.google.android.gms.internal.play_billing.o_2.a;
                    }
                    else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        final String proxyPackageName = intent.getStringExtra("PROXY_PACKAGE");
                        extraParams.putString("proxyPackage", proxyPackageName);

                        try {
                            final String attribution = activity.billingClient.applicationContext.getPackageManager().getPackageInfo(proxyPackageName, 0).versionName;
                            extraParams.putString("proxyPackageVersion", attribution);
                        } catch (final PackageManager.NameNotFoundException e) {
                            extraParams.putString("proxyPackageVersion", "package not found");
                        }

                    }

                    final int requestType;
                    // The request type follows the first capability that holds, in this order:
                    // pending purchases with product details, then the client's package-name
                    // support together with a known package, then enablePendingPurchases, with 6
                    // as the fallback.
                    if (activity.billingClient.supportsPendingPurchase && !paramsList.isEmpty()) {
                        requestType = 17;
                    } else if (activity.billingClient.supportsSkuPackageName && hasSkuPackageName) {
                        requestType = 15;
                    } else if (activity.billingClient.enablePendingPurchases) {
                        requestType = 9;
                    } else {
                        requestType = 6;
                    }

                    // The request runs on the worker executor with a 5000 ms limit; eventType
                    // records which path was taken, for failure logging.
                    future = activity.billingClient.submit(new PurchaseFlowCallable(activity.billingClient, requestType, billingProductId, productType, mParams, extraParams), 5000L, null, activity.billingClient.workerExecutor);
                    eventType = 78;
                }
                else {
                    eventType = 80;
                    future = activity.billingClient.submit(new ConsentTask(activity.billingClient, billingProductId, productType, 3), 5000L, null, activity.billingClient.workerExecutor);
                }

                try {
                    // A null future means the task could not be submitted, which is reported as a
                    // generic error.
                    if (future == null) {
                        result = BillingResponseCodes.errorResult;
                        activity.billingClient.logEvent(BillingEventLogger.createEvent(25, 2, result));
                        activity.billingClient.notifyResult(result);
                        return;
                    }

                    // Waits at most 5000 ms for the reply Bundle; a timeout or cancellation is
                    // reported as serviceTimeout, and any other exception as errorResult.
                    final Bundle purchaseFlowResponse = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    final int responseCode = com.google.android.gms.internal.play_billing.o_2.a("BillingClient", purchaseFlowResponse);
                    final String debugMessage = com.google.android.gms.internal.play_billing.o_2.c("BillingClient", purchaseFlowResponse);

                    // A nonzero reply code becomes the result; when a Bundle came back, the
                    // failure is logged as event 23 instead of the path's own event type.
                    if (responseCode != 0) {
                        result = BillingResponseCodes.fromResponseCode(responseCode, debugMessage);

                        int failedEventType = eventType;
                        if (purchaseFlowResponse != null) {
                            failedEventType = 23;
                        }

                        activity.billingClient.logEvent(BillingEventLogger.createEvent(failedEventType, 2, result));
                        activity.billingClient.notifyResult(result);
                    }
                    else {
                        // On success the BUY_INTENT PendingIntent is passed to
                        // ProxyBillingActivity; result is set to okResult, but notifyResult is not
                        // called on this path.
                        final Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                        intent2.putExtra("BUY_INTENT", (PendingIntent) purchaseFlowResponse.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent2);
                        result = BillingResponseCodes.okResult;
                    }
                }
                catch (final TimeoutException | CancellationException ex) {
                    final int responseC9 = com.google.android.gms.internal.play_billing.o_2.a;
                    result = BillingResponseCodes.serviceTimeout;
                    activity.billingClient.logEvent(BillingEventLogger.createEvent(4, 2, result));
                    activity.billingClient.notifyResult(result);
                }
                catch (final Exception ex2) {
                    final int responseC10 = com.google.android.gms.internal.play_billing.o_2.a;
                    result = BillingResponseCodes.errorResult;
                    activity.billingClient.logEvent(BillingEventLogger.createEvent(5, 2, result));
                    activity.billingClient.notifyResult(result);
                }
                // Every path through the supported branch returns here, so only unsupported
                // subscriptions reach the code below.
                return;
            }

            int responseC11 = com.google.android.gms.internal.play_billing.o_2.a;
            result = BillingResponseCodes.subsUpdateNotSupported;
            eventType = 9;
            activity.billingClient.logEvent(BillingEventLogger.createEvent(eventType, 2, result));
            activity.billingClient.notifyResult(result);
        } else {
            Toast.makeText(activity, "Purchase Item not Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A non-empty list is passed to handlePurchases with FALSE; an empty list turns ads back on
     * and starts billing initialization again.
     */
    public void onPurchasesRestored(List list) {
        if (list.size() > 0) {
            activity.handlePurchases(list, Boolean.FALSE);
        } else {
            MainApp.showAds = true;
            activity.initBilling();
        }
    }
}
