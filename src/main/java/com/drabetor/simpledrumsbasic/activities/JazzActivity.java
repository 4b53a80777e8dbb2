/*
 * Runs the jazz drum screen on the same BaseDrumActivity hooks as the other kits. The layout id
 * depends on the LockPrefs layout setting, and one DrumPrefsListener of variant 1 serves as the
 * preference listener. onCreate calls super, aliases soundEngine as soundManager and starts a
 * TaskRunner thread. It then requests a fixed list of sounds before wiring touch listeners and
 * calling reloadDrumSounds. Image views take JazzTouchListener pad indexes 0 to 10, and six views
 * take JazzButtonTouchListener indexes 0 to 5.
 */
package com.drabetor.simpledrumsbasic.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.customsounds.BaseDrumActivity;
import app.customsounds.DrumPrefsListener;
import app.customsounds.JazzButtonTouchListener;
import app.customsounds.JazzTouchListener;

import app.dispatch.TaskRunner;
import app.sounds.SoundManager;

import prefs.LockPrefs;

import app.ui.OptionsDialogFragment;

public class JazzActivity extends BaseDrumActivity {

    public static final int DEFAULT_VALUE = 0;

    public float gainZ;
    public float gainA;
    public float gainB;
    public float voiceGain;
    public float drum8Gain;
    public float kit32Gain;
    public float kit35Gain;
    public float rideBellGain;
    public float spoonGain;
    public float gainI;
    public float gainJ;
    public float gainK;
    public float gainL;
    public float gainM;
    public float gainN;
    public float gainO;

    /** The listeners' name for the inherited soundEngine; set in onCreate. */
    public SoundManager soundManager;

    public ImageView lastTouchedImage;
    public ImageView instrumentImage;

    /**
     * One instance per activity, variant 1, returned unchanged by createPrefsListener.
     */
    public final DrumPrefsListener prefsListener = new DrumPrefsListener(this, 1);

    @Override
    public final int getLayoutId() {
        // Evaluated on each call, so a changed layout setting picks the other resource id next
        // time.
        return LockPrefs.isLeftLayout() ? 2131492917 : 2131492926;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        return this.prefsListener;
    }

    @Override
    public final void initViews() {
        // JazzTouchListener takes the activity, the ImageView it works with and a pad index; this
        // view and the next share the crash image under indexes 4 and 5.
        ImageView crash = findViewById(2131296506);
        crash.setOnTouchListener(new JazzTouchListener(this, crash, 4));

        findViewById(2131296514).setOnTouchListener(new JazzTouchListener(this, crash, 5));

        ImageView hiHat1 = findViewById(2131296519);
        hiHat1.setOnTouchListener(new JazzTouchListener(this, hiHat1, 6));

        ImageView hiHat2 = findViewById(2131296516);
        hiHat2.setOnTouchListener(new JazzTouchListener(this, hiHat2, 7));

        ImageView ride = findViewById(2131296518);
        ride.setOnTouchListener(new JazzTouchListener(this, ride, 8));

        ImageView rideBell = findViewById(2131296515);
        rideBell.setOnTouchListener(new JazzTouchListener(this, rideBell, 9));

        // Index 10 is the highest pad index wired here.
        ImageView kick = findViewById(2131296522);
        kick.setOnTouchListener(new JazzTouchListener(this, kick, 10));

        lastTouchedImage = findViewById(2131296521);
        // JazzButtonTouchListener indexes 0–5 are spread over this view and the five below.
        lastTouchedImage.setOnTouchListener(new JazzButtonTouchListener(this, 5));

        // Pads 0 to 3 are the snare views; this one is also found again as instrumentImage in
        // onCreate.
        ImageView snare = findViewById(2131296511);
        snare.setOnTouchListener(new JazzTouchListener(this, snare, 0));

        ImageView snare1 = findViewById(2131296512);
        snare1.setOnTouchListener(new JazzTouchListener(this, snare1, 1));

        ImageView snare2 = findViewById(2131296513);
        snare2.setOnTouchListener(new JazzTouchListener(this, snare2, 2));

        ImageView snare3 = findViewById(2131296520);
        snare3.setOnTouchListener(new JazzTouchListener(this, snare3, 3));

        findViewById(2131296510).setOnTouchListener(new JazzButtonTouchListener(this, 0));
        findViewById(2131296523).setOnTouchListener(new JazzButtonTouchListener(this, 1));
        findViewById(2131296507).setOnTouchListener(new JazzButtonTouchListener(this, 2));
        findViewById(2131296508).setOnTouchListener(new JazzButtonTouchListener(this, 3));
        findViewById(2131296509).setOnTouchListener(new JazzButtonTouchListener(this, 4));
    }

