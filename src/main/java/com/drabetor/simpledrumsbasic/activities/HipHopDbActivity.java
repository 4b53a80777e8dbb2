/*
 * Runs the hip-hop drum screen by filling in BaseDrumActivity's hooks. getLayoutId picks a layout
 * from the LockPrefs layout setting, and createPrefsListener hands back one DrumPrefsListener of
 * variant 0. onCreate calls super first, aliases soundEngine as soundManager and starts a
 * TaskRunner thread. It then requests a fixed set of sounds and only afterwards wires the pads in
 * initViews and calls reloadDrumSounds. Image views get HipHopImageTouchListener pad indexes 0 to
 * 12 and plain controls get HipHopButtonTouchListener indexes 0 to 5. resetPads and
 * releaseResources switch one view between two drawables.
 */
package com.drabetor.simpledrumsbasic.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.customsounds.BaseDrumActivity;
import app.customsounds.DrumPrefsListener;
import app.customsounds.HipHopButtonTouchListener;
import app.customsounds.HipHopImageTouchListener;

import app.dispatch.TaskRunner;
import app.sounds.SoundManager;

import prefs.LockPrefs;

import app.ui.OptionsDialogFragment;

public class HipHopDbActivity extends BaseDrumActivity {

    public static final int DEFAULT_VALUE = 0;

    public float gainZ;
    public float gainA;
    public float gainB;
    public float gainC;
    public float gainD;
    public float gainE;
    public float gainF;
    public float gainG;
    public float gainH;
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
     * Created once with the activity; createPrefsListener returns this same instance on every
     * call.
     */
    public final DrumPrefsListener prefsListener = new DrumPrefsListener(this, 0);

    @Override
    public final int getLayoutId() {
        // Chosen anew on each call from LockPrefs.isLeftLayout, so it follows the current setting.
        return LockPrefs.isLeftLayout() ? 2131492922 : 2131492931;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        return this.prefsListener;
    }

    @Override
    public final void initViews() {
        // Each HipHopImageTouchListener gets a pad index and the ImageView it works with; this
        // view and the next both pass the cymbal image, with indexes 5 and 6.
        ImageView cymbal = findViewById(2131296506);
        cymbal.setOnTouchListener(new HipHopImageTouchListener(this, cymbal, 5));

        findViewById(2131296505).setOnTouchListener(new HipHopImageTouchListener(this, cymbal, 6));

        // Likewise the hi-hat image serves indexes 7 and 8, the second through another view.
        ImageView hiHat = findViewById(2131296504);
        hiHat.setOnTouchListener(new HipHopImageTouchListener(this, hiHat, 7));

        findViewById(2131296514).setOnTouchListener(new HipHopImageTouchListener(this, hiHat, 8));

        ImageView clap = findViewById(2131296519);
        clap.setOnTouchListener(new HipHopImageTouchListener(this, clap, 9));

        ImageView claps = findViewById(2131296516);
        claps.setOnTouchListener(new HipHopImageTouchListener(this, claps, 10));

        ImageView taiko = findViewById(2131296518);
        taiko.setOnTouchListener(new HipHopImageTouchListener(this, taiko, 11));

        ImageView micro = findViewById(2131296515);
        micro.setOnTouchListener(new HipHopImageTouchListener(this, micro, 12));

        ImageView kick = findViewById(2131296522);
        kick.setOnTouchListener(new HipHopImageTouchListener(this, kick, 0));

        // Stored in a field and given button index 0; indexes 1 to 5 go to the views at the end of
        // this method.
        lastTouchedImage = findViewById(2131296521);
        lastTouchedImage.setOnTouchListener(new HipHopButtonTouchListener(this, 0));

        ImageView snare1 = findViewById(2131296511);
        snare1.setOnTouchListener(new HipHopImageTouchListener(this, snare1, 1));

        ImageView snare2 = findViewById(2131296512);
        snare2.setOnTouchListener(new HipHopImageTouchListener(this, snare2, 2));

        ImageView snare3 = findViewById(2131296513);
        snare3.setOnTouchListener(new HipHopImageTouchListener(this, snare3, 3));

        ImageView wood = findViewById(2131296520);
        wood.setOnTouchListener(new HipHopImageTouchListener(this, wood, 4));

        findViewById(2131296510).setOnTouchListener(new HipHopButtonTouchListener(this, 1));
        findViewById(2131296523).setOnTouchListener(new HipHopButtonTouchListener(this, 2));
        findViewById(2131296507).setOnTouchListener(new HipHopButtonTouchListener(this, 3));
        findViewById(2131296508).setOnTouchListener(new HipHopButtonTouchListener(this, 4));
        findViewById(2131296509).setOnTouchListener(new HipHopButtonTouchListener(this, 5));
    }

