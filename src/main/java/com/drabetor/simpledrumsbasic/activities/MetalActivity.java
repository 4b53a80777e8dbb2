/*
 * A drum screen for one kit that plays sounds through the inherited soundEngine. onCreate runs the
 * base setup, starts TaskRunner 19 on a new thread and keeps one pad's view in crashSplashImage.
 * It then loads 33 sound resources and calls initViews and reloadDrumSounds, in that order. Pads
 * get a MetalAnimatedTouchListener with the view to act on and an index, and buttons get a
 * MetalButtonTouchListener with an index. resetPads and releaseResources each set that pad's image
 * and need onCreate to have run.
 */
package com.drabetor.simpledrumsbasic.activities;

import prefs.LockPrefs;

import app.customsounds.BaseDrumActivity;
import app.customsounds.DrumPrefsListener;
import app.customsounds.MetalAnimatedTouchListener;
import app.customsounds.MetalButtonTouchListener;

import app.dispatch.TaskRunner;

import app.ui.OptionsDialogFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class MetalActivity extends BaseDrumActivity {

	
	
	public float volume;
	public float volumeRight;
	public float bassVolume;
	public float panPosition;
	public float attackTime;
	public float decayTime;
	public float sustainLevel;
	public float releaseTime;
	public float reverbMix;
	public float echoMix;
	public float cutoffFrequency;
	public float resonance;
	public float tempoScale;
	public float swingAmount;
	public float masterGain;
	
	public float rideVolume;
	
	public ImageView crash1Image;
	public ImageView crashSplashImage;

	public static final int DEFAULT_VALUE = 0;

	@Override
	public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
		return preferenceListener;
	}
	/**
	 * Created with the activity, so createPrefsListener returns this same instance each time; this
	 * screen passes 3 to DrumPrefsListener.
	 */
	public final DrumPrefsListener preferenceListener = new DrumPrefsListener(this, 3);

	@Override
	public final int getLayoutId() {
			// initViews uses the same IDs whichever layout isLeftLayout picks, so both layouts
			// need every one of them.
			return LockPrefs.isLeftLayout()? 2131492916:2131492925;

	}

	@Override
	public final void initViews() {

		ImageView crashRide = findViewById(2131296506);
		crashRide.setOnTouchListener(new MetalAnimatedTouchListener(this,crashRide,4));
		// This listener is given crashRide as its view, so two touch areas share one ImageView,
		// with indexes 4 and 5.
		findViewById(2131296514).setOnTouchListener(new MetalAnimatedTouchListener(this,crashRide,5));
		
		ImageView chop = findViewById(2131296519);
		chop.setOnTouchListener(new MetalAnimatedTouchListener(this,chop,6));
		ImageView spilt = findViewById(2131296516);
		spilt.setOnTouchListener(new MetalAnimatedTouchListener(this,spilt,7));
		
		ImageView hiTom = findViewById(2131296518);
		hiTom.setOnTouchListener(new MetalAnimatedTouchListener(this,hiTom,8));
		ImageView cup = findViewById(2131296515);
		cup.setOnTouchListener(new MetalAnimatedTouchListener( this,cup,9));
		
		ImageView pauseAndStart = findViewById(2131296522);
		// This pad uses the animated listener, while crash1Image next to it gets
		// MetalButtonTouchListener index 5.
		pauseAndStart.setOnTouchListener(new MetalAnimatedTouchListener(this,pauseAndStart,10));


		crash1Image = findViewById(2131296521);
		crash1Image.setOnTouchListener(new MetalButtonTouchListener(this,5));

		// Same view ID as crashSplashImage in onCreate, so resetPads and releaseResources swap this
		// pad's image.
		ImageView jazzHiHat = findViewById(2131296511);
		jazzHiHat.setOnTouchListener(new MetalAnimatedTouchListener(this,jazzHiHat,0));
		ImageView bap = findViewById(2131296512);
		bap.setOnTouchListener(new MetalAnimatedTouchListener(this,bap,1));
		ImageView jazzBa = findViewById(2131296513);
		jazzBa.setOnTouchListener(new MetalAnimatedTouchListener(this,jazzBa,2));
		ImageView glab = findViewById(2131296520);
		glab.setOnTouchListener(new MetalAnimatedTouchListener(this,glab,3));
		
		// MetalButtonTouchListener indices 0 to 5 and MetalAnimatedTouchListener indices 0 to 10 each
		// appear once.
		findViewById(2131296510).setOnTouchListener(new MetalButtonTouchListener(this,0));
		findViewById(2131296523).setOnTouchListener(new MetalButtonTouchListener(this,1));
		
		findViewById(2131296507).setOnTouchListener(new MetalButtonTouchListener(this,2));
		findViewById(2131296508).setOnTouchListener(new MetalButtonTouchListener(this,3));
		findViewById(2131296509).setOnTouchListener(new MetalButtonTouchListener(this,4));
		
		
	}

	@Override
	public final void resetPads() {
		// crashSplashImage is assigned in onCreate; before that, this throws NullPointerException.
		crashSplashImage.setImageResource(2131230934);
	}

	@Override
	public final void releaseResources() {
		// Sets a different drawable on the same view as resetPads, and likewise needs onCreate to
		// have run first.
		crashSplashImage.setImageResource(2131230939);
	}

	@Override
	public final void onPostResume() {
		super.onPostResume();
		// Resumes the sound engine after the base class's resume steps, each time the screen
		// returns to the front.
		soundEngine.resume();
	}


	// Preference key of a seek bar of this drum set
	public final String getSeekBarKey(int param){
		// For a MetalActivity instance and param 2 this yields "MetalActivity_SeekBar_2", so each
		// screen keeps its own seek bar values.
		return getClass().getSimpleName() + "_SeekBar_" + param;
	}

	public void showPopUp(View v) {
		// Passes the given view's width to show2; any exception from show2 is caught and dropped,
		// so no dialog appears.
		int width = v.getWidth();
		try {
			OptionsDialogFragment.show2(this,width);
		} catch (Exception e) {
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// The TaskRunner runs on its own thread, alongside the loads below.
		new Thread(new TaskRunner(this, 19)).start();

		// Found after super.onCreate, so findViewById returns it only if the layout is in place by
		// then; initViews binds the same ID as jazzHiHat.
		crashSplashImage = findViewById(2131296511);
		
		// These loads match MetalDBActivity's list entry for entry, and all of them run before
		// initViews and reloadDrumSounds.
		soundEngine.load(2131755121);
		soundEngine.load(2131755130);
		soundEngine.load(2131755011);
		soundEngine.load(2131755137);
		soundEngine.load(2131755146);
		soundEngine.load(2131755155);
		soundEngine.load(2131755129);
		soundEngine.load(2131755123);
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
		soundEngine.load(2131755132);
		soundEngine.load(2131755013);
		soundEngine.load(2131755139);
		soundEngine.load(2131755148);
		soundEngine.load(2131755159);
		soundEngine.load(2131755125);
		soundEngine.load(2131755131);
		soundEngine.load(2131755012);
		soundEngine.load(2131755138);
		soundEngine.load(2131755147);
		soundEngine.load(2131755158);
		soundEngine.load(2131755124);


		initViews();

		reloadDrumSounds();
	}


}
