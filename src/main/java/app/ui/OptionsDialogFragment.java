/*
 * Shows a small options dialog near the bottom-left of the screen and sends each button press to
 * the host activity. showDialog puts the anchor width into the arguments. onCreate reads that
 * width and raises values that are too small. onCreateView inflates the layout, takes the activity
 * as the listener and wires up the buttons, and onStart positions the window. onClick casts the
 * listener to BaseDrumActivity, runs the chosen action, sometimes showing an interstitial ad
 * first, and then always dismisses the dialog.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.drabetor.simpledrumsbasic.MainApp;
import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.CustomSoundsActivity;
import com.drabetor.simpledrumsbasic.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import interstitial.AdInterstitialLoader;

import app.sounds.ResourcePlayer;
import app.sounds.SoundManager;

import callbacks.OptionsListener;

import app.customsounds.AdEventForwarder;
import app.customsounds.BaseDrumActivity;

public final class OptionsDialogFragment
        extends DialogFragment
        implements View.OnClickListener {

    /**
     * The dialog's x offset, which comes from the arguments. Values under 10 become 40, and the y
     * offset is always half of this value.
     */
    public int anchorWidth;

    /**
     * Set in onCreateView and cleared in onDestroyView. onClick casts it to BaseDrumActivity, so
     * the host activity must be one.
     */
    public OptionsListener listener;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one has
     * to exist.
     */
    public OptionsDialogFragment() {
    }

    /**
     * The int argument is not used; this constructor builds the same empty fragment.
     */
    public OptionsDialogFragment(int ignored) {
    }

    /**
     * show and show2 both just forward to showDialog.
     */
    public static void show(Activity activity, int anchorWidth) {
        showDialog(activity, anchorWidth);
    }

    public static void show2(Activity activity, int anchorWidth) {
        showDialog(activity, anchorWidth);
    }

    public static void showDialog(Activity activity, int anchorWidth) {
        // The width goes into the arguments instead of a field because the arguments Bundle
        // survives fragment recreation.
        Bundle bundle = new Bundle();
        bundle.putInt("AnchorWidth", anchorWidth);
        OptionsDialogFragment dialog = new OptionsDialogFragment(0);
        dialog.setArguments(bundle);
        dialog.show(activity.getFragmentManager(), "OptionsDialog");
    }

    @Override
    public final void onClick(View v) {

        // The cases match the button IDs wired up in onCreateView. Every branch, including an
        // unknown ID, ends at the dismiss() after the switch.
        switch (v.getId()) {

            // Play button. With ads enabled, a loaded interstitial and the player not playing, the
            // ad is shown with forwarder kind 0 in place of openPlayMenu. In every other case
            // openPlayMenu runs at once.
            case 2131296382:

                BaseDrumActivity baseActivity =
                        (BaseDrumActivity) listener;

                // getClass() only makes a null listener throw before any field is used.
                baseActivity.getClass();

                if (MainApp.showAds) {

                    AdInterstitialLoader loader =
                            baseActivity.interstitialAd;

                    if (loader != null) {

                        // getClass() only makes a null instance throw; playing is read statically.
                        ResourcePlayer.getInstance().getClass();

                        if (!ResourcePlayer.playing) {

                            loader.setCallback(
                                    new AdEventForwarder(
                                            baseActivity,
                                            0
                                    )
                            );

                            // This break skips openPlayMenu, so the menu does not open here after
                            // the ad is shown.
                            baseActivity.interstitialAd.show(baseActivity);

                            break;
                        }
                    }
                }

                baseActivity.openPlayMenu();
                break;

            // Volume button. The banner is hidden while the popup is open, and
            // VolumePopupWindow.dismiss makes it visible again if the activity is not finishing.
            case 2131296381:

                BaseDrumActivity baseActivity2 =
                        (BaseDrumActivity) listener;

                baseActivity2.getClass();

                if (MainApp.showAds && baseActivity2.adView != null) {
                    baseActivity2.adView.setVisibility(View.GONE);
                }

                VolumePopupWindow vpw =
                        new VolumePopupWindow(
                                LayoutInflater
                                        .from(baseActivity2)
                                        .inflate(
                                                2131492991,
                                                null
                                        ),
                                baseActivity2
                        );

                // The popup was built to match its parent in both dimensions, so showing it
                // centered with zero offsets covers the screen.
                vpw.showAtLocation(vpw.getContentView(), Gravity.CENTER, 0, 0);
                break;

            // Left-layout button. It follows the same ad pattern with forwarder kind 1, but it
            // does not check whether the player is playing.
            case 2131296387:

                BaseDrumActivity baseActivity3 =
                        (BaseDrumActivity) listener;

                baseActivity3.getClass();

                if (MainApp.showAds) {

                    AdInterstitialLoader loader =
                            baseActivity3.interstitialAd;

                    if (loader != null) {

                        loader.setCallback(
                                new AdEventForwarder(
                                        baseActivity3,
                                        1
                                )
                        );

                        baseActivity3.interstitialAd.show(baseActivity3);

                        break;
                    }
                }

                // toggleLeftLayout runs here only when ads are off or no interstitial is loaded.
                baseActivity3.toggleLeftLayout();
                break;

            // Stop button. Audio is released, and a running recording is stopped, before the
            // optional interstitial with kind 2. With ads off, only the audio actions happen.
            case 2131296386:

                BaseDrumActivity baseActivity4 =
                        (BaseDrumActivity) listener;

                baseActivity4.getClass();

                ResourcePlayer.getInstance().release();

                SoundManager soundManager =
                        baseActivity4.soundEngine;

                if (soundManager.recording) {
                    soundManager.stopAll();
                }

                if (MainApp.showAds) {

                    AdInterstitialLoader loader =
                            baseActivity4.interstitialAd;

                    if (loader != null) {

                        loader.setCallback(
                                new AdEventForwarder(
                                        baseActivity4,
                                        2
                                )
                        );

                        baseActivity4.interstitialAd.show(baseActivity4);
                    }
                }

                break;

            // Opens the custom sounds screen and leaves this activity on the back stack.
            case 2131296376:

                BaseDrumActivity baseActivity5 =
                        (BaseDrumActivity) listener;

                baseActivity5.getClass();

                baseActivity5.startActivity(
                        new Intent(
                                baseActivity5,
                                CustomSoundsActivity.class
                        )
                );

                break;

            // Returns to MainActivity and finishes this activity. The slide transition is applied
            // both before and after finish().
            case 2131296380:

                BaseDrumActivity baseActivity6 =
                        (BaseDrumActivity) listener;

                baseActivity6.getClass();

                baseActivity6.startActivity(
                        new Intent(
                                baseActivity6,
                                MainActivity.class
                        )
                );

                baseActivity6.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                baseActivity6.finish();
                baseActivity6.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                break;

            // Record button. If a recording is already running, it only shows a toast. Otherwise
            // it clears the playing flag, resets the start time and event list, and names the take
            // "Record_" plus the current time in the pattern HH-mm-ss dd-MM-yyyy for the default
            // locale.
            case 2131296384:

                String message;

                SoundManager sm =
                        ((BaseDrumActivity) listener).soundEngine;

                if (sm.recording) {

                    message = "Already Recording";

                } else {

                    if (sm.playing) {
                        sm.playing = false;
                    }

                    sm.recording = true;
                    sm.recordStartTime = 0L;
                    sm.recordEvents = new ArrayList<>();

                    Calendar calendar = Calendar.getInstance();

                    SimpleDateFormat sdf =
                            new SimpleDateFormat(
                                    "HH-mm-ss dd-MM-yyyy",
                                    Locale.getDefault()
                            );

                    sm.recordName =
                            "Record_" +
                                    sdf.format(calendar.getTime());

                    message = "Recording has started...";
                }

                // The toast uses the sound manager's context and stays up for the long duration in
                // both cases.
                Toast.makeText(
                        sm.context,
                        message,
                        Toast.LENGTH_LONG
                ).show();

                break;

            default:
                break;
        }

        // The dialog closes after every click, including clicks on IDs that no case matches.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without arguments, anchorWidth keeps its default of 0 and is not raised. The window then
        // sits at x 0, y 0.
        if (getArguments() == null) {
            return;
        }

        anchorWidth =
                getArguments().getInt("AnchorWidth");

        // For example, 6 becomes 40, which gives y 20. A width of 100 stays 100, which gives y 50.
        if (anchorWidth < 10) {
            anchorWidth = 40;
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        View rootView =
                inflater.inflate(
                        2131492945,
                        container,
                        false
                );

        // The title feature has to be requested before the dialog's content is set, and
        // DialogFragment sets that content after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The cast throws ClassCastException if the host activity does not implement
        // OptionsListener.
        listener =
                (OptionsListener) getActivity();

        Button btnVolume =
                rootView.findViewById(2131296381);

        Button btnLeftLayout =
                rootView.findViewById(2131296387);

        Button btnMain =
                rootView.findViewById(2131296380);

        Button btnPlay =
                rootView.findViewById(2131296382);

        Button btnSounds =
                rootView.findViewById(2131296376);

        // The record and stop buttons are wired directly without local variables. All seven
        // buttons share this fragment as their listener.
        rootView.findViewById(2131296384)
                .setOnClickListener(this);

        rootView.findViewById(2131296386)
                .setOnClickListener(this);

        btnPlay.setOnClickListener(this);
        btnLeftLayout.setOnClickListener(this);
        btnVolume.setOnClickListener(this);
        btnMain.setOnClickListener(this);
        btnSounds.setOnClickListener(this);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The listener is dropped along with the view, so the fragment no longer references the
        // activity once its buttons are gone.
        listener = null;
    }

    @Override
    public final void onStart() {

        super.onStart();

        // Positioning is skipped when there is no dialog or window yet.
        if (getDialog() == null) {
            return;
        }

        Dialog d =
                getDialog();

        if (d.getWindow() == null) {
            return;
        }

        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        d.getWindow().setBackgroundDrawable(
                new ColorDrawable(0)
        );

        Window window =
                d.getWindow();

        // Flag 2 dims whatever lies behind the dialog; turn it off.
        window.clearFlags(2);

        WindowManager.LayoutParams windowParams =
                window.getAttributes();

        // 83 anchors the dialog to the bottom-left corner.
        windowParams.gravity =
                83;

        windowParams.x =
                this.anchorWidth;

        // Integer division: an anchorWidth of 41 gives y 20.
        windowParams.y =
                windowParams.x / 2;

        window.setAttributes(windowParams);
    }
}
