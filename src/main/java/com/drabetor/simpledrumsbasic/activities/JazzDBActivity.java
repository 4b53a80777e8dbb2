/*
 * A drum screen whose pads and buttons play sounds through the inherited soundEngine. onCreate
 * runs the base setup and copies soundEngine into soundManager. It then starts a TaskRunner on a
 * new thread, loads 33 sound resources, calls initViews to give every pad and button a touch
 * listener, and ends with reloadDrumSounds. Pads get a JazzDBTouchListener with the ImageView to
 * act on and an index, and buttons get a JazzDBButtonTouchListener with an index. resetPads and
 * releaseResources both set the image of the pad held in crashSplashImage, so both need onCreate
 * to have run.
 */
package com.drabetor.simpledrumsbasic.activities;

import prefs.LockPrefs;

import app.customsounds.BaseDrumActivity;
import app.customsounds.DrumPrefsListener;
import app.customsounds.JazzDBTouchListener;
import app.customsounds.JazzDBButtonTouchListener;

import app.dispatch.TaskRunner;
import app.sounds.SoundManager;

import app.ui.OptionsDialogFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class JazzDBActivity extends BaseDrumActivity {

	public float volume;
	public float volumeRight;
	public float voiceGain;
	public float drum8Gain;
	public float kit32Gain;
	public float kit35Gain;
	public float hiHatVolume;
	public float spoonGain;
	public float reverbMix;
	public float echoMix;
	public float cutoffFrequency;
	public float resonance;
	public float tempoScale;
	public float swingAmount;
	public float masterGain;

	public float altVolume;

	/** The listeners' name for the inherited soundEngine; set in onCreate. */
	public SoundManager soundManager;

	public ImageView crash1Image;
	public ImageView crashSplashImage;

	public static final int DEFAULT_VALUE = 0;

	@Override
	public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
		return preferenceListener;
	}
	/**
	 * Built once with the activity, so createPrefsListener returns this same instance on every
	 * call; 2 is the value this screen passes to DrumPrefsListener, where the metal screens pass 3
	 * and 4.
	 */
	public final DrumPrefsListener preferenceListener = new DrumPrefsListener(this, 2);
	@Override
	public final int getLayoutId() {
		// initViews looks up the same view IDs whichever layout is chosen, so both layouts need
		// every one of them, or setOnTouchListener is called on null.
		return LockPrefs.isLeftLayout() ? 2131492923 : 2131492932;
	}

	@Override
	public final void initViews() {

		ImageView hiHatGuitar = findViewById(2131296506);
		hiHatGuitar.setOnTouchListener(new JazzDBTouchListener(this,hiHatGuitar,5));
		// This listener is given hiHatGuitar rather than the view it is attached to, so two touch
		// areas share one ImageView, with indexes 5 and 6.
		findViewById(2131296505).setOnTouchListener(new JazzDBTouchListener(this,hiHatGuitar,6));


		ImageView hiTom = findViewById(2131296504);
		hiTom.setOnTouchListener(new JazzDBTouchListener(this,hiTom,7));
		// As above, the two touch areas share hiTom, with indexes 7 and 8.
		findViewById(2131296514).setOnTouchListener(new JazzDBTouchListener(this,hiTom,8));

		ImageView jazzHiHat = findViewById(2131296519);
		jazzHiHat.setOnTouchListener(new JazzDBTouchListener(this,jazzHiHat,9));
		ImageView jazzBass = findViewById(2131296516);
		jazzBass.setOnTouchListener(new JazzDBTouchListener(this,jazzBass,10));
		ImageView jazzStack = findViewById(2131296518);
		jazzStack.setOnTouchListener(new JazzDBTouchListener(this,jazzStack,11));

		ImageView crash = findViewById(2131296515);
		crash.setOnTouchListener(new JazzDBTouchListener(this,crash,12));

		ImageView ride = findViewById(2131296522);
		ride.setOnTouchListener(new JazzDBTouchListener(this,ride,0));
		crash1Image = findViewById(2131296521);
		// Unlike the other pads, this view is also kept in a field, and it gets a button listener
		// with index 0 rather than a pad listener.
		crash1Image.setOnTouchListener(new JazzDBButtonTouchListener(this,0));

		// Same view ID as crashSplashImage in onCreate, so resetPads and releaseResources change this
		// pad's image.
		ImageView flor = findViewById(2131296511);
		flor.setOnTouchListener(new JazzDBTouchListener(this,flor,1));
		ImageView glamLHand = findViewById(2131296512);
		glamLHand.setOnTouchListener(new JazzDBTouchListener(this,glamLHand,2));
		ImageView glamRHand = findViewById(2131296513);
		glamRHand.setOnTouchListener(new JazzDBTouchListener(this,glamRHand,3));

		ImageView cup = findViewById(2131296520);
		cup.setOnTouchListener(new JazzDBTouchListener(this,cup,4));

		// JazzDBButtonTouchListener indices 0 to 5 and JazzDBTouchListener indices 0 to 12 each appear
		// once in this method.
		findViewById(2131296510).setOnTouchListener(new JazzDBButtonTouchListener(this,1));
		findViewById(2131296523).setOnTouchListener(new JazzDBButtonTouchListener(this,2));
		
		findViewById(2131296507).setOnTouchListener(new JazzDBButtonTouchListener(this,3));
		findViewById(2131296508).setOnTouchListener(new JazzDBButtonTouchListener(this,4));
		findViewById(2131296509).setOnTouchListener(new JazzDBButtonTouchListener(this,5));
		
		
	}

	@Override
	public final void resetPads() {
		// Needs crashSplashImage from onCreate; called earlier, this throws NullPointerException.
		crashSplashImage.setImageResource(2131230934);
	}

	@Override
	public final void releaseResources() {
		crashSplashImage.setImageResource(2131230939);
	}

	@Override
	public final void onPostResume() {
		super.onPostResume();
        // Resumes the sound engine after the base class's resume steps, each time the activity
        // returns to the front.
        soundEngine.resume();
	}

	// Preference key of a seek bar of this drum set
	public final String getSeekBarKey(int param) {
		// For a JazzDBActivity instance and param 3 this gives "JazzDBActivity_SeekBar_3";
		// getClass() is the runtime class, so a subclass would store its values under its own
		// name.
		return getClass().getSimpleName() + "_SeekBar_" + param;
	}

	public void showPopUp(View v) {
		// The width of the given view goes to show2; any exception from show2 is caught and
		// dropped, so on failure no dialog appears and nothing is reported.
		int width = v.getWidth();
		try {
			OptionsDialogFragment.show2(this,width);
		} catch (Exception e) {
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Assigned right after super.onCreate, before initViews creates any listener.
		soundManager = soundEngine;

		// The TaskRunner runs on its own thread, alongside the rest of onCreate; 17 is the index
		// this screen gives it.
		new Thread(new TaskRunner(this, 17)).start();
		// Looked up after super.onCreate, so findViewById finds it only if the layout is in place
		// by then; initViews binds the same ID as the flor pad.
		crashSplashImage = findViewById(2131296511);
		
		// The 33 loads run before initViews and reloadDrumSounds, in a fixed order.
		soundEngine.load(2131755121);
		soundEngine.load(2131755133);
		soundEngine.load(2131755008);
		soundEngine.load(2131755140);
		soundEngine.load(2131755149);
		soundEngine.load(2131755160);
		soundEngine.load(2131755129);
		soundEngine.load(2131755126);
		soundEngine.load(2131755122);
		soundEngine.load(2131755021);
		soundEngine.load(2131755023);
		soundEngine.load(2131755024);
		soundEngine.load(2131755018);
		soundEngine.load(2131755017);
		soundEngine.load(2131755136);
		soundEngine.load(2131755073);
		soundEngine.load(2131755070);
		soundEngine.load(2131755074);
		soundEngine.load(2131755071);
		soundEngine.load(2131755075);
		soundEngine.load(2131755072);
		soundEngine.load(2131755135);
		soundEngine.load(2131755010);
		soundEngine.load(2131755142);
		soundEngine.load(2131755151);
		soundEngine.load(2131755162);
		soundEngine.load(2131755128);
		soundEngine.load(2131755134);
		soundEngine.load(2131755009);
		soundEngine.load(2131755141);
		soundEngine.load(2131755150);
		soundEngine.load(2131755161);
		soundEngine.load(2131755127);
		
		initViews();

		reloadDrumSounds();
	}


}
