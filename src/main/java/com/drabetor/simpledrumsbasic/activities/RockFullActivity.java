/*
 * Drum kit screen that supplies BaseDrumActivity's overrides: a LockPrefs-chosen layout id, a
 * DrumPrefsListener, listeners for fourteen pad views and six controls, and the samples to
 * preload. onCreate runs super.onCreate, copies soundEngine and settings into soundManager and
 * prefs, starts a TaskRunner thread, caches toggleImageView and queues each sample. It then
 * attaches listeners through initViews and calls reloadDrumSounds last. The pad set and sample
 * list are RockDbActivity's plus the f8_woodBlockThump pad and three more samples. resetPads and
 * releaseResources only swap toggleImageView's drawable.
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

import app.customsounds.BaseDrumActivity;
import app.customsounds.RockFullButtonTouchListener;
import app.customsounds.DrumPrefsListener;
import app.customsounds.RockFullTouchListener;
import app.customsounds.RockSharedPadTouchListener;

/**
 * Kit screen on BaseDrumActivity. Pads use RockFullTouchListener except the pirate pad, which uses
 * RockSharedPadTouchListener. Controls use RockFullButtonTouchListener.
 */
public class RockFullActivity extends BaseDrumActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreate to f8_impackTight, the view initViews gives the index-1
     * RockFullTouchListener; resetPads and releaseResources use it without a null check, so
     * onCreate must have run first.
     */
    public ImageView toggleImageView;
    /**
     * Stays reachable in a field after initViews returns; it carries the control listener with
     * index 0.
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
    public float velocityScale;
    public float bendValue;

    @Override
    public final int getLayoutId() {
        // Evaluated on every call; both ids must name layouts that hold every view initViews looks
        // up, since none of those lookups is null-checked.
        return LockPrefs.isLeftLayout() ? 2131492921 : 2131492930;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        return this.preferenceListener;
    }

    /**
     * Created during construction, before onCreate, so createPrefsListener returns this same
     * instance on every call; this kit passes 8.
     */
    public final DrumPrefsListener preferenceListener = new DrumPrefsListener(this, 8);

    @Override
    public final void initViews() {
        ImageView imageView510 = this.findViewById(R.id.f8_pirateDeep);
        // RockFullTouchListener indices cover 0 to 12, each used once, out of call order: this pad
        // is 5, f8_pulse is 0 and f8_impackTight is 1.
        imageView510.setOnTouchListener(new RockFullTouchListener(this, imageView510, 5));

        ImageView imageView509 = this.findViewById(R.id.f8_pirate);
        // The f8_pirate view gets a RockSharedPadTouchListener built with the f8_pirateDeep view
        // and index 1, where RockDbActivity passes 0.
        imageView509.setOnTouchListener(new RockSharedPadTouchListener(this, imageView510, 1));

        ImageView imageView508 = this.findViewById(R.id.f8_trapDeep);
        imageView508.setOnTouchListener(new RockFullTouchListener(this, imageView508, 6));

        ImageView imageView503 = this.findViewById(R.id.f8_trap);
        imageView503.setOnTouchListener(new RockFullTouchListener(this, imageView508, 7));

        ImageView imageVie512 = this.findViewById(R.id.f8_thumpTo2);
        imageVie512.setOnTouchListener(new RockFullTouchListener(this, imageVie512, 8));

        ImageView imageVie515 = this.findViewById(R.id.f8_pigCarrier);
        imageVie515.setOnTouchListener(new RockFullTouchListener(this, imageVie515, 9));

        ImageView imageView5016 = this.findViewById(R.id.f8_woodBlockThump);
        // f8_woodBlockThump is wired here and in MetalFullActivity but in neither of the other
        // rock kits, so only these two kits' layouts must contain it.
        imageView5016.setOnTouchListener(new RockFullTouchListener(this, imageView5016, 10));

        ImageView imageVie517 = this.findViewById(R.id.f8_thumpTo);
        imageVie517.setOnTouchListener(new RockFullTouchListener(this, imageVie517, 11));

        ImageView imageVie5014 = this.findViewById(R.id.f8_whiteNoise);
        imageVie5014.setOnTouchListener(new RockFullTouchListener(this, imageVie5014, 12));

        ImageView imageView5021 = this.findViewById(R.id.f8_pulse);
        imageView5021.setOnTouchListener(new RockFullTouchListener(this, imageView5021, 0));

        extraButtonView = findViewById(R.id.f8_compashadow);
        // RockFullButtonTouchListener takes no view; the six controls use indices 0 to 5, and this
        // one is 0.
        extraButtonView.setOnTouchListener(new RockFullButtonTouchListener(this, 0));

        ImageView imageView5018 = this.findViewById(R.id.f8_impackTight);
        imageView5018.setOnTouchListener(new RockFullTouchListener(this, imageView5018, 1));

        ImageView imageView5019 = this.findViewById(R.id.f8_impactTDeep);
        imageView5019.setOnTouchListener(new RockFullTouchListener(this, imageView5019, 2));

        ImageView imageView5020 = this.findViewById(R.id.f8_impactDeep);
        imageView5020.setOnTouchListener(new RockFullTouchListener(this, imageView5020, 3));

        ImageView imageView5017 = this.findViewById(R.id.f8_impackLoose);
        imageView5017.setOnTouchListener(new RockFullTouchListener(this, imageView5017, 4));

        ImageView imageView507 = this.findViewById(R.id.f8_padVol);
        imageView507.setOnTouchListener(new RockFullButtonTouchListener(this, 1));

        ImageView imageView5022 = this.findViewById(R.id.f8_reverb);
        imageView5022.setOnTouchListener(new RockFullButtonTouchListener(this, 2));

        ImageView imageView5 = this.findViewById(R.id.f8_masterReverb);
        imageView5.setOnTouchListener(new RockFullButtonTouchListener(this, 3));

        ImageView imageView6 = this.findViewById(R.id.f8_delay);
        imageView6.setOnTouchListener(new RockFullButtonTouchListener(this, 4));

        ImageView imageView7 = this.findViewById(R.id.f8_masterDelay);
        imageView7.setOnTouchListener(new RockFullButtonTouchListener(this, 5));
    }

    @Override
    public final void resetPads() {
        // Only swaps toggleImageView's drawable; releaseResources sets the other drawable of the
        // pair.
        toggleImageView.setImageResource(2131230934);
    }

    @Override
    public final void releaseResources() {
        toggleImageView.setImageResource(2131230939);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // soundEngine resumes only after the base class's post-resume work is done.
        soundEngine.resume();
    }

    public final String getSeekBarKey(int id) {
        // The runtime simple name prefixes the key: id 5 gives RockFullActivity_SeekBar_5,
        // separate from RockDbActivity_SeekBar_5.
        return this.getClass().getSimpleName() + "_SeekBar_" + id;
    }

    public void showPopUp(View anchor) {
        // getWidth runs outside the try, so a null anchor throws to the caller, and a view not yet
        // laid out passes a width of 0.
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
        // Copied right after super.onCreate and before the TaskRunner thread starts and initViews
        // runs, so the listeners and the new thread see both fields set.
        soundManager = soundEngine;
        prefs = settings;
        // The thread is started and not joined; the loads and initViews below run alongside it.
        Thread initThread = new Thread(new TaskRunner(this, 25));
        initThread.start();
        toggleImageView = this.findViewById(R.id.f8_impackTight);

        // Preload the samples used by this kit
        soundEngine.load(2131755121);
        soundEngine.load(2131755130);
        soundEngine.load(2131755014);
        soundEngine.load(2131755143);
        soundEngine.load(2131755152);
        soundEngine.load(2131755163);
        // The list follows RockDbActivity's load order, with three extra samples placed here,
        // after 2131755165 and before 2131755124.
        soundEngine.load(2131755169);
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
        soundEngine.load(2131755171);
        soundEngine.load(2131755125);
        soundEngine.load(2131755131);
        soundEngine.load(2131755015);
        soundEngine.load(2131755144);
        soundEngine.load(2131755153);
        soundEngine.load(2131755164);
        soundEngine.load(2131755170);
        soundEngine.load(2131755124);

        // All loads are requested before any pad listener is attached. reloadDrumSounds runs last.
        this.initViews();
        this.reloadDrumSounds();

    }
}