    /**
     * Per-class preference key, e.g. "JazzActivity_SeekBar_2" for 2; getClass gives the runtime
     * class, so a subclass would get its own keys.
     */
    public final String seekBarKey(int drumResource) {
        return getClass().getSimpleName() + "_SeekBar_" + drumResource;
    }

    @Override
    public final void resetPads() {
        // Swaps the drawable on instrumentImage, the snare view with pad index 0; releaseResources
        // sets the other drawable.
        instrumentImage.setImageResource(2131230934);
    }

    @Override
    public final void releaseResources() {
        instrumentImage.setImageResource(2131230939);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Restarts the engine's stream after every resume.
        this.soundEngine.restartStream();
    }

    public void showPopUp(View v) {
        // The view width becomes the dialog's x offset; a failure to show it is swallowed.
        final int xOffset = v.getWidth();
        try {
            OptionsDialogFragment.show(this, xOffset);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // soundEngine must be set by super.onCreate, because it is read on the next line.
        super.onCreate(bundle);
        this.soundManager = this.soundEngine;
        // TaskRunner variant 16 starts on a new thread while the sounds below load.
        new Thread(new TaskRunner(this, 16)).start();
        this.instrumentImage = findViewById(2131296511);
        // All sounds are requested before initViews and reloadDrumSounds at the end.
        this.soundEngine.loadSound(2131755121);
        this.soundEngine.loadSound(2131755133);
        this.soundEngine.loadSound(2131755008);
        this.soundEngine.loadSound(2131755140);
        this.soundEngine.loadSound(2131755149);
        this.soundEngine.loadSound(2131755160);
        this.soundEngine.loadSound(2131755129);
        this.soundEngine.loadSound(2131755126);
        this.soundEngine.loadSound(2131755122);
        this.soundEngine.loadSound(2131755021);
        this.soundEngine.loadSound(2131755023);
        this.soundEngine.loadSound(2131755024);
        this.soundEngine.loadSound(2131755018);
        this.soundEngine.loadSound(2131755017);
        this.soundEngine.loadSound(2131755136);
        this.soundEngine.loadSound(2131755073);
        this.soundEngine.loadSound(2131755070);
        this.soundEngine.loadSound(2131755074);
        this.soundEngine.loadSound(2131755071);
        this.soundEngine.loadSound(2131755075);
        this.soundEngine.loadSound(2131755072);
        this.soundEngine.loadSound(2131755135);
        this.soundEngine.loadSound(2131755010);
        this.soundEngine.loadSound(2131755142);
        this.soundEngine.loadSound(2131755151);
        this.soundEngine.loadSound(2131755162);
        this.soundEngine.loadSound(2131755128);
        this.soundEngine.loadSound(2131755134);
        this.soundEngine.loadSound(2131755009);
        this.soundEngine.loadSound(2131755141);
        this.soundEngine.loadSound(2131755150);
        this.soundEngine.loadSound(2131755161);
        this.soundEngine.loadSound(2131755127);
        this.initViews();
        this.reloadDrumSounds();
    }
}
