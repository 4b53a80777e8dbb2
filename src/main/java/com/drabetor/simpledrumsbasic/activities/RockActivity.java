/*
 * Drum kit screen on BaseDrumActivity that supplies its overrides: a layout id picked from
 * LockPrefs, a DrumPrefsListener, touch listeners for eleven pads and six controls, and the
 * samples to load. onCreate runs super.onCreate, stores the music stream's maximum volume in the
 * inherited maxVolume, starts a TaskRunner thread, caches toggleImageView and queues samples
 * through soundEngine.load. It then wires the listeners in initViews and calls reloadDrumSounds
 * last. resetPads and releaseResources only swap toggleImageView's drawable, and onPostResume
 * resumes soundEngine after the base class.
 */
package com.drabetor.simpledrumsbasic.activities;

import prefs.LockPrefs;

import app.ui.OptionsDialogFragment;

import app.dispatch.TaskRunner;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.drabetor.simpledrumsbasic.R;

import app.customsounds.BaseDrumActivity;
import app.customsounds.DrumPrefsListener;
import app.customsounds.RockPadTouchListener;
import app.customsounds.RockTouchListener;

public class RockActivity extends BaseDrumActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreate to the f8_impackTight view, which initViews also gives the index-0 pad
     * listener; resetPads and releaseResources need that assignment to have happened.
     */
    public ImageView toggleImageView;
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
    public float bendValue;

    @Override
    public final int getLayoutId() {
        // Evaluated again on every call; both ids must name layouts that contain each view
        // initViews looks up, because those lookups are not null-checked.
        return LockPrefs.isLeftLayout() ? 2131492915 : 2131492924;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        return this.preferenceListener;
    }

    /**
     * Built during construction, before onCreate, so createPrefsListener always returns this one
     * instance; this kit passes 6.
     */
    public final DrumPrefsListener preferenceListener = new DrumPrefsListener(this, 6);

    @Override
    public final void initViews() {
        ImageView imageView510 = this.findViewById(R.id.f8_pirateDeep);
        // RockPadTouchListener indices run from 0 to 10 across the eleven pads, each used once, in
        // an order unrelated to the call order: f8_pirateDeep is 4 and f8_impackTight is 0.
        imageView510.setOnTouchListener(new RockPadTouchListener(this, imageView510, 4));

        ImageView imageView503 = this.findViewById(R.id.f8_trap);
        imageView503.setOnTouchListener(new RockPadTouchListener(this, imageView510, 5));

        ImageView imageVie512 = this.findViewById(R.id.f8_thumpTo2);
        imageVie512.setOnTouchListener(new RockPadTouchListener(this, imageVie512, 6));

        ImageView imageVie515 = this.findViewById(R.id.f8_pigCarrier);
        imageVie515.setOnTouchListener(new RockPadTouchListener(this, imageVie515, 7));

        ImageView imageVie517 = this.findViewById(R.id.f8_thumpTo);
        imageVie517.setOnTouchListener(new RockPadTouchListener(this, imageVie517, 8));

        ImageView imageVie5014 = this.findViewById(R.id.f8_whiteNoise);
        imageVie5014.setOnTouchListener(new RockPadTouchListener(this, imageVie5014, 9));

        ImageView imageView5021 = this.findViewById(R.id.f8_pulse);
        imageView5021.setOnTouchListener(new RockPadTouchListener(this, imageView5021, 10));

        extraButtonView = findViewById(R.id.f8_compashadow);
        // Controls use RockTouchListener with indices 0 to 5; here the kept extraButtonView takes
        // 5, while in the other kits shown the same view takes 0.
        extraButtonView.setOnTouchListener(new RockTouchListener(this, 5));

        ImageView imageView5018 = this.findViewById(R.id.f8_impackTight);
        imageView5018.setOnTouchListener(new RockPadTouchListener(this, imageView5018, 0));

        ImageView imageView5019 = this.findViewById(R.id.f8_impactTDeep);
        imageView5019.setOnTouchListener(new RockPadTouchListener(this, imageView5019, 1));

        ImageView imageView5020 = this.findViewById(R.id.f8_impactDeep);
        imageView5020.setOnTouchListener(new RockPadTouchListener(this, imageView5020, 2));

        ImageView imageView5017 = this.findViewById(R.id.f8_impackLoose);
        imageView5017.setOnTouchListener(new RockPadTouchListener(this, imageView5017, 3));

        ImageView imageView507 = this.findViewById(R.id.f8_padVol);
        imageView507.setOnTouchListener(new RockTouchListener(this, 0));

        ImageView imageView5022 = this.findViewById(R.id.f8_reverb);
        imageView5022.setOnTouchListener(new RockTouchListener(this, 1));

        ImageView imageView5 = this.findViewById(R.id.f8_masterReverb);
        imageView5.setOnTouchListener(new RockTouchListener(this, 2));

        ImageView imageView6 = this.findViewById(R.id.f8_delay);
        imageView6.setOnTouchListener(new RockTouchListener(this, 3));

        ImageView imageView7 = this.findViewById(R.id.f8_masterDelay);
        imageView7.setOnTouchListener(new RockTouchListener(this, 4));
    }

    @Override
    public final void resetPads() {
        // Only changes toggleImageView's drawable; releaseResources sets the other drawable of the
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
        // Runs after super.onPostResume, so the base class finishes its post-resume work before
        // soundEngine resumes.
        soundEngine.resume();
    }

    public final String getSeekBarKey(int id) {
        // Keys are prefixed with the runtime simple name, so id 2 gives RockActivity_SeekBar_2 and
        // never collides with another kit's key for the same id.
        return this.getClass().getSimpleName() + "_SeekBar_" + id;
    }

    public void showPopUp(View anchor) {
        // getWidth is outside the try, so a null anchor throws to the caller; before layout the
        // width is 0 and is passed on as 0.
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
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Read before the TaskRunner thread starts, and Thread.start makes this write visible to
        // that thread; of the kits shown, only this one sets maxVolume here.
        this.maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The runnable runs alongside the rest of onCreate and is not joined, so the loads below
        // do not wait for it.
        Thread initThread = new Thread(new TaskRunner(this, 23));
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

        // Loads are all requested before any touch listener is attached. reloadDrumSounds comes last.
        this.initViews();
        this.reloadDrumSounds();

    }
}
