/*
 * Runs one small deferred job, picked by an integer kind set at construction, against a single
 * target object that each branch casts to the type it expects. Kinds 0 to 14 and 18 act on views,
 * lifecycle counters, emoji font loading, banner and interstitial ads and a billing screen. Kinds
 * 15 to 17, 19 to 21 and 23 to 25 copy stored integers, one per numbered key, into activity
 * fields. Kind 22 rescans device music into the song table, 26 writes one progress value under
 * many keys, and 27 inserts one song. Any other kind recreates an activity. Both fields are final,
 * so running the same instance again repeats the same work on the same target.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.yo;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.drabetor.simpledrumsbasic.MainApp;
import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.BillingActivity;
import com.drabetor.simpledrumsbasic.activities.HipHopDbActivity;
import com.drabetor.simpledrumsbasic.activities.JazzActivity;
import com.drabetor.simpledrumsbasic.activities.JazzDBActivity;
import com.drabetor.simpledrumsbasic.activities.MainActivity;
import com.drabetor.simpledrumsbasic.activities.MetalActivity;
import com.drabetor.simpledrumsbasic.activities.MetalDBActivity;
import com.drabetor.simpledrumsbasic.activities.MetalFullActivity;
import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;
import com.drabetor.simpledrumsbasic.activities.RockActivity;
import com.drabetor.simpledrumsbasic.activities.RockDbActivity;
import com.drabetor.simpledrumsbasic.activities.RockFullActivity;
import com.drabetor.simpledrumsbasic.db.AppDatabase;

import app.customsounds.BaseDrumActivity;
import app.customsounds.BillingResultCallback;
import app.menu.VolumeAdapter;
import z.ActivityRecreator;
import prefs.LockPrefs;
import songs.SongEntry;
import songs.SongDao;
import androidx.room.RoomDatabase;
import storage.RoomQuery;
import comparators.SongComparator;
import provider.FontResult;
import tracing.TraceTags;
import typeface.FontTypefaceBuilder;
import helpers.DeviceSongTable;
import callbacks.AdRequestBuilder;
import adrequest.AdRequest;
import ads.BannerView;
import commands.ViewCommand;
import drag.SettleAnimator;
import sidesheet.SideSheetHideTask;
import emoji.EmojiMetadataParser;
import files.AppLinks;
import dropdown.DropdownHelper;
import executors.PostingView;
import popup.PopupController;
import popup.AutoCompletePresenter;
import interstitial.AdInterstitialLoader;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A Runnable whose behaviour depends only on the kind and target passed in. The mapping from kind
 * to work lives in the switch in run(), so a new kind needs a new case there and callers that
 * build instances with that number.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 27 each have their own case, and every other int,
     * negative ones included, falls to the default branch, which treats target as an Activity.
     */
    public final int kind;
    /**
     * The one object the chosen branch works on. Its runtime type must match the cast for the
     * kind, or run() fails with ClassCastException before doing any work. For example, kind 14
     * needs a BillingActivity and kind 27 a SongEntry.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order. Both are stored
     * as given and never change, so the pairing of kind and target is fixed when the task is
     * created, not when it runs.
     */
    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case returns right after its work, so no case falls through into the next. Kinds 22
        // to 25 hand off to the private helpers at the end of the class, and each helper does its
        // own cast.
        switch (this.kind) {
            case 0:
                // Kind 0: the string "input_method" is the input method service name.
                // showSoftInput with no flags asks for the keyboard to be shown for this view, so
                // the view must belong to a context that can return that service.
                View columnView = (View) this.target;
                ((InputMethodManager) columnView.getContext().getSystemService("input_method")).showSoftInput(columnView, 0);
                return;
            case 1:
                ((CarouselLayoutManager) this.target).i0();
                return;
            case 2:
                ((androidx.activity.ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 3: {
                // Kind 3 runs the Runnable in the target's field n at most once per stored value.
                // The field is cleared only after run() returns, so if it throws, n stays set and
                // a later run of this task tries it again. A null n makes the task do nothing.
                androidx.activity.j_2 adapter = (androidx.activity.j_2) this.target;
                Runnable runnable = adapter.n;
                if (runnable != null) {
                    runnable.run();
                    adapter.n = null;
                    return;
                }
                return;
            }
            case 4:
                androidx.activity.l_2 activityHost = (androidx.activity.l_2) this.target;
                // Kind 4 passes the target to its class's static method b, where all the work
                // happens.
                androidx.activity.l_2.b(activityHost);
                return;
            case 5: {
                // Kind 5 builds emoji metadata from a fetched font file and reports the outcome to
                // the object in field t: x receives the result on success, w receives the error on
                // failure. Field p is the lock around every read of t.
                androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) this.target;
                synchronized (loader.p) {
                    // A null t under the lock means there is nowhere to report a result, so the
                    // task returns before any fetch, typeface or file work.
                    if (loader.t == null) {
                        return;
                    }
                }
                // From here on, any Throwable ends in the catch at the bottom, which reports it
                // through w and then calls b(). That includes both RuntimeExceptions thrown below
                // and anything thrown by x on the callback.
                try {
                    // d() returns the fetch result. Only resultCode 0 goes on to build the
                    // typeface, and every other code becomes a failure.
                    FontResult result = loader.d();
                    int resultCode = result.resultCode;
                    // With code 2 the task takes and releases the lock with nothing inside it,
                    // then reaches the non-zero check and fails like any other non-zero code.
                    if (resultCode == 2) {
                        synchronized (loader.p) {
                        }
                    }
                    if (resultCode != 0) {
                        // The message carries the code, so code 1 gives "fetchFonts result is not
                        // OK. (1)". The throw is caught by the outer catch and reaches w like any
                        // other error.
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    } else {
                        ud metadataRepo = null;
                        try {
                            int i = TraceTags.flags;
                            // Two nested trace sections are opened: buildTypeface here and
                            // MetadataRepo.create below. Every exit path ends exactly the sections
                            // it opened, so the trace stays balanced whether the build fails
                            // early, fails while parsing or succeeds.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            // getClass on field o throws NullPointerException when o is null,
                            // which stops the build before any typeface is created.
                            loader.o.getClass();
                            FontResult[] fonts = {result};
                            //use normal style
                            Typeface typeface = FontTypefaceBuilder.impl.createFromFonts(loader.m, fonts, 0);
                            // Maps the font file at result.uri into memory so the metadata parser
                            // can read the buffer directly. A null buffer means the file could not
                            // be mapped.
                            MappedByteBuffer byteBuffer = AppLinks.mapFile(loader.m, result.uri);
                            // A null typeface and a null buffer are treated alike. This throw
                            // happens while only the outer section is open, so the outer catch
                            // ends that one section before the error moves on to w.
                            if (byteBuffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                // Parses metadata from the mapped buffer and pairs it with the
                                // typeface. If parsing throws, this catch ends the inner section
                                // and the outer catch then ends the outer one, so the two ends
                                // match the two begins.
                                metadataRepo = new ud(typeface, EmojiMetadataParser.read(byteBuffer));
                            } catch (Throwable createError) {
                                int i2 = TraceTags.flags;
                                Trace.endSection();
                                throw createError;
                            }
                            // On success the inner section is ended here and the outer one just
                            // after the try, in the reverse of the order they were opened.
                            Trace.endSection();
                        } catch (Throwable buildError) {
                            int i3 = TraceTags.flags;
                            Trace.endSection();
                            throw buildError;
                        }
                        // Ends the outer buildTypeface section on the success path only. On
                        // failure the catch above has already ended it.
                        Trace.endSection();
                        // t is read again under the lock instead of reusing the first check. If it
                        // is null by now, the metadata is dropped without any report.
                        synchronized (loader.p) {
                            com.google.android.gms.internal.play_billing.C_2 callback = loader.t;
                            if (callback != null) {
                                callback.x(metadataRepo);
                            }
                        }
                        // b() is called after delivery and outside the lock. On the failure path
                        // below it is called too, so both outcomes end with b().
                        loader.b();
                    }
                } catch (Throwable error) {
                    // The failure path mirrors success: it reports through w if t is still set,
                    // then calls b(). If x itself threw above, this path runs instead of the b()
                    // call on the success path.
                    synchronized (loader.p) {
                        com.google.android.gms.internal.play_billing.C_2 callback = loader.t;
                        if (callback != null) {
                            callback.w(error);
                        }
                    }
                    loader.b();
                }
                return;
            }
            case 6:
                androidx.lifecycle.F lifecycleOwner = (androidx.lifecycle.F) this.target;
                // Kind 6 reads the counters n and m of the target and sends events to its
                // LifecycleRegistry. Example: with n at 0 and m at 1, o is set and ON_PAUSE is
                // sent, but ON_STOP is not, because m is not 0.
                int resumedCount = lifecycleOwner.n;
                androidx.lifecycle.LifecycleRegistry registry = lifecycleOwner.r;
                // n equal to 0 is the only condition for sending the pause. Any other n skips
                // straight to the stop test and leaves o as it was.
                if (resumedCount == 0) {
                    lifecycleOwner.o = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP needs m at 0 and o set. o can have been set just above in the same run,
                // so when both counters are 0 the pause is sent before the stop. p is set to true
                // only after the stop is sent.
                if (lifecycleOwner.m == 0 && lifecycleOwner.o) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    lifecycleOwner.p = true;
                    return;
                }
                return;
            case 7:
                ((com.google.android.material.timepicker.e_2) this.target).f();
                return;
            case 8: {
                DropdownHelper dropdownHelper = (DropdownHelper) this.target;
                // Kind 8 does not act at once. taskExecutor must be a PostingView, or the cast
                // fails.
                PostingView frameLayout = (PostingView) dropdownHelper.taskExecutor;
                ViewCommand settlingViewTranslator = new ViewCommand(dropdownHelper, 4);
                // The helper is wrapped in a ViewCommand of kind 4 and handed to View.post, so the
                // command runs later from the view's message queue, not inside this task.
                frameLayout.post(settlingViewTranslator);
                return;
            }
            case 9: {
                SideSheetHideTask sideSheet = (SideSheetHideTask) this.target;
                // pending is set to false before any check, so it is false after this task has
                // run, whichever branch follows.
                sideSheet.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheet.behavior;
                SettleAnimator viewDragHelper = sideSheetBehavior.i;
                // If the SettleAnimator in field i is still settling, settling continues toward
                // targetState and the task stops there. Only when no settle is under way and h
                // equals 2 is s(targetState) called. A null i fails the first test, so the h check
                // decides.
                if (viewDragHelper != null && viewDragHelper.isSettling()) {
                    sideSheet.continueSettling(sideSheet.targetState);
                    return;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(sideSheet.targetState);
                    return;
                } else {
                    return;
                }
            }
            case 10:
                ((PopupController) this.target).setIconShown(true);
                return;
            case 11: {
                AutoCompletePresenter autoCompleteTextViewPreDrawListener = (AutoCompletePresenter) this.target;
                // Kind 11 reads the popup state once and uses that one value both to update the
                // dropdown display and to store in popupShowing, so the two agree when the run
                // ends.
                boolean isPopupShowing = autoCompleteTextViewPreDrawListener.autoCompleteView.isPopupShowing();
                autoCompleteTextViewPreDrawListener.setDropdownShown(isPopupShowing);
                autoCompleteTextViewPreDrawListener.popupShowing = isPopupShowing;
                return;
            }
            case 12: {
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // Kind 12 asks the edit text inside the layout to measure and lay itself out
                // again. getEditText returns null when no EditText has been added, so this kind
                // needs one to be present.
                textInputLayout.getEditText().requestLayout();
                return;
            }
            case 13: {
                BaseDrumActivity baseDrumActivity = (BaseDrumActivity) this.target;
                // Kind 13 finds the banner by resource id and stores it in adView first, because
                // the request below reads the view back from that field. The lookup must find a
                // view, since the next call is made on its result.
                BannerView mAdView = baseDrumActivity.adView = baseDrumActivity.findViewById(2131296327);
                // 393216 is ViewGroup.FOCUS_BLOCK_DESCENDANTS, which stops the banner's child
                // views from taking focus.
                mAdView.setDescendantFocusability(393216);
                BannerView bannerView = baseDrumActivity.adView;
                // A builder made with 19 is wrapped in an AdRequest and passed to the banner's
                // b(). The interstitial load starts only after that call returns.
                AdRequestBuilder builder = new AdRequestBuilder(19);
                bannerView.b(new AdRequest(builder));
                baseDrumActivity.loadInterstitialAd();
                return;
            }
            case 14:
                final BillingActivity billingActivity = (BillingActivity) this.target;
                // Kind 14 calls onPurchaseAcknowledged before the toast, so the toast appears only
                // if that call returns normally. Toast.makeText needs a thread that has a Looper,
                // such as the main thread.
                billingActivity.onPurchaseAcknowledged();
                Toast.makeText(billingActivity, "Purchase is complete", Toast.LENGTH_SHORT).show();
                return;
            case 15: {
                HipHopDbActivity hipHop1 = (HipHopDbActivity) this.target;
                // Kind 15 fills gainZ, then gainA to gainO, from keys 1 to 16 built by seekBarKey.
                // Each value is read from the static LockPrefs.store. The instance from
                // getInstance is only passed to getClass, which throws if it is null. A key with
                // nothing stored yields defaultValue, which is read again at each step.
                hipHop1.getClass();
                LockPrefs pref = LockPrefs.getInstance(hipHop1);
                String key = hipHop1.seekBarKey(1);
                int defaultValue = hipHop1.defaultValue;
                pref.getClass();
                // Example: if key 1 was never saved and defaultValue is 80, gainZ becomes 80. A
                // saved 35 under key 2 gives gainA 35 whatever the default is.
                hipHop1.gainZ = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(2);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                hipHop1.gainA = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(3);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                hipHop1.gainB = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(4);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                hipHop1.gainC = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(5);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                hipHop1.gainD = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(6);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                hipHop1.gainE = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(7);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                hipHop1.gainF = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(8);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                hipHop1.gainG = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(9);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                hipHop1.gainH = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(10);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                hipHop1.gainI = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(11);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                hipHop1.gainJ = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(12);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                hipHop1.gainK = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(13);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                hipHop1.gainL = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(14);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                hipHop1.gainM = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(15);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                hipHop1.gainN = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(hipHop1);
                key = hipHop1.seekBarKey(16);
                defaultValue = hipHop1.defaultValue;
                pref.getClass();
                // The sixteenth and last read for this activity. No key 17 is read here, unlike
                // kind 21 and the full rock restore.
                hipHop1.gainO = (int) LockPrefs.store.getInt(key, defaultValue);
                return;
            }
            case 16: {
                // Same mapping as kind 15, through JazzActivity.seekBarKey.
                // JazzActivity names keys 4 to 9 voiceGain, drum8Gain, kit32Gain, kit35Gain,
                // rideBellGain and spoonGain instead.
                JazzActivity jazz = (JazzActivity) this.target;
                jazz.getClass();
                LockPrefs pref = LockPrefs.getInstance(jazz);
                String key = jazz.seekBarKey(1);
                int defaultValue = jazz.defaultValue;
                pref.getClass();
                // Same preconditions as kind 15: the target must be a JazzActivity, and every
                // getInstance result must be non-null for its getClass check to pass.
                jazz.gainZ = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(2);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                jazz.gainA = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(3);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                jazz.gainB = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(4);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                jazz.voiceGain = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(5);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                jazz.drum8Gain = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(6);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                jazz.kit32Gain = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(7);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                jazz.kit35Gain = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(8);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                jazz.rideBellGain = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(9);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                jazz.spoonGain = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(10);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                // From key 10 on, the fields are again gainI through gainO, as in kind 15.
                jazz.gainI = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(11);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                jazz.gainJ = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(12);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                jazz.gainK = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(13);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                jazz.gainL = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(14);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                jazz.gainM = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(15);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                jazz.gainN = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazz);
                key = jazz.seekBarKey(16);
                defaultValue = jazz.defaultValue;
                pref.getClass();
                jazz.gainO = (int) LockPrefs.store.getInt(key, defaultValue);
                return;
            }
            case 17: {
                // Same mapping as kind 15, through getSeekBarKey.
                // JazzDBActivity's fields carry the names its pads read.
                JazzDBActivity jazzdb1 = (JazzDBActivity) this.target;
                jazzdb1.getClass();
                LockPrefs pref = LockPrefs.getInstance(jazzdb1);
                // Keys here come from getSeekBarKey rather than seekBarKey. Keys 1 to 3 land in
                // altVolume, volume and volumeRight, and key 16 lands in masterGain.
                String key = jazzdb1.getSeekBarKey(1);
                int defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.altVolume = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(2);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.volume = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(3);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.volumeRight = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(4);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.voiceGain = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(5);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.drum8Gain = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(6);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.kit32Gain = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(7);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.kit35Gain = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(8);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                // Key 8 lands in hiHatVolume here, while kind 16 puts key 8 into rideBellGain.
                jazzdb1.hiHatVolume = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(9);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.spoonGain = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(10);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.reverbMix = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(11);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.echoMix = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(12);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.cutoffFrequency = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(13);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.resonance = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(14);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.tempoScale = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(15);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.swingAmount = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(jazzdb1);
                key = jazzdb1.getSeekBarKey(16);
                defaultValue = jazzdb1.defaultValue;
                pref.getClass();
                jazzdb1.masterGain = (int) LockPrefs.store.getInt(key, defaultValue);
                return;
            }
            case 18: {
                MainActivity mainActivity = (MainActivity) this.target;
                // Kind 18 looks up the banner on every run. When the layout has no view with that
                // id, the banner request is skipped but the interstitial check still runs.
                AdView view = mainActivity.findViewById(2131296327);
                if (view != null) {
                    // Same focus blocking and request building as kind 13, except that the view
                    // found is not stored on the activity.
                    view.setDescendantFocusability(393216);
                    AdRequestBuilder builder = new AdRequestBuilder(19);
                    view.b(new AdRequest(builder));
                }
                // An interstitial is requested only while interstitialAd is null, so running the
                // task again while one is held starts no new load. The ad unit id comes from the
                // main_interstitial_ad_id string resource, and the outcome goes to a
                // BillingResultCallback of kind 1 for this activity.
                if (mainActivity.interstitialAd == null) {
                    String adId = mainActivity.getString(R.string.main_interstitial_ad_id);
                    AdRequestBuilder builder = new AdRequestBuilder(19);
                    AdInterstitialLoader.load(mainActivity, adId, new AdRequest(builder), new BillingResultCallback(mainActivity, 1));
                    return;
                }
                return;
            }
            case 19: {
                // Kinds 19 to 21 map keys 1 to 16, in order, onto bendValue, volumeLeft,
                // volumeRight, pitchShift, panPosition, attackTime, decayTime, sustainLevel,
                // releaseTime, reverbMix, echoMix, cutoffFrequency, resonance, tempoScale,
                // swingAmount and masterGain. The rock restores use the same order.
                // MetalActivity names keys 1, 2 and 4 rideVolume, volume and bassVolume instead.
                MetalActivity metal = (MetalActivity) this.target;
                metal.getClass();
                LockPrefs pref = LockPrefs.getInstance(metal);
                String key = metal.getSeekBarKey(1);
                int defaultValue = metal.defaultValue;
                pref.getClass();
                metal.rideVolume = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(2);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.volume = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(3);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.volumeRight = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(4);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.bassVolume = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(5);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.panPosition = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(6);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.attackTime = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(7);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.decayTime = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(8);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.sustainLevel = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(9);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.releaseTime = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(10);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.reverbMix = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(11);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.echoMix = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(12);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.cutoffFrequency = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(13);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.resonance = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(14);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.tempoScale = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(15);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.swingAmount = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(16);
                defaultValue = metal.defaultValue;
                pref.getClass();
                // MetalActivity stops at key 16 like MetalDBActivity. Only the full metal variant
                // reads key 17.
                metal.masterGain = (int) LockPrefs.store.getInt(key, defaultValue);
                return;
            }
            case 20: {
                // Kind 20 takes the sixteen names in their listed order with no exceptions,
                // starting with bendValue at key 1.
                MetalDBActivity metal = (MetalDBActivity) this.target;
                metal.getClass();
                LockPrefs pref = LockPrefs.getInstance(metal);
                String key = metal.getSeekBarKey(1);
                int defaultValue = metal.defaultValue;
                pref.getClass();
                metal.bendValue = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(2);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.volumeLeft = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(3);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.volumeRight = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(4);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.pitchShift = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(5);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.panPosition = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(6);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.attackTime = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(7);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.decayTime = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(8);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.sustainLevel = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(9);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.releaseTime = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(10);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.reverbMix = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(11);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.echoMix = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(12);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.cutoffFrequency = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(13);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.resonance = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(14);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.tempoScale = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(15);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.swingAmount = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(16);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.masterGain = (int) LockPrefs.store.getInt(key, defaultValue);
                return;
            }
            case 21: {
                MetalFullActivity metal = (MetalFullActivity) this.target;
                metal.getClass();
                LockPrefs pref = LockPrefs.getInstance(metal);
                String key = metal.getSeekBarKey(1);
                int defaultValue = metal.defaultValue;
                pref.getClass();
                metal.bendValue = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(2);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.volumeLeft = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(3);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.volumeRight = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(4);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.pitchShift = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(5);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.panPosition = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(6);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.attackTime = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(7);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.decayTime = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(8);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.sustainLevel = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(9);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.releaseTime = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(10);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.reverbMix = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(11);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.echoMix = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(12);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.cutoffFrequency = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(13);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.resonance = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(14);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.tempoScale = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(15);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.swingAmount = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(16);
                defaultValue = metal.defaultValue;
                pref.getClass();
                metal.masterGain = (int) LockPrefs.store.getInt(key, defaultValue);
                pref = LockPrefs.getInstance(metal);
                key = metal.getSeekBarKey(17);
                defaultValue = metal.defaultValue;
                pref.getClass();
                // Kind 21 reads one more key than kinds 19 and 20. Key 17 fills velocityScale, so
                // getSeekBarKey on MetalFullActivity must produce a key for 17 as well.
                metal.velocityScale = (int) LockPrefs.store.getInt(key, defaultValue);
                return;
            }
            case 22:
                // Kinds 22 to 25 run private helpers of this class. Each helper casts target
                // itself, so the same ClassCastException rule applies.
                loadDeviceSongs();
                return;
            case 23:
                restoreRockPrefs();
                return;
            case 24:
                restoreRockDbPrefs();
                return;
            case 25:
                restoreRockFullPrefs();
                return;
            case 26: {
                VolumeAdapter adapter = (VolumeAdapter) this.target;
                // Kind 26 starts at position 1, so position 0 is never written. With 5 items, the
                // keys for positions 1 to 4 each get tempProgress, which is four writes of the
                // same value. With one item or none, nothing is written.
                int pos = 1;
                while (true) {
                    if (pos < adapter.items.size()) {
                        // items.size() and tempProgress are read on every pass, so each step uses
                        // their current values, not a copy taken when the loop started.
                        String key = adapter.keyFor(pos);
                        int progress = adapter.tempProgress;
                        // adapter.settings is only checked for null through getClass. The write
                        // goes to the static LockPrefs.store, with a separate edit and apply for
                        // each key.
                        adapter.settings.getClass();
                        LockPrefs.store.edit().putInt(key, progress).apply();
                        ++pos;
                    } else {
                        return;
                    }
                }
            }
            case 27: {
                SongEntry songEntry = (SongEntry) this.target;
                // Kind 27 gets the dao through the database of MainApp.instance, so the
                // application instance must already be set before this kind runs.
                SongDao dao = AppDatabase.getInstance(MainApp.instance).songDao();
                // The check that no suspending transaction is open runs before beginTransaction,
                // so if it fails, no transaction is left open.
                dao.database.assertNotSuspendingTransaction();
                dao.database.beginTransaction();
                try {
                    dao.writer.insert(songEntry);
                    // setTransactionSuccessful is reached only if insert returns. If insert
                    // throws, the finally ends the transaction without the success mark, so Room
                    // rolls the insert back and the exception still leaves run().
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                return;
            }
            default:
                // Default: any kind outside 0 to 27 treats target as an Activity and recreates it.
                // If the activity is already finishing, nothing is done.
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    int i = Build.VERSION.SDK_INT;
                    // From API 28 up, recreate() is called directly. Reading ActivityRecreator.a
                    // first loads that class and runs its static initialiser, and the older path
                    // below relies on its fields.
                    if (i >= 28) {
                        Class<?> clazz = ActivityRecreator.a;
                        activity.recreate();
                        return;
                    }
                    // Below API 28, try relaunching through the activity thread via reflection before falling back to recreate()
                    Class<?> clazz2 = ActivityRecreator.a;
                    // relaunchApi is true only on API 26 and 27. Below 26, the reflective steps
                    // still run but end in a plain recreate().
                    boolean relaunchApi = i == 26 || i == 27;
                    Method method = ActivityRecreator.f;
                    // Falls back to recreate() when the reflective pieces are missing. On 26 or
                    // 27, a null method is enough. On any level below 28, having both e and d null
                    // is enough.
                    if ((relaunchApi && method == null) || (ActivityRecreator.e == null && ActivityRecreator.d == null)) {
                        activity.recreate();
                        return;
                    }
                    try {
                        // c and b are read from the activity. A null result from either leads
                        // straight to recreate(), and an exception from either is caught below and
                        // also ends in recreate().
                        Object token = ActivityRecreator.c.get(activity);
                        if (token == null) {
                            activity.recreate();
                            return;
                        }
                        Object instance = ActivityRecreator.b.get(activity);
                        if (instance == null) {
                            activity.recreate();
                            return;
                        }
                        Application application = activity.getApplication();
                        z.f callbacks = new z.f(activity);
                        // The callbacks object is registered on the application before anything is
                        // posted or invoked. g then gets a yo built from the callbacks, 26 and the
                        // token, ahead of the relaunch call.
                        application.registerActivityLifecycleCallbacks(callbacks);
                        ActivityRecreator.g.post(new yo(callbacks, 26, token));
                        try {
                            if (i == 26 || i == 27) {
                                // invoke passes the token and eight more arguments made of nulls,
                                // 0 and false. On success, run() returns once the finally has
                                // posted its task. If invoke throws, the finally still posts, and
                                // then the outer catch calls recreate().
                                method.invoke(instance, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                return;
                            }
                            // Only API levels below 26 reach this line. By then the callbacks are
                            // registered and the first yo is posted, and the activity is then
                            // recreated in the normal way.
                            activity.recreate();
                            return;
                        } finally {
                            // The finally posts a yo built from the application, 27 and the
                            // callbacks on every exit from the inner try: early return, normal
                            // recreate() or an exception.
                            ActivityRecreator.g.post(new yo(application, 27, callbacks));
                        }
                    } catch (Throwable ignored) {
                        // Any failure in the reflective steps ends here in a plain recreate(), so
                        // such a failure does not escape run() from this branch.
                        activity.recreate();
                        return;
                    }
                }
                // Reached only when the activity is already finishing, and nothing is done.
                return;
        }
    }

    /**
     * Blocks the calling thread on the media provider query and on the database for the whole run,
     * so it belongs on a background thread. The PlayMenuActivity target serves only as the context
     * for AppDatabase.getInstance, while the provider query goes through MainApp.instance.
     */
    private final void loadDeviceSongs() {
        PlayMenuActivity vm = (PlayMenuActivity)this.target;

        // 1. Scan MediaStore for music files
        ContentResolver cr = MainApp.instance.getContentResolver();
        // Only _ID and TITLE are requested, so column 0 below is the id and column 1 the title.
        // IS_MUSIC=1 keeps only audio marked as music, and the title condition drops rows with an
        // empty title. No sort order is passed; the order comes from the sort in step 3.
        Cursor cursor = cr.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE},
                MediaStore.Audio.Media.IS_MUSIC + "=1 AND " +
                        MediaStore.Audio.Media.TITLE + " != ''",
                null, null
        );

        ArrayList<SongEntry> scanned = new ArrayList<>();
        // A null cursor and an empty result both leave scanned empty, and the empty list still
        // goes through the favourite, sort and write steps.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                long id = cursor.getLong(0);
                String title = cursor.getString(1);
                Uri uri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                scanned.add(new SongEntry(id, title, uri.toString()));
            } while (cursor.moveToNext());
        }
        // The cursor is closed once the loop ends. A null cursor needs no close.
        if (cursor != null) cursor.close();

        // 2. Restore isFavorite
        SongDao dao = AppDatabase.getInstance(vm).songDao();
        // Favourite titles are read before step 4 writes to the device_songs table, so the flags
        // carried over are the ones stored before this scan.
        RoomQuery favoritesQuery = RoomQuery.acquire(0, "SELECT title FROM device_songs WhERE isFavorite");
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        // Runs the query on the same database the dao uses, passing no cancellation signal.
        Cursor favoritesCursor = database.query(favoritesQuery, null);
        ArrayList<String> favoriteTitles;
        try {
            // The list is sized from the cursor's row count, and a NULL title becomes a null
            // entry. The finally closes the cursor and releases the query even when reading
            // throws.
            favoriteTitles = new ArrayList<>(favoritesCursor.getCount());
            while (favoritesCursor.moveToNext()) {
                favoriteTitles.add(favoritesCursor.isNull(0) ? null : favoritesCursor.getString(0));
            }
        } finally {
            favoritesCursor.close();
            favoritesQuery.release();
        }
        // Matching is by title with equals. If a favourite title is shared by two scanned songs,
        // both get the flag, and a song whose title changed loses it. Example: stored favourites
        // [Intro] with scanned Intro and Outro give toggled true and false. With no favourites,
        // the flags stay as the SongEntry constructor set them.
        if (!favoriteTitles.isEmpty()) {
            for (SongEntry song : scanned) {
                // contains scans the whole title list for each song, so the cost grows with the
                // number of songs times the number of favourites.
                song.toggled = favoriteTitles.contains(song.title);
            }

        }

        // 3. Sort
        Collections.sort(scanned, new SongComparator(1));

        // 4. Write into DB
        SongDao writeDao = AppDatabase.getInstance(vm).songDao();
        // The sorted list is written in one transaction. If replaceDeviceSongs throws,
        // endTransaction runs without the success mark, the table keeps the rows it had before,
        // and the exception leaves the task.
        RoomDatabase writeDatabase = writeDao.database;
        writeDatabase.beginTransaction();
        try {
            DeviceSongTable.replaceDeviceSongs(writeDao, scanned);
            writeDatabase.setTransactionSuccessful();
        } finally {
            writeDatabase.endTransaction();
        }


    }


    /**
     * Kind 23 fills bendValue through masterGain of the RockActivity from keys 1 to 16. Before
     * each read, the getInstance result is null-checked with getClass. Values come from the static
     * store, with defaultValue as the fallback for any missing key.
     */
    private final void restoreRockPrefs() {
        RockActivity rock = (RockActivity)this.target;
        rock.getClass();
        LockPrefs pref = LockPrefs.getInstance(rock);
        String key = rock.getSeekBarKey(1);
        int defaultValue = rock.defaultValue;
        pref.getClass();
        rock.bendValue = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(2);
        defaultValue = rock.defaultValue;
        pref.getClass();
        rock.volumeLeft = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(3);
        defaultValue = rock.defaultValue;
        pref.getClass();
        rock.volumeRight = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(4);
        defaultValue = rock.defaultValue;
        pref.getClass();
        rock.pitchShift = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(5);
        defaultValue = rock.defaultValue;
        pref.getClass();
        rock.panPosition = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(6);
        defaultValue = rock.defaultValue;
        pref.getClass();
        rock.attackTime = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(7);
        defaultValue = rock.defaultValue;
        pref.getClass();
        rock.decayTime = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(8);
        defaultValue = rock.defaultValue;
        pref.getClass();
        rock.sustainLevel = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(9);
        defaultValue = rock.defaultValue;
        pref.getClass();
        rock.releaseTime = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(10);
        defaultValue = rock.defaultValue;
        pref.getClass();
        rock.reverbMix = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(11);
        defaultValue = rock.defaultValue;
        pref.getClass();
        rock.echoMix = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(12);
        defaultValue = rock.defaultValue;
        pref.getClass();
        rock.cutoffFrequency = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(13);
        defaultValue = rock.defaultValue;
        pref.getClass();
        rock.resonance = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(14);
        defaultValue = rock.defaultValue;
        pref.getClass();
        rock.tempoScale = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(15);
        defaultValue = rock.defaultValue;
        pref.getClass();
        rock.swingAmount = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rock);
        key = rock.getSeekBarKey(16);
        defaultValue = rock.defaultValue;
        pref.getClass();
        // This restore stops at key 16, while restoreRockFullPrefs goes on to key 17.
        rock.masterGain = (int) LockPrefs.store.getInt(key, defaultValue);
    }

    /**
     * Kind 24 null-checks the activity's own prefs field instead of calling LockPrefs.getInstance.
     * That field must be set before this runs, or the first getClass throws NullPointerException.
     * The values still come from the static store.
     */
    private final void restoreRockDbPrefs() {
        RockDbActivity rockDb = (RockDbActivity)this.target;
        LockPrefs pref = rockDb.prefs;
        String key = rockDb.getSeekBarKey(1);
        int defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.bendValue = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(2);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.volumeLeft = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(3);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.volumeRight = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(4);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.pitchShift = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(5);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.panPosition = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(6);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.attackTime = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(7);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.decayTime = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(8);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.sustainLevel = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(9);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.releaseTime = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(10);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.reverbMix = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(11);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.echoMix = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(12);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.cutoffFrequency = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(13);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.resonance = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(14);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.tempoScale = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(15);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.swingAmount = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockDb.prefs;
        key = rockDb.getSeekBarKey(16);
        defaultValue = rockDb.defaultValue;
        pref.getClass();
        rockDb.masterGain = (int) LockPrefs.store.getInt(key, defaultValue);
    }

    /**
     * Kind 25 checks the activity's prefs field for keys 1 to 7 and the getInstance result for
     * keys 8 to 17, so both must be non-null. Key 17 fills velocityScale, as in kind 21.
     */
    private final void restoreRockFullPrefs() {
        RockFullActivity rockFull = (RockFullActivity)this.target;
        LockPrefs pref = rockFull.prefs;
        String key = rockFull.getSeekBarKey(1);
        int defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.bendValue = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockFull.prefs;
        key = rockFull.getSeekBarKey(2);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.volumeLeft = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockFull.prefs;
        key = rockFull.getSeekBarKey(3);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.volumeRight = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockFull.prefs;
        key = rockFull.getSeekBarKey(4);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.pitchShift = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockFull.prefs;
        key = rockFull.getSeekBarKey(5);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.panPosition = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockFull.prefs;
        key = rockFull.getSeekBarKey(6);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.attackTime = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = rockFull.prefs;
        key = rockFull.getSeekBarKey(7);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.decayTime = (int) LockPrefs.store.getInt(key, defaultValue);
        // From key 8 on, the null check moves to the getInstance result. Each value still comes
        // from the same static store, so the values read do not depend on which check is made.
        pref = LockPrefs.getInstance(rockFull);
        key = rockFull.getSeekBarKey(8);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.sustainLevel = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rockFull);
        key = rockFull.getSeekBarKey(9);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.releaseTime = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rockFull);
        key = rockFull.getSeekBarKey(10);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.reverbMix = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rockFull);
        key = rockFull.getSeekBarKey(11);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.echoMix = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rockFull);
        key = rockFull.getSeekBarKey(12);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.cutoffFrequency = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rockFull);
        key = rockFull.getSeekBarKey(13);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.resonance = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rockFull);
        key = rockFull.getSeekBarKey(14);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.tempoScale = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rockFull);
        key = rockFull.getSeekBarKey(15);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.swingAmount = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rockFull);
        key = rockFull.getSeekBarKey(16);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        rockFull.masterGain = (int) LockPrefs.store.getInt(key, defaultValue);
        pref = LockPrefs.getInstance(rockFull);
        key = rockFull.getSeekBarKey(17);
        defaultValue = rockFull.defaultValue;
        pref.getClass();
        // Key 17 is read last, so getSeekBarKey on RockFullActivity must produce a key for 17.
        rockFull.velocityScale = (int) LockPrefs.store.getInt(key, defaultValue);
    }
}
