/*
 * Drum kit screen that fills in BaseDrumActivity's overrides: a layout id chosen from LockPrefs, a
 * DrumPrefsListener, listeners for thirteen pad views and six controls, and the samples to
 * preload. onCreate runs super.onCreate, copies soundEngine and settings into soundManager and
 * prefs, starts a TaskRunner thread, caches toggleImageView and queues each sample. It then
 * attaches listeners through initViews and calls reloadDrumSounds last. resetPads and
 * releaseResources only swap toggleImageView's drawable, and onPostResume resumes soundEngine
 * after the base class.
 */
package com.drabetor.simpledrumsbasic.activities;

import prefs.LockPrefs;

import app.ui.OptionsDialogFragment;

import app.dispatch.TaskRunner;
import app.sounds.SoundManager;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.drabetor.simpledrumsbasic.R;

import app.customsounds.RockDbButtonTouchListener;
import app.customsounds.BaseDrumActivity;
import app.customsounds.DrumPrefsListener;
import app.customsounds.RockDbTouchListener;
import app.customsounds.RockSharedPadTouchListener;

/**
 * Kit screen on BaseDrumActivity. Most pads use RockDbTouchListener, the pirate pad uses
 * RockSharedPadTouchListener, and the controls use RockDbButtonTouchListener.
 */
