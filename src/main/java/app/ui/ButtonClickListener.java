/*
 * One click listener class serves every button of VolumePopupWindow; the popup constructor picks
 * each button's kind. The reverb and hi-hat kinds set a field on the host activity, save the same
 * number through LockPrefs, and then call showMessage, which shows a toast and closes the popup.
 * Kind 3 runs the consent-form flow: it fetches the form builder and consent information from
 * ConsentComponent and posts a CallbackRunnable, shows a stored presenter, or starts a form load,
 * depending on the consent state.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import java.util.concurrent.Executor;

import consent.CallbackRunnable;
import consent.Checker;
import consent.ConsentComponent;
import consent.ConsentExecutor;
import consent.ConsentFormBuilder;
import consent.ConsentThreadGuard;
import consent.ConsentUpdateListener;
import consent.FormLoadTask;
import consent.Provider;

import app.customsounds.BaseDrumActivity;

import prefs.LockPrefs;


import work.FormRunnable;

public final class ButtonClickListener implements View.OnClickListener {
    // Which popup button this listener serves.
    public final int kind;
    public final VolumePopupWindow popup;

    public ButtonClickListener(VolumePopupWindow popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // Kind mapping: 0, 5 and 6 set reverb 1 to 3; 1 and 2 set the kit variant; 3 runs consent;
        // 4 closes the popup; 7 and 8 set the layout; 9, 10 and the default set hi-hat 1 to 3. The
        // default branch catches 11 and any other unexpected value.
        switch (kind) {
            case 0:
                BaseDrumActivity host = (BaseDrumActivity) popup.host;
                // The activity field and the saved preference get the same number, here 1 for "No
                // Reverb", so both hold the same value.
                host.reverbType = 1;
                // getClass() on settings only checks it for null; saveReverb itself is static.
                host.settings.getClass();
                LockPrefs.saveReverb(1);
                popup.showMessage("No Reverb");
                break;
            case 1:
                BaseDrumActivity host2 = (BaseDrumActivity) popup.host;
                host2.kitVariant = 1;
                // The two kit variants are followed by different calls: variant 1 runs resetPads
                // and variant 2 runs releaseResources.
                host2.resetPads();
                popup.showMessage("Crash");
                break;
            case 2:
                BaseDrumActivity host3 = (BaseDrumActivity) popup.host;
                host3.kitVariant = 2;
                host3.releaseResources();
                popup.showMessage("Splash");
                break;
            case 3:
                VolumePopupWindow popup2 = popup;
                // This branch takes the activity from popup.context instead of popup.host. The
                // popup's content view must therefore belong to a BaseDrumActivity.
                BaseDrumActivity host4 = (BaseDrumActivity) popup2.context;
                // ResultCallback of kind 0 shows an error toast when the consent form reports a
                // FormError.
                ResultCallback callback = new ResultCallback(popup2, 0);
                ConsentFormBuilder consentManager =
                        ((ConsentFormBuilder)
                                ((Provider) ConsentComponent.from(host4).formBuilderProvider).get()
                        );

                consentManager.getClass();
                ConsentThreadGuard.checkMainThread();
                Checker consentInformation =
                        (Checker) ((Provider) ConsentComponent.from(host4).consentInfoProvider).get();

                // With no consent information available, the callback is posted with code 0 and no
                // form is loaded.
                if (consentInformation == null) {
                    Handler mainThreadHandler = ConsentThreadGuard.handler;
                    CallbackRunnable runnable = new CallbackRunnable(callback, 0);
                    mainThreadHandler.post(runnable);
                    break;
                } else if (consentInformation.state.formRef.get() != null || consentInformation.getConsentStatus() == 2) {
                    Handler mainThreadHandler2;
                    CallbackRunnable runnable2;
                    // Status 2 takes priority over a held form: code 2 is posted and nothing is
                    // shown.
                    if (consentInformation.getConsentStatus() == 2) {
                        mainThreadHandler2 = ConsentThreadGuard.handler;
                        runnable2 = new CallbackRunnable(callback, 2);
                    } else {
                        ConsentExecutor consentPresenter =
                                (ConsentExecutor) consentManager.presenterRef.get();

                        // When the builder holds a presenter, it shows the form on the activity
                        // and a FormRunnable with code 3 goes to the builder's executor. Without a
                        // presenter, only code 3 is posted.
                        if (consentPresenter != null) {
                            consentPresenter.present(host4, callback);

                            FormRunnable formRunnable = new FormRunnable(consentManager, 3);
                            consentManager.executor.execute(formRunnable);
                            break;
                        }

                        mainThreadHandler2 = ConsentThreadGuard.handler;
                        runnable2 = new CallbackRunnable(callback, 3);
                    }
                    mainThreadHandler2.post(runnable2);
                    break;
                } else {
                    // Code 1 is posted first, whether or not a load starts afterward.
                    Handler mainThreadHandler3 = ConsentThreadGuard.handler;
                    CallbackRunnable runnable3 = new CallbackRunnable(callback, 1);
                    mainThreadHandler3.post(runnable3);

                    if (consentInformation.isReady()) {
                        boolean gathering;
                        // The gathering flag is read under the lock and set to true before the
                        // task is submitted. While the flag is up, a second click falls through to
                        // refresh instead of queuing another load.
                        synchronized (consentInformation.lock) {
                            gathering = consentInformation.gathering;
                        }

                        if (!gathering) {
                            consentInformation.setGathering(true);

                            settings.ConsentRequestParameters requestToken = consentInformation.requestParameters;
                            // The same listener class, bound to the same consent information, is
                            // used for both the success and the failure path.
                            ConsentUpdateListener onSuccess = new ConsentUpdateListener(consentInformation);
                            ConsentUpdateListener onFailure = new ConsentUpdateListener(consentInformation);
                            ConsentComponent consentComponent =
                                    consentInformation.component;

                            consentComponent.getClass();
                            FormLoadTask showFormTask =
                                    new FormLoadTask(
                                            consentComponent,
                                            host4,
                                            requestToken,
                                            onSuccess,
                                            onFailure,
                                            0
                                    );

                            Executor executor =
                                    (Executor) consentComponent.executor;

                            executor.execute(showFormTask);
                            break;
                        }
                    }

                    // This point is reached when consent information is not ready or a load is
                    // already being gathered; in either case refresh is called.
                    consentInformation.isReady();
                    consentInformation.refresh();
                    break;
                }
            case 4:
                // Only the close button dismisses the popup without a toast.
                popup.dismiss();
                break;
            case 5:
                BaseDrumActivity host5 = (BaseDrumActivity) popup.host;
                host5.reverbType = 2;
                host5.settings.getClass();
                LockPrefs.saveReverb(2);
                popup.showMessage("Room Reverb");
                break;
            case 6:
                BaseDrumActivity host6 = (BaseDrumActivity) popup.host;
                host6.reverbType = 3;
                host6.settings.getClass();
                LockPrefs.saveReverb(3);
                popup.showMessage("Hall Reverb");
                break;
            case 7:
                ((BaseDrumActivity) popup.host).layoutType = 1;
                popup.showMessage("RimShot On");
                break;
            case 8:
                ((BaseDrumActivity) popup.host).layoutType = 2;
                popup.showMessage("RimShot Off");
                break;
            case 9:
                BaseDrumActivity host7 = (BaseDrumActivity) popup.host;
                host7.hiHatType = 1;
                host7.settings.getClass();
                LockPrefs.saveHiHat(1);
                popup.showMessage("Hi-hat 1");
                break;
            case 10:
                BaseDrumActivity host8 = (BaseDrumActivity) popup.host;
                host8.hiHatType = 2;
                host8.settings.getClass();
                LockPrefs.saveHiHat(2);
                popup.showMessage("Hi-hat 2");
                break;
            default:
                BaseDrumActivity host9 = (BaseDrumActivity) popup.host;
                host9.hiHatType = 3;
                host9.settings.getClass();
                LockPrefs.saveHiHat(3);
                popup.showMessage("Hi-hat 3");
                break;
        }
    }
}
