/*
 * A full-screen, focusable popup that controls the music volume and the drum settings. The
 * constructor reads the current and maximum music volume and shows the consent button only for
 * consent status 3. It also attaches a ButtonClickListener of a different kind to each button,
 * sets up the volume seek bar and list, and registers the activity's preference listener. Every
 * option button ends in showMessage, which calls dismiss; dismiss unregisters the preference
 * listener, shows the banner ad again when allowed, and then closes the window.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetor.simpledrumsbasic.MainApp;

import app.menu.VolumeAdapter;

import callbacks.DrumHost;

import consent.Checker;
import consent.ConsentComponent;
import consent.Provider;

import app.customsounds.BaseDrumActivity;

import prefs.LockPrefs;

public final class VolumePopupWindow extends PopupWindow {

    public final Context context;
    /**
     * Cast to BaseDrumActivity in both the constructor and dismiss, so it must be one.
     */
    public final DrumHost host;
    public final AudioManager audioManager;

    public VolumePopupWindow(View contentView, DrumHost host) {
        // A width and height of -1 mean MATCH_PARENT, and true makes the popup focusable so it
        // receives touches and the back key.
        super(contentView, -1, -1, true);

        this.context = contentView.getContext();
        this.host = host;

        audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int maxVolume =
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // The consent button is only shown when consent status is 3.
        if (((Checker) ((Provider)
                ConsentComponent
                        .from(context)
                        .consentInfoProvider)
                .get())
                .getConsentStatus()
                == 3) {

            getContentView()
                    .findViewById(2131296383)
                    .setVisibility(View.VISIBLE);

        } else {

            getContentView()
                    .findViewById(2131296383)
                    .setVisibility(View.GONE);
        }

        // Each button ID gets the kind that ButtonClickListener uses to pick its action; see that
        // class's switch for the full mapping.
        getContentView()
                .findViewById(2131296362)
                .setOnClickListener(
                        new ButtonClickListener(this, 0));

        getContentView()
                .findViewById(2131296365)
                .setOnClickListener(
                        new ButtonClickListener(this, 5));

        getContentView()
                .findViewById(2131296366)
                .setOnClickListener(
                        new ButtonClickListener(this, 6));

        getContentView()
                .findViewById(2131296367)
                .setOnClickListener(
                        new ButtonClickListener(this, 7));

        getContentView()
                .findViewById(2131296368)
                .setOnClickListener(
                        new ButtonClickListener(this, 8));

        getContentView()
                .findViewById(2131296369)
                .setOnClickListener(
                        new ButtonClickListener(this, 9));

        getContentView()
                .findViewById(2131296370)
                .setOnClickListener(
                        new ButtonClickListener(this, 10));

        getContentView()
                .findViewById(2131296371)
                .setOnClickListener(
                        new ButtonClickListener(this, 11));

        getContentView()
                .findViewById(2131296372)
                .setOnClickListener(
                        new ButtonClickListener(this, 1));

        getContentView()
                .findViewById(2131296363)
                .setOnClickListener(
                        new ButtonClickListener(this, 2));

        // The consent button gets its listener even when hidden, so it works if it becomes visible
        // later.
        getContentView()
                .findViewById(2131296383)
                .setOnClickListener(
                        new ButtonClickListener(this, 3));

        getContentView()
                .findViewById(2131296441)
                .setOnClickListener(
                        new ButtonClickListener(this, 4));

        int currentVolume =
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        SeekBar seekBar =
                getContentView().findViewById(2131296273);

        // The max is set before the progress because setProgress clamps to the current max. For
        // example, with a max of 15 and a volume of 7 the bar starts at 7.
        seekBar.setMax(maxVolume);
        seekBar.setProgress(currentVolume);

        seekBar.setOnSeekBarChangeListener(
                new SeekBarListener(this, 0));

        RecyclerView recyclerView =
                getContentView().findViewById(2131296735);

        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setLayoutManager(
                new LinearLayoutManager(context));

        // The adapter receives the same stream maximum as the seek bar.
        recyclerView.setAdapter(
                new VolumeAdapter(context, maxVolume));

        BaseDrumActivity activity =
                (BaseDrumActivity) host;

        LockPrefs settings =
                activity.settings;

        SharedPreferences.OnSharedPreferenceChangeListener prefsListener =
                activity.createPrefsListener();

        // getClass() only checks settings for null; preferences is reached statically.
        settings.getClass();

        // This registration is undone in dismiss.
        LockPrefs.preferences.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    /**
     * Every option button goes through here, so choosing an option both confirms it with a short
     * toast and closes the popup.
     */
    public final void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public final void dismiss() {
        BaseDrumActivity activity =
                (BaseDrumActivity) host;

        LockPrefs settings =
                activity.settings;

        SharedPreferences.OnSharedPreferenceChangeListener prefsListener =
                activity.createPrefsListener();

        settings.getClass();

        LockPrefs.preferences.unregisterOnSharedPreferenceChangeListener(prefsListener);

        // This is the counterpart to the banner being hidden when the popup opens. The banner
        // comes back only when ads are enabled, the view exists and the activity is not finishing.
        if (MainApp.showAds &&
                activity.adView != null &&
                !activity.isFinishing()) {

            activity.adView.setVisibility(View.VISIBLE);
        }

        // The base class closes the window only after the listener and banner have been handled.
        super.dismiss();
    }
}