public class RockDbActivity extends BaseDrumActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreate to the f8_impackTight view, which initViews also gives the index-0
     * RockDbTouchListener; resetPads and releaseResources dereference it without a check.
     */
    public ImageView toggleImageView;
    /**
     * Kept in a field after initViews returns; its listener is the control with index 0.
     */
    public ImageView extraButtonView;
    /** The listeners' names for the inherited soundEngine and settings; set in onCreate. */
    public SoundManager soundManager;
    public LockPrefs prefs;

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

    @Override
    public final int getLayoutId() {
        // Chosen again on every call; every view initViews looks up must exist in both layouts,
        // because the lookups are not null-checked.
        return LockPrefs.isLeftLayout() ? 2131492920 : 2131492929;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        return this.preferenceListener;
    }

    /**
     * Created during construction, so it exists before onCreate, and createPrefsListener returns
     * this single instance each time; this kit passes 7.
     */
    public final DrumPrefsListener preferenceListener = new DrumPrefsListener(this, 7);

    @Override
    public final void initViews() {
        ImageView imageView510 = this.findViewById(R.id.f8_pirateDeep);
        // RockDbTouchListener indices cover 0 to 11, each used once, and are not in call order:
        // this pad is 4 and f8_impackTight is 0.
        imageView510.setOnTouchListener(new RockDbTouchListener(this, imageView510, 4));

        ImageView imageView509 = this.findViewById(R.id.f8_pirate);
        // The f8_pirate view gets a RockSharedPadTouchListener with index 0, built with the
        // f8_pirateDeep view as its ImageView argument; RockFullActivity builds the same listener
        // type with index 1.
        imageView509.setOnTouchListener(new RockSharedPadTouchListener(this, imageView510, 0));

        ImageView imageView508 = this.findViewById(R.id.f8_trapDeep);
        imageView508.setOnTouchListener(new RockDbTouchListener(this, imageView508, 5));

        ImageView imageView503 = this.findViewById(R.id.f8_trap);
        imageView503.setOnTouchListener(new RockDbTouchListener(this, imageView508, 6));

        ImageView imageVie512 = this.findViewById(R.id.f8_thumpTo2);
        imageVie512.setOnTouchListener(new RockDbTouchListener(this, imageVie512, 7));

        ImageView imageVie515 = this.findViewById(R.id.f8_pigCarrier);
        imageVie515.setOnTouchListener(new RockDbTouchListener(this, imageVie515, 8));

        ImageView imageVie517 = this.findViewById(R.id.f8_thumpTo);
        imageVie517.setOnTouchListener(new RockDbTouchListener(this, imageVie517, 9));

        ImageView imageVie5014 = this.findViewById(R.id.f8_whiteNoise);
        imageVie5014.setOnTouchListener(new RockDbTouchListener(this, imageVie5014, 10));

        ImageView imageView5021 = this.findViewById(R.id.f8_pulse);
        imageView5021.setOnTouchListener(new RockDbTouchListener(this, imageView5021, 11));

        extraButtonView = findViewById(R.id.f8_compashadow);
        // RockDbButtonTouchListener takes no view; the six controls carry indices 0 to 5, and this
        // one is 0.
        extraButtonView.setOnTouchListener(new RockDbButtonTouchListener(this, 0));

        ImageView imageView5018 = this.findViewById(R.id.f8_impackTight);
        imageView5018.setOnTouchListener(new RockDbTouchListener(this, imageView5018, 0));

        ImageView imageView5019 = this.findViewById(R.id.f8_impactTDeep);
        imageView5019.setOnTouchListener(new RockDbTouchListener(this, imageView5019, 1));

        ImageView imageView5020 = this.findViewById(R.id.f8_impactDeep);
        imageView5020.setOnTouchListener(new RockDbTouchListener(this, imageView5020, 2));

        ImageView imageView5017 = this.findViewById(R.id.f8_impackLoose);
        imageView5017.setOnTouchListener(new RockDbTouchListener(this, imageView5017, 3));

        ImageView imageView507 = this.findViewById(R.id.f8_padVol);
        imageView507.setOnTouchListener(new RockDbButtonTouchListener(this, 1));

        ImageView imageView5022 = this.findViewById(R.id.f8_reverb);
        imageView5022.setOnTouchListener(new RockDbButtonTouchListener(this, 2));

        ImageView imageView5 = this.findViewById(R.id.f8_masterReverb);
        imageView5.setOnTouchListener(new RockDbButtonTouchListener(this, 3));

        ImageView imageView6 = this.findViewById(R.id.f8_delay);
        imageView6.setOnTouchListener(new RockDbButtonTouchListener(this, 4));

        ImageView imageView7 = this.findViewById(R.id.f8_masterDelay);
        imageView7.setOnTouchListener(new RockDbButtonTouchListener(this, 5));
    }

    @Override
    public final void resetPads() {
        // Only swaps toggleImageView's drawable; releaseResources sets the other drawable of the
        // pair, and neither touches soundManager.
        toggleImageView.setImageResource(2131230934);
    }

    @Override
    public final void releaseResources() {
        toggleImageView.setImageResource(2131230939);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // soundEngine resumes only after super.onPostResume returns.
        soundEngine.resume();
    }

    public final String getSeekBarKey(int id) {
        // The prefix is the runtime simple name: id 4 gives RockDbActivity_SeekBar_4, which stays
        // separate from other kits' keys.
        return this.getClass().getSimpleName() + "_SeekBar_" + id;
    }

    public void showPopUp(View anchor) {
        // A null anchor throws here, outside the try; only failures inside show2 are swallowed,
        // and an anchor that has not been laid out passes a width of 0.
        final int w = anchor.getWidth();
        try {
            OptionsDialogFragment.show2(this, w);
        } catch (Exception ex) {
            // The popup is optional, failures are ignored
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These copies are made right after super.onCreate, before the TaskRunner thread starts
        // and before initViews builds listeners, so every one of them sees the fields set;
        // Thread.start also makes the writes visible to the new thread.
        soundManager = soundEngine;
        prefs = settings;
        // Not joined: the rest of onCreate continues while the runnable runs.
        Thread initThread = new Thread(new TaskRunner(this, 24));
        initThread.start();
        toggleImageView = this.findViewById(R.id.f8_impackTight);

        // Preload the samples used by this kit
        soundEngine.load(2131755121);
        soundEngine.load(2131755130);
        soundEngine.load(2131755014);
        soundEngine.load(2131755143);
        soundEngine.load(2131755152);
        soundEngine.load(2131755163);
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
        soundEngine.load(2131755016);
        soundEngine.load(2131755145);
        soundEngine.load(2131755154);
        soundEngine.load(2131755165);
        soundEngine.load(2131755125);
        soundEngine.load(2131755131);
        soundEngine.load(2131755015);
        soundEngine.load(2131755144);
        soundEngine.load(2131755153);
        soundEngine.load(2131755164);
        soundEngine.load(2131755124);

        // Every load is requested before any pad listener is attached. reloadDrumSounds is last.
        this.initViews();
        this.reloadDrumSounds();

    }
}
