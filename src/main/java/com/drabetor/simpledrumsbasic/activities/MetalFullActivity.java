/*
 * Drum kit screen built on BaseDrumActivity that supplies the hooks it overrides: a layout id
 * chosen from LockPrefs, a DrumPrefsListener, touch listeners for fourteen pads and six controls,
 * and the samples to load. onCreate runs super.onCreate, starts a TaskRunner on a new thread,
 * caches toggleImageView, queues each sample with soundEngine.load, then wires the listeners
 * through initViews and calls reloadDrumSounds last. Pad listeners get this activity, an ImageView
 * and an index, while control listeners get only this activity and an index. resetPads and
 * releaseResources only swap the drawable on toggleImageView.
 */
package com.drabetor.simpledrumsbasic.activities;

import prefs.LockPrefs;

import app.ui.OptionsDialogFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.drabetor.simpledrumsbasic.R;

import app.customsounds.BaseDrumActivity;
import app.customsounds.DrumPrefsListener;
import app.customsounds.MetalFullPadTouchListener;
import app.customsounds.MetalFullTouchListener;
import app.dispatch.TaskRunner;

public class MetalFullActivity extends BaseDrumActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreate to the f8_impackTight view, which initViews also gives the index-2 pad
     * listener; resetPads and releaseResources use it without a null check, so onCreate must have
     * assigned it first.
     */
    public ImageView toggleImageView;
    /**
     * Unlike the other views wired in initViews, this one stays reachable in a field after
     * initViews returns; its listener is the control with index 0.
     */
    public ImageView extraButtonView;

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
        // Evaluated on every call rather than cached; both ids must name layouts that contain
        // every view initViews looks up.
        return LockPrefs.isLeftLayout() ? 2131492919 : 2131492928;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        // Returns the instance built at construction, so every call yields the same object and a
        // registration and a later unregistration through this method match.
        return this.preferenceListener;
    }

    /**
     * Field initializers run during construction, before onCreate, so this is ready even though it
     * is declared below its getter; the integer differs per kit shown, 5 here and 6 to 8 in the
     * rock kits.
     */
    public final DrumPrefsListener preferenceListener = new DrumPrefsListener(this, 5);

    @Override
    public final void initViews() {
        // The findViewById results are used without null checks, so a layout that lacks any of
        // these ids makes initViews throw a NullPointerException.
        ImageView imageView510 = this.findViewById(R.id.f8_pirateDeep);
        // Pad indices run from 0 to 13 with none repeated, but the calls are not in index order:
        // this first pad is 6 and f8_whiteNoise is 0.
        imageView510.setOnTouchListener(new MetalFullPadTouchListener(this, imageView510, 6));

        ImageView imageView509 = this.findViewById(R.id.f8_pirate);
        imageView509.setOnTouchListener(new MetalFullPadTouchListener(this, imageView510, 7));

        ImageView imageView508 = this.findViewById(R.id.f8_trapDeep);
        imageView508.setOnTouchListener(new MetalFullPadTouchListener(this, imageView508, 8));

        ImageView imageView503 = this.findViewById(R.id.f8_trap);
        imageView503.setOnTouchListener(new MetalFullPadTouchListener(this, imageView508, 9));

        ImageView imageVie512 = this.findViewById(R.id.f8_thumpTo2);
        imageVie512.setOnTouchListener(new MetalFullPadTouchListener(this, imageVie512, 10));

        ImageView imageVie515 = this.findViewById(R.id.f8_pigCarrier);
        imageVie515.setOnTouchListener(new MetalFullPadTouchListener(this, imageVie515, 11));

        ImageView imageView5016 = this.findViewById(R.id.f8_woodBlockThump);
        imageView5016.setOnTouchListener(new MetalFullPadTouchListener(this, imageView5016, 12));

        ImageView imageVie517 = this.findViewById(R.id.f8_thumpTo);
        imageVie517.setOnTouchListener(new MetalFullPadTouchListener(this, imageVie517, 13));

        ImageView imageVie5014 = this.findViewById(R.id.f8_whiteNoise);
        imageVie5014.setOnTouchListener(new MetalFullPadTouchListener(this, imageVie5014, 0));

        ImageView imageView5021 = this.findViewById(R.id.f8_pulse);
        imageView5021.setOnTouchListener(new MetalFullPadTouchListener(this, imageView5021, 1));

        extraButtonView = findViewById(R.id.f8_compashadow);
        extraButtonView.setOnTouchListener(new MetalFullTouchListener(this, 0));

        ImageView imageView5018 = this.findViewById(R.id.f8_impackTight);
        imageView5018.setOnTouchListener(new MetalFullPadTouchListener(this, imageView5018, 2));

        ImageView imageView5019 = this.findViewById(R.id.f8_impactTDeep);
        imageView5019.setOnTouchListener(new MetalFullPadTouchListener(this, imageView5019, 3));

        ImageView imageView5020 = this.findViewById(R.id.f8_impactDeep);
        imageView5020.setOnTouchListener(new MetalFullPadTouchListener(this, imageView5020, 4));

        ImageView imageView5017 = this.findViewById(R.id.f8_impackLoose);
        imageView5017.setOnTouchListener(new MetalFullPadTouchListener(this, imageView5017, 5));

        ImageView imageView507 = this.findViewById(R.id.f8_padVol);
        imageView507.setOnTouchListener(new MetalFullTouchListener(this, 1));

        ImageView imageView5022 = this.findViewById(R.id.f8_reverb);
        imageView5022.setOnTouchListener(new MetalFullTouchListener(this, 2));

        ImageView imageView5 = this.findViewById(R.id.f8_masterReverb);
        imageView5.setOnTouchListener(new MetalFullTouchListener(this, 3));

        ImageView imageView6 = this.findViewById(R.id.f8_delay);
        imageView6.setOnTouchListener(new MetalFullTouchListener(this, 4));

        ImageView imageView7 = this.findViewById(R.id.f8_masterDelay);
        imageView7.setOnTouchListener(new MetalFullTouchListener(this, 5));
    }

    @Override
    public final void resetPads() {
        // Only changes toggleImageView's drawable, and releaseResources sets the other drawable of
        // the pair; neither touches soundEngine.
        toggleImageView.setImageResource(2131230934);
    }

    @Override
    public final void releaseResources() {
        toggleImageView.setImageResource(2131230939);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // soundEngine resumes only after super.onPostResume returns, so the base class's
        // post-resume work comes first.
        soundEngine.resume();
    }

    public final String getSeekBarKey(int id) {
        // The prefix is the runtime class's simple name, so each kit keeps separate keys: id 3
        // here gives MetalFullActivity_SeekBar_3.
        return this.getClass().getSimpleName() + "_SeekBar_" + id;
    }

    public void showPopUp(View anchor) {
        // getWidth runs outside the try, so a null anchor throws to the caller; a view that has
        // not been laid out yet reports 0, and that 0 is passed on.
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
        // The runnable runs on its own thread alongside the rest of onCreate and is never joined,
        // so nothing below waits for it.
        Thread initThread = new Thread(new TaskRunner(this, 21));
        initThread.start();
        toggleImageView = this.findViewById(R.id.f8_impackTight);

        // Preload the samples used by this kit
        soundEngine.load(2131755121);
        soundEngine.load(2131755130);
        soundEngine.load(2131755011);
        soundEngine.load(2131755137);
        soundEngine.load(2131755146);
        soundEngine.load(2131755155);
        soundEngine.load(2131755166);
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
        soundEngine.load(2131755168);
        soundEngine.load(2131755125);
        soundEngine.load(2131755131);
        soundEngine.load(2131755012);
        soundEngine.load(2131755138);
        soundEngine.load(2131755147);
        soundEngine.load(2131755158);
        soundEngine.load(2131755167);
        soundEngine.load(2131755124);
        // Every load is requested before any pad gets a touch listener. reloadDrumSounds runs last,
        // after all listeners are attached.
        this.initViews();
        this.reloadDrumSounds();

    }
}