    /**
     * Builds a per-class preference key, e.g. "HipHopDbActivity_SeekBar_3" for 3; getClass gives
     * the runtime class.
     */
    public final String seekBarKey(int drumResource) {
        return getClass().getSimpleName() + "_SeekBar_" + drumResource;
    }

    @Override
    public final void resetPads() {
        // instrumentImage is found by the same id as the snare1 pad; resetPads and
        // releaseResources switch it between two drawables.
        instrumentImage.setImageResource(2131230950);
    }

    @Override
    public final void releaseResources() {
        instrumentImage.setImageResource(2131230958);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Calls restartStream on the engine each time the activity comes back to the front.
        this.soundEngine.restartStream();
    }

    public void showPopUp(View v) {
        // The view's width is passed as the dialog's x offset; any exception while showing it is
        // dropped, leaving the screen unchanged.
        final int xOffset = v.getWidth();
        try {
            OptionsDialogFragment.show(this, xOffset);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate must leave soundEngine set, since the next line reads it.
        super.onCreate(bundle);
        this.soundManager = this.soundEngine;
        // TaskRunner variant 15 runs on its own thread, alongside the loading below.
        new Thread(new TaskRunner(this, 15)).start();
        this.instrumentImage = findViewById(2131296511);
        // Every sound here is requested before initViews wires the pads and reloadDrumSounds runs.
        this.soundEngine.loadSound(2131755121);
        this.soundEngine.loadSound(2131755046);
        this.soundEngine.loadSound(2131755025);
        this.soundEngine.loadSound(2131755049);
        this.soundEngine.loadSound(2131755052);
        this.soundEngine.loadSound(2131755055);
        this.soundEngine.loadSound(2131755129);
        this.soundEngine.loadSound(2131755042);
        this.soundEngine.loadSound(2131755032);
        this.soundEngine.loadSound(2131755021);
        this.soundEngine.loadSound(2131755023);
        this.soundEngine.loadSound(2131755035);
        this.soundEngine.loadSound(2131755037);
        this.soundEngine.loadSound(2131755031);
        this.soundEngine.loadSound(2131755136);
        this.soundEngine.loadSound(2131755073);
        this.soundEngine.loadSound(2131755070);
        this.soundEngine.loadSound(2131755074);
        this.soundEngine.loadSound(2131755071);
        this.soundEngine.loadSound(2131755075);
        this.soundEngine.loadSound(2131755072);
        this.soundEngine.loadSound(2131755048);
        this.soundEngine.loadSound(2131755029);
        this.soundEngine.loadSound(2131755051);
        this.soundEngine.loadSound(2131755054);
        this.soundEngine.loadSound(2131755057);
        this.soundEngine.loadSound(2131755044);
        this.soundEngine.loadSound(2131755047);
        this.soundEngine.loadSound(2131755026);
        this.soundEngine.loadSound(2131755050);
        this.soundEngine.loadSound(2131755053);
        this.soundEngine.loadSound(2131755056);
        this.soundEngine.loadSound(2131755043);
        this.initViews();
        this.reloadDrumSounds();
    }
}
