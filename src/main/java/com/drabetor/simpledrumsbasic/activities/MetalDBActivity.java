/*
 * A drum screen for one kit that plays sounds through the inherited soundEngine. onCreate runs the
 * base setup, starts TaskRunner 20 on a new thread and keeps one pad's view in crashSplashImage.
 * It then loads the same 33 sound resources as MetalActivity before calling initViews and
 * reloadDrumSounds. initViews gives thirteen pads a MetalDbPadTouchListener, with indexes 0 to 12
 * each used once, and six buttons a MetalDbButtonTouchListener, with indexes 0 to 5. resetPads and
 * releaseResources swap that one pad's image.
 */
package com.drabetor.simpledrumsbasic.activities;

import prefs.LockPrefs;

import app.customsounds.BaseDrumActivity;
import app.customsounds.DrumPrefsListener;
import app.customsounds.MetalDbButtonTouchListener;
import app.customsounds.MetalDbPadTouchListener;

import app.dispatch.TaskRunner;

import app.ui.OptionsDialogFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class MetalDBActivity extends BaseDrumActivity {

	
	
	public float volumeLeft;
	public float volumeRight;
	public float pitchShift;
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
	
	public float bendValue;
	
	public ImageView crash1Image;
	public ImageView crashSplashImage;

	public static final int DEFAULT_VALUE = 0;

	@Override
	public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
		return preferenceListener;
	}
	/**
	 * One instance per activity, returned by createPrefsListener on every call; this screen passes
	 * 4 to DrumPrefsListener.
	 */
	public final DrumPrefsListener preferenceListener = new DrumPrefsListener(this, 4);


	@Override
	public final int getLayoutId() {
		// Both layouts must contain every ID that initViews looks up, since the lookups are the
		// same for either choice.
		return LockPrefs.isLeftLayout()? 2131492918:2131492927;
	}

	@Override
	public final void initViews() {

		ImageView hiTom = findViewById(2131296506);
		hiTom.setOnTouchListener(new MetalDbPadTouchListener(this,hiTom,5));

		// This second touch area is given hiTom as its view, so both areas share one ImageView,
		// with indexes 5 and 6.
		findViewById(2131296505).setOnTouchListener(new MetalDbPadTouchListener(this,hiTom,6));
		
		ImageView crashRide = findViewById(2131296504);
		crashRide.setOnTouchListener(new MetalDbPadTouchListener(this,crashRide,7));

		// Likewise crashRide is shared by two touch areas, with indexes 7 and 8.
		findViewById(2131296514).setOnTouchListener(new MetalDbPadTouchListener(this,crashRide,8));
		
		ImageView chop = findViewById(2131296519);
		chop.setOnTouchListener(new MetalDbPadTouchListener(this,chop,9));

		ImageView spilt = findViewById(2131296516);
		spilt.setOnTouchListener(new MetalDbPadTouchListener(this,spilt,10));
		
		ImageView hiHatGuitar  = findViewById(2131296518);
		hiHatGuitar.setOnTouchListener(new MetalDbPadTouchListener(this,hiHatGuitar,11));
		
		ImageView cup = findViewById(2131296515);
		cup.setOnTouchListener(new MetalDbPadTouchListener(this,cup,12));

		ImageView bap = findViewById(2131296522);
		bap.setOnTouchListener(new MetalDbPadTouchListener(this,bap,0));

		crash1Image = findViewById(2131296521);
		// This view is also kept in a field and gets button index 0 instead of a pad listener.
		crash1Image.setOnTouchListener(new MetalDbButtonTouchListener(this,0));

		// Same ID as crashSplashImage in onCreate, so resetPads and releaseResources change this pad's
		// image.
		ImageView jazzHiHat = findViewById(2131296511);
		jazzHiHat.setOnTouchListener(new MetalDbPadTouchListener(this,jazzHiHat,1));
		
		ImageView jazzBass = findViewById(2131296512);
		jazzBass.setOnTouchListener(new MetalDbPadTouchListener(this,jazzBass,2));
		
		ImageView jazzStack = findViewById(2131296513);
		jazzStack.setOnTouchListener(new MetalDbPadTouchListener(this,jazzStack,3));
		
		ImageView glab = findViewById(2131296520);
		glab.setOnTouchListener(new MetalDbPadTouchListener(this,glab,4));
		
		findViewById(2131296510).setOnTouchListener(new MetalDbButtonTouchListener(this,1));
		findViewById(2131296523).setOnTouchListener(new MetalDbButtonTouchListener(this,2));
		
		findViewById(2131296507).setOnTouchListener(new MetalDbButtonTouchListener(this,3));
		findViewById(2131296508).setOnTouchListener(new MetalDbButtonTouchListener(this,4));
		findViewById(2131296509).setOnTouchListener(new MetalDbButtonTouchListener(this,5));
		
		
	}

	@Override
	public final void resetPads() {
		// Needs crashSplashImage from onCreate; earlier calls throw NullPointerException.
		crashSplashImage.setImageResource(2131230934);
	}

	@Override
	public final void releaseResources() {
		// Sets another drawable on the view resetPads uses, and also needs onCreate to have run.
		crashSplashImage.setImageResource(2131230939);
	}

	@Override
	public final void onPostResume() {
		super.onPostResume();
		// Resumes the sound engine after the base resume steps, whenever the screen comes back to
		// the front.
		soundEngine.resume();
	}

	// Preference key of a seek bar of this drum set
	public final String getSeekBarKey(int param) {
		// For a MetalDBActivity instance and param 1 this gives "MetalDBActivity_SeekBar_1"; a
		// subclass would use its own class name.
		return getClass().getSimpleName() + "_SeekBar_" + param;
	}


	
	public void showPopUp(View v) {
		// The given view's width goes to show2; an exception from show2 is caught and ignored,
		// leaving no dialog.
		int width = v.getWidth();
		try {
			OptionsDialogFragment.show2(this,width);
		} catch (Exception e) {
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// The TaskRunner runs on a separate thread while the loads below continue.
		new Thread(new TaskRunner(this, 20)).start();

		// Looked up after super.onCreate, so it is found only if the layout exists by then;
		// initViews binds the same ID as jazzHiHat.
		crashSplashImage = findViewById(2131296511);
		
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

		// Runs last, after every sound is loaded and every listener is attached.
		reloadDrumSounds();
	}

}
