/*
 * A start screen where the user picks a drum set, with locked sets gated by a trial, a consent
 * check, a rewarded video or a purchase. onCreate shows a full-screen layout without a title bar.
 * onStart wires the remaining buttons to MainClickListener indexes. onBillingReady starts the ads
 * setup once and then posts a TaskRunner to the UI thread. onDrumSetSelected decides whether a set
 * opens directly, after an interstitial, or after a dialog, and openDrumSet saves the choice and
 * launches the matching activity. MainApp.showAds, which onPurchaseAcknowledged clears, turns all
 * of that gating off.
 */
package com.drabetor.simpledrumsbasic.activities;

import app.dispatch.TaskRunner;

import commands.ViewCommand;

import dialogs.DialogBuilder;
import dialogs.DialogCreator;

import adrequest.AdRequest;

import adsinit.AdConfig;
import adsinit.AdService;
import adsinit.AdsInitializer;
import adsinit.InitCallback;
import adsinit.InitTask;

import callbacks.AdRequestBuilder;

import prefs.LockPrefs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.internal.ads.Em;
import com.google.android.gms.internal.ads.M7;
import com.google.android.gms.internal.ads.Pa;
import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.ads.j8;
import com.google.android.gms.internal.play_billing.C_2;
import com.drabetor.simpledrumsbasic.MainApp;
import com.drabetor.simpledrumsbasic.R;

import adutil.AdLog;
import adutil.BackgroundExecutors;

import interstitial.AdInterstitialLoader;

import rewards.RewardListener;

import app.customsounds.InterstitialLoadCallback;
import app.customsounds.MainClickListener;
import app.customsounds.UnlockRewardCallback;

import app.sounds.ActivityTarget;

public class MainActivity extends BillingActivity {

	public AdInterstitialLoader interstitialAd;


	public Button startButton;
	public ProgressDialog progressDialog;

	public static final int DEFAULT_INDEX = 0;
	public fd adManager;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before any content is added, or Android throws, so it sits
		// between super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(2131492893);

		findViewById(2131296364).setBackgroundResource(
				2131230923);
		
