/*
 * Checks the application object under Robolectric. Its static instance and both JNI string methods
 * are checked as it starts. One kit screen, the play menu and the custom-sounds screen must
 * receive the same injected objects. A second AppComponent built on the app's component is also
 * checked.
 */
package com.drabetor.simpledrumsbasic;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drabetor.simpledrumsbasic.activities.CustomSoundsActivity;
import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;
import com.drabetor.simpledrumsbasic.activities.RockActivity;
import com.drabetor.simpledrumsbasic.db.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.AppComponent;
import app.sounds.SoundManager;
import prefs.LockPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    /** The app starts on its host with the native key methods untouched: they give no key. */
    @Test
    public void startsWithoutAKey() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        // The static instance must already be this very object, so code reading MainApp.instance
        // sees the application Robolectric built.
        assertSame(app, MainApp.instance);
        assertNull(app.stringYJNI());
        assertNull(app.stringNJNI());
    }

    /** A kit's component is the one the play menu and the custom-sounds screen take theirs from. */
    @Test
    public void screensShareTheKitsInstances() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        // Called for its effect: the next line writes through the static LockPrefs.prefs, which
        // this call is relied on to have filled.
        LockPrefs.getInstance(app);
        // commit writes synchronously, so the kit choice is stored before any screen below reads
        // it; the value is the Rock kit's class simple name.
        LockPrefs.prefs.edit().putString("current_drum_set", "RockActivity").commit();
        RockActivity kit = Robolectric.buildActivity(RockActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PlayMenuActivity menu = Robolectric.buildActivity(PlayMenuActivity.class).setup().get();
        CustomSoundsActivity custom = Robolectric.buildActivity(CustomSoundsActivity.class).setup().get();

        // assertSame compares references, so these pass only when one object is handed out under
        // the different field names, not equal copies.
        assertSame(kit.soundEngine, menu.soundPlayer);
        assertSame(kit.soundEngine, custom.soundRegistry);
        assertSame(kit.drumSetRegistry, menu.drumSetRegistry);
        assertSame(kit.settings, custom.settings);
        assertSame(LockPrefs.getInstance(app), kit.settings);
        assertSame(AppDatabase.getInstance(app).customSoundDao(), custom.soundDao);
        // Another screen's component shares the app-wide objects but has a SoundManager of its own.
        AppComponent other = new AppComponent((AppComponent) app.dependencyContainer.appComponent, new modules.DefaultModule());
        assertSame(kit.drumSetRegistry, other.drumSetRegistryProvider.get());
        assertNotSame(kit.soundEngine, (SoundManager) other.soundManagerProvider.get());
    }
}