		// Only index 0 is attached here; every other click listener is attached in onStart.
		findViewById(2131296374).setOnClickListener(new MainClickListener(this,0));

	}

	@Override
	public final void onBillingReady() {

		AdsInitializer ads = AdsInitializer.getInstance();
		boolean alreadyStarted;
		// The check and the set happen in one synchronized block, so only the first caller gets
		// through. That caller sees both flags false and sets initialized before doing any work.
		// Any later call, even one made while the first is still setting up, finds alreadyStarted
		// true and skips straight to the TaskRunner.
		synchronized (ads.lock) {
			alreadyStarted = ads.initialized || ads.initializing;
			if (!alreadyStarted) {
				ads.initialized = true;
			}
		}
		if (!alreadyStarted) {
			synchronized (ads.initLock) {
				try {
					ads.attachActivity(this);
					((AdService) ads.service).setInitListener(new InitCallback(ads,0));
					((AdService) ads.service).registerAdapter(new Pa());
				} catch (RemoteException e) {
					Em logger = AdLog.logger;
				}
				M7.a(this);
				// Picks one of three ways to run the setup. It uses bgExecutor when the first
				// check and the flag both hold, and fallbackExecutor when the first check fails
				// but the second check and the same flag hold. Otherwise it runs ads.initialize
				// directly on this thread.
				boolean runOnBg = (boolean) j8.a.t() && (boolean) AdConfig.instance.flags.a(M7.ja);
				if (runOnBg) {
					AdLog.info("Initializing on bg thread");
					BackgroundExecutors.bgExecutor.execute(
							new InitTask(ads, this, 0));
				} else if ((boolean) j8.b.t() && (boolean) AdConfig.instance.flags.a(M7.ja)) {
					BackgroundExecutors.fallbackExecutor.execute(
							new InitTask(ads, this, 1));
				} else {
					AdLog.info("Initializing on calling thread");
					ads.initialize(this);
				}
			}
		}
		// Runs also when the ads were already initialized
		runOnUiThread(new TaskRunner(this,18));
	}


	@Override
	public final void onPurchaseAcknowledged() {
		// With showAds cleared, onDrumSetSelected opens every set directly from now on.
		MainApp.showAds = false;
		// startButton is assigned in onStart, so this must run after onStart or it throws
		// NullPointerException.
		startButton.setEnabled(true);
		findViewById(2131296327).setVisibility(View.GONE);
		findViewById(2131296364).setBackgroundResource(
			2131230923);
		findViewById(2131296370).setBackgroundResource(
				2131230888);
		// The tag records the drawable id just set as the background, so the current image can be
		// read back from the view.
		findViewById(2131296370).setTag(2131230888);
		// The placeholder drawable shows no logo, so the label names the new action.
		startButton.setText(R.string.main_facebook);
	}

	@Override
	public final void onStart(){
		super.onStart();

		// These are reattached on every onStart; setOnClickListener replaces any earlier listener,
		// so repeated starts leave one listener per view.
		findViewById(2131296365).setOnClickListener(new MainClickListener(this,4));
		findViewById(2131296358).setOnClickListener(new MainClickListener(this,7));
		findViewById(2131296359).setOnClickListener(new MainClickListener(this,8));

		findViewById(2131296366).setOnClickListener(new MainClickListener(this,9));
		findViewById(2131296360).setOnClickListener(new MainClickListener(this,10));
		findViewById(2131296361).setOnClickListener(new MainClickListener(this,11));

		findViewById(2131296362).setOnClickListener(new MainClickListener(this,12));
		findViewById(2131296357).setOnClickListener(new MainClickListener(this,1));
		findViewById(2131296364).setOnClickListener(new MainClickListener(this,2));
		findViewById(2131296367).setOnClickListener(new MainClickListener(this,3));
		findViewById(2131296368).setOnClickListener(new MainClickListener(this,5));

		startButton = findViewById(2131296370);
		startButton.setOnClickListener(new MainClickListener(this,6));

	}

	@Override
	public final void onPause() {
		// Every pause drops any dialog still open and clears the field.
		dismissProgressDialog();
		super.onPause();
	}

	/**
	 * Does nothing when there is no dialog. Otherwise it dismisses the dialog only if it is
	 * showing and always drops the reference, so a second call does nothing.
	 */
	public final void dismissProgressDialog() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}
	}

	public final void onDrumSetSelected(ActivityTarget drumSet) {
		// Without ads, every set opens at once. With ads, the first pick ever ends the trial and
		// unlocks that set. A later pick of a locked set goes through the consent check and a
		// dialog, and a pick of an unlocked set shows the interstitial if one is loaded.
		if (MainApp.showAds) {
			LockPrefs.getInstance(this);
			LockPrefs.getInstance(this);
			// trial_over defaults to false, so on a fresh install the first branch runs.
			boolean isTrialOver = LockPrefs.preferences.getBoolean("trial_over", false);
			if (!isTrialOver) {
				LockPrefs.getInstance(this);
				LockPrefs.getInstance(this);
				LockPrefs.preferences.edit().putBoolean("trial_over", true).apply();
				// the first chosen drum set is unlocked for good
				LockPrefs.getInstance(this);
				String drumSetName = drumSet.name();
				LockPrefs.getInstance(this);
				// For example, a set whose enum name is X is unlocked by writing
				// is_drum_set_locked_X = false, which lasts across launches.
				LockPrefs.preferences.edit().putBoolean("is_drum_set_locked_" + drumSetName, false).apply();
				openDrumSet(drumSet);
				return;
			} else {
				LockPrefs.getInstance(this);
				String drumSetName = drumSet.name();
				LockPrefs.getInstance(this);
				// A missing key reads as true, so every set except the trial pick starts locked.
				boolean isDrumSetLocked = LockPrefs.preferences.getBoolean("is_drum_set_locked_" + drumSetName, true);
				if (isDrumSetLocked) {
					boolean isConsentAllowed = true;
					// ---- Check for GDPR consent ----
					Context context = this;
					SharedPreferences prefs =
							context.getSharedPreferences(
									context.getPackageName() + "_preferences",
									Context.MODE_PRIVATE);
					// A missing IABTCF_gdprApplies reads as 0, which leaves isConsentAllowed true
					// and skips all the string checks.
					int gdprApplies = prefs.getInt("IABTCF_gdprApplies", 0);
					if (gdprApplies == 1) {
						SharedPreferences prefs2 =
								context.getSharedPreferences(
										context.getPackageName() + "_preferences",
										Context.MODE_PRIVATE);
						// Consent strings
						String purposeConsents = prefs2.getString("IABTCF_PurposeConsents", "");
						String vendorConsents = prefs2.getString("IABTCF_VendorConsents", "");
						String vendorLI = prefs2.getString("IABTCF_VendorLegitimateInterests", "");
						String purposeLI = prefs2.getString("IABTCF_PurposeLegitimateInterests", "");
						int googleId = 755;
						boolean hasGoogleVendorConsent = C_2.u(googleId, vendorConsents);
						boolean hasGoogleVendorLI = C_2.u(googleId, vendorLI);
						// Purpose 1 (storage access) is required
						boolean storageAccess = C_2.u(1, purposeConsents);
						// canLoadAds ends true only if storageAccess and hasGoogleVendorConsent
						// hold and at least one of purposes 2, 7, 9 or 10 passes the
						// legitimate-interest pair or the consent pair. For example, both flags
						// true and purpose 7 passing the consent check gives true, and the loop
						// stops there.
						boolean canLoadAds = false;
						if (storageAccess && hasGoogleVendorConsent) {
							// Any of purposes 2/7/9/10 by legitimate interest or by consent
							for (int purpose : new int[]{2, 7, 9, 10}) {
								if ((C_2.u(purpose, purposeLI) && hasGoogleVendorLI)
										|| (C_2.u(purpose, purposeConsents) && hasGoogleVendorConsent)) {
									canLoadAds = true;
									break;
								}
							}
						}
						if (!canLoadAds) {
							isConsentAllowed = false;
						}
					}
					// Without consent the method returns after the purchase dialog, so no video is
					// offered; Buy runs ViewCommand index 8.
					if (!isConsentAllowed) {
						DialogBuilder builder = new DialogBuilder(this);
						builder.title = "Unlock Drum Set";
						builder.content = "Please buy subscription to unlock all the drum sets.";
						builder.negativeText = "No thanks";
						builder.positiveText = "Buy";
						builder.onPositive = new ViewCommand(
								this, 8);
						new DialogCreator(builder).show();
						return;
					}
					// The fd.a request is made only while adManager is null; the Watch dialog
					// below is shown either way.
					if(adManager == null){
						fd.a(this, getString(2131820577), new AdRequest(new AdRequestBuilder(19)), new InterstitialLoadCallback(this));
					}
					DialogBuilder builder = new DialogBuilder(this);
					builder.title = "Unlock Drum Set";
					builder.content = "Watch this video to unlock the drum set";
					builder.negativeText = "No thanks";
					builder.positiveText = "Watch";
					builder.onPositive = new RewardListener(this,3,drumSet);
					new DialogCreator(builder).show();
				} else {
					if (interstitialAd != null) {
						// The callback carries drumSet and is set before show; with no
						// interstitial loaded, the set opens at once.
						interstitialAd.setCallback(new UnlockRewardCallback(this,drumSet,0));
						interstitialAd.show(this);
					} else {
						openDrumSet(drumSet);
					}
				}
			}
		} else {
			openDrumSet(drumSet);
		}
	}
	public final void openDrumSet(ActivityTarget drumSet) {
		LockPrefs.with(this);
		// The choice is saved before the activity is started.
		LockPrefs.preferences.edit().putString("current_drum_set", drumSet.activityName).apply();
		Class<?> cls;
		// Matches on ordinal, so the cases follow the declaration order of ActivityTarget's
		// constants. Reordering them changes which activity opens, and a tenth constant reaches
		// the default branch and throws IllegalStateException.
		switch (drumSet.ordinal()) {
			case 0:
				cls = RockActivity.class;
				break;
			case 1:
				cls = RockDbActivity.class;
				break;
			case 2:
				cls = RockFullActivity.class;
				break;
			case 3:
				cls = MetalActivity.class;
				break;
			case 4:
				cls = MetalDBActivity.class;
				break;
			case 5:
				cls = MetalFullActivity.class;
				break;
			case 6:
				cls = JazzDBActivity.class;
				break;
			case 7:
				cls = JazzActivity.class;
				break;
			case 8:
				cls = HipHopDbActivity.class;
				break;
			default:
				throw new IllegalStateException("Unexpected value: " + drumSet);
		}
		Intent intent = new Intent(this, cls);
		startActivity(intent);

		// Called right after startActivity, so the slide animations apply to this transition.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

}
