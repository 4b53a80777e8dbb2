/*
 * Runs the play menu the way a kit screen uses it: RockActivity opens it for a result, the test
 * builds the menu from that request, makes a choice, and hands the menu's result back to the kit's
 * onActivityResult. The sound is then checked on the shadowed MediaPlayer that ResourcePlayer
 * holds. Device songs come from a content provider registered under the "media" authority, which
 * serves whatever rows MEDIA holds, while recordings and favourites live in the Room database. The
 * song scan, Room's live queries and favourite writes run on real threads, so waitFor polls for
 * them, whereas main-looper work is drained with idle(). ResourcePlayer, Dexter and MainApp keep
 * static state that setUp and tearDown reset so tests stay independent.
 */
package com.drabetor.simpledrumsbasic.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.db.AppDatabase;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.data.Recording;
import app.menu.MenuAdapter;
import app.model.ResultData;
import app.sounds.DrumMaps;
import app.sounds.ResourcePlayer;
import drums.MetronomePanel;
import songs.SongEntry;

/**
 * The play menu opened from a kit (RockActivity) the way the kit opens it, its result handed back
 * to the kit's onActivityResult, and the kit's sounds played through ResourcePlayer on a shadowed
 * MediaPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayMenuActivityTest {

    /** The device's music as the fake media store lists it: {_id, title}. */
    public static final List<Object[]> MEDIA = Collections.synchronizedList(new ArrayList<>());

    /** The device's media store (content://media/external/audio/media): _id and title of MEDIA. */
    public static final class FakeMediaProvider extends ContentProvider {
        /**
         * Returning true marks the provider ready, so queries can be made as soon as
         * setupContentProvider registers it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE});
            // Locking the list keeps a test from adding rows while the list is being iterated.
            synchronized (MEDIA) {
                for (Object[] row : MEDIA) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is used by these tests; the other operations report nothing and change
            // nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application app;
    private ActivityController<RockActivity> kit;
    private Intent menuRequest;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Dexter's static instance can hold a request from an earlier test, which would block the
        // permission request this test's menu makes.
        resetDexter();
        MEDIA.clear();
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        // Every source gets media info with a 1000 ms duration and no preparation delay, so
        // ShadowMediaPlayer accepts any resource or content URI that the player is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The kit, the menu and the recordings filter all key on this value, so it must match the
        // kit built next.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("current_drum_set", "RockActivity").commit();
        // The kit is built once per test and reused by every openMenu and returnToKit.
        kit = Robolectric.buildActivity(RockActivity.class).setup();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        // The player is static, so a sound started in one test would keep playing in the next
        // unless it is released here.
        if (ResourcePlayer.instance != null) {
            ResourcePlayer.instance.release();
        }
        ResourcePlayer.instance = null;
        ResourcePlayer.playing = false;
        // Cleared directly in case a test ends with the menu still open.
        com.drabetor.simpledrumsbasic.MainApp.playMenuOpen = false;
        MEDIA.clear();
        resetDexter();
    }

    @Test
    public void eachTabListsItsItems() {
        // Two recordings belong to this kit and one to JazzActivity, which the recordings tab must
        // leave out.
        AppDatabase.getInstance(app).recordDao().insert(new Recording("Take 1", "RockActivity"), Collections.emptyList());
        AppDatabase.getInstance(app).recordDao().insert(new Recording("Take 2", "RockActivity"), Collections.emptyList());
        AppDatabase.getInstance(app).recordDao().insert(new Recording("Jazz take", "JazzActivity"), Collections.emptyList());
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // Inserted out of order, so the sorted list seen later shows the menu's own ordering
        // rather than the provider's.
        MEDIA.add(new Object[]{7L, "Song b"});
        MEDIA.add(new Object[]{3L, "Song A"});
        PlayMenuActivity menu = openMenu().get();

        TabLayout tabs = menu.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(Arrays.asList("Beats", "Metronome", "Recordings", "Songs"), Arrays.asList(
                tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString(),
                tabs.getTabAt(2).getText().toString(), tabs.getTabAt(3).getText().toString()));

        RecyclerView beats = page(menu, 0, a -> a instanceof MenuAdapter && ((MenuAdapter) a).type == 0);
        // The adapter holds 32 beats, but only the rows laid out on screen are compared, so the
        // expected list is cut to the number of rows shown.
        assertEquals(32, beats.getAdapter().getItemCount());
        List<String> shown = titles(beats);
        assertFalse(shown.isEmpty());
        assertEquals(Arrays.asList(DrumMaps.PRESET_NAMES).subList(0, shown.size()), shown);

        RecyclerView clicks = page(menu, 1, a -> a instanceof MenuAdapter && ((MenuAdapter) a).type == 1);
        assertEquals(DrumMaps.PRESET_ICON_IDS.length, clicks.getAdapter().getItemCount());
        assertEquals("Metronome 1", titles(clicks).get(0));
        // The metronome page puts its volume panel as the first child of the list's parent, which
        // the slider tests look up the same way.
        assertTrue(((ViewGroup) clicks.getParent()).getChildAt(0) instanceof MetronomePanel);

        // Only this kit's recordings, newest title first.
        RecyclerView recordings = page(menu, 2, a -> a == menu.recordingsAdapter);
        // The recordings come from a Room live query on another thread, so the count is polled
        // first and the rows laid out by the idle that follows.
        waitFor(() -> recordings.getAdapter().getItemCount() == 2);
        idle();
        assertEquals(Arrays.asList("Take 2", "Take 1"), titles(recordings));

        RecyclerView songs = page(menu, 3, a -> a == menu.songsAdapter);
        waitFor(() -> songs.getAdapter().getItemCount() == 2);
        idle();
        assertEquals(Arrays.asList("Song A", "Song b"), titles(songs));
    }

    @Test
    public void aChosenBeatLoopsOnTheKitAndStopEndsIt() {
        ActivityController<PlayMenuActivity> menu = openMenu();
        RecyclerView beats = page(menu.get(), 0, a -> a instanceof MenuAdapter && ((MenuAdapter) a).type == 0);
        // Index 2 is the third beat, so the result must carry allKitSoundIds[2].
        beats.getChildAt(2).performClick();

        ResultData result = returnToKit(menu);
        assertTrue(result.stop);
        assertEquals(Integer.valueOf(DrumMaps.allKitSoundIds[2]), result.soundId);
        // The MediaPlayer inside ResourcePlayer's current player, reached through the o field.
        MediaPlayer player = ResourcePlayer.getInstance().player.o.mediaPlayer;
        assertPlaysLooping(player, "android.resource://" + app.getPackageName() + "/" + DrumMaps.allKitSoundIds[2]);

        ActivityController<PlayMenuActivity> again = openMenu();
        // buttonSetls is the stop button of a second menu opened over the kit while the beat is
        // playing.
        again.get().findViewById(R.id.buttonSetls).performClick();
        idle();
        // END means the player was released, and both the player field and the playing flag are
        // cleared as well.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(ResourcePlayer.getInstance().player);
        assertFalse(ResourcePlayer.playing);
        // Stop leaves the menu open.
        assertFalse(again.get().isFinishing());
    }

    @Test
    public void aMetronomeClickLoopsAtTheSliderVolume() {
        ActivityController<PlayMenuActivity> menu = openMenu();
        RecyclerView clicks = page(menu.get(), 1, a -> a instanceof MenuAdapter && ((MenuAdapter) a).type == 1);
        SeekBar slider = ((MetronomePanel) ((ViewGroup) clicks.getParent()).getChildAt(0)).seekBar;
        // With no stored volume, the slider starts at 100.
        assertEquals(100, slider.getProgress());
        slider.setProgress(90);
        // Moving the slider writes MetronomeVolume at once, before any click is chosen.
        assertEquals(90, PreferenceManager.getDefaultSharedPreferences(app).getInt("MetronomeVolume", -1));
        // Index 3 picks the fourth click, so PRESET_ICON_IDS[3] is the resource the loop plays.
        clicks.getChildAt(3).performClick();

        ResultData result = returnToKit(menu);
        assertTrue(result.metronome);
        MediaPlayer player = ResourcePlayer.getInstance().player.o.mediaPlayer;
        assertPlaysLooping(player, "android.resource://" + app.getPackageName() + "/" + DrumMaps.PRESET_ICON_IDS[3]);
        // 90 on the 0-100 slider is half gain (ResourcePlayer.setVolume).
        assertEquals(0.5f, shadowOf(player).getLeftVolume(), 0.001f);
        assertEquals(0.5f, shadowOf(player).getRightVolume(), 0.001f);

        // Moved while the click plays, the slider changes the playing volume at once.
        ActivityController<PlayMenuActivity> again = openMenu();
        clicks = page(again.get(), 1, a -> a instanceof MenuAdapter && ((MenuAdapter) a).type == 1);
        slider = ((MetronomePanel) ((ViewGroup) clicks.getParent()).getChildAt(0)).seekBar;
        // The stored 90 is read back when the menu opens again.
        assertEquals(90, slider.getProgress());
        slider.setProgress(0);
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("MetronomeVolume", -1));
        // Setting 0 changes the stored value, ResourcePlayer's volume and the running player's
        // gain all at once.
        assertEquals(0f, ResourcePlayer.getInstance().volume, 0.001f);
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0.001f);
    }

    @Test
    public void theSliderLeavesAPlayingBeatAtItsVolume() {
        ActivityController<PlayMenuActivity> menu = openMenu();
        // The first beat is chosen, so what plays afterwards is a beat and not a metronome click.
        page(menu.get(), 0, a -> a instanceof MenuAdapter && ((MenuAdapter) a).type == 0).getChildAt(0).performClick();
        returnToKit(menu);
        MediaPlayer player = ResourcePlayer.getInstance().player.o.mediaPlayer;

        ActivityController<PlayMenuActivity> again = openMenu();
        RecyclerView clicks = page(again.get(), 1, a -> a instanceof MenuAdapter && ((MenuAdapter) a).type == 1);
        ((MetronomePanel) ((ViewGroup) clicks.getParent()).getChildAt(0)).seekBar.setProgress(50);
        // The value is still stored even though a beat is playing.
        assertEquals(50, PreferenceManager.getDefaultSharedPreferences(app).getInt("MetronomeVolume", -1));
        // Both the player's gain and ResourcePlayer's volume stay at full, so the slider only
        // affects metronome clicks.
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0.001f);
        assertEquals(1f, ResourcePlayer.getInstance().volume, 0.001f);
    }

    @Test
    public void aDeviceSongIsListedAndPlaysLooping() {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // Ids 12 and 5 inserted with the titles out of order; sorted, Alpha comes first and Blue
        // second.
        MEDIA.add(new Object[]{12L, "Blue"});
        MEDIA.add(new Object[]{5L, "Alpha"});
        ActivityController<PlayMenuActivity> menu = openMenu();
        RecyclerView songs = page(menu.get(), 3, a -> a == menu.get().songsAdapter);
        waitFor(() -> songs.getAdapter().getItemCount() == 2);
        idle();
        assertEquals(Arrays.asList("Alpha", "Blue"), titles(songs));

        // Row 1 is Blue, whose id 12 is put at the end of the external-audio URI handed back as
        // customSoundPath.
        songs.getChildAt(1).findViewById(R.id.row_title).performClick();
        ResultData result = returnToKit(menu);
        assertTrue(result.customSound);
        String uri = "content://media/external/audio/media/12";
        assertEquals(uri, result.customSoundPath);
        assertPlaysLooping(ResourcePlayer.getInstance().player.o.mediaPlayer, uri);

        // A song whose file can't be opened leaves nothing playing
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse("content://media/external/audio/media/5")),
                new IOException("gone"));
        ActivityController<PlayMenuActivity> again = openMenu();
        RecyclerView listed = page(again.get(), 3, a -> a == again.get().songsAdapter);
        waitFor(() -> listed.getAdapter().getItemCount() == 2);
        idle();
        // Row 0 is Alpha, the song whose source now fails to open.
        listed.getChildAt(0).findViewById(R.id.row_title).performClick();
        returnToKit(again);
        assertFalse(ResourcePlayer.playing);
        // The failed start must leave neither a player nor the playing flag behind.
        assertNull(ResourcePlayer.getInstance().player);
    }

    @Test
    public void theSearchFiltersSongsAndFavouritesComeFirst() {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        MEDIA.add(new Object[]{1L, "Rock Anthem"});
        MEDIA.add(new Object[]{2L, "Blues Walk"});
        MEDIA.add(new Object[]{3L, "Hard rock"});
        ActivityController<PlayMenuActivity> menu = openMenu();
        RecyclerView songs = page(menu.get(), 3, a -> a == menu.get().songsAdapter);
        waitFor(() -> songs.getAdapter().getItemCount() == 3);
        idle();

        EditText search = menu.get().findViewById(R.id.song_search);
        // Upper-case ROCK matches "Rock Anthem" and "Hard rock" but not "Blues Walk", so the
        // filter ignores case.
        search.setText("ROCK");
        idle();
        // Within the filter, titles are in alphabetical order, so Hard rock comes before Rock
        // Anthem.
        assertEquals(Arrays.asList("Hard rock", "Rock Anthem"), titles(songs));

        // A starred song moves to the top, and the new list keeps the typed search.
        rowWithTitle(songs, "Rock Anthem").findViewById(R.id.song_favorite).performClick();
        // The star is written on a background thread and the list is rebuilt from that write, so
        // both the stored favourite and the new first item are polled.
        waitFor(() -> favourites().contains("Rock Anthem") && "Rock Anthem".equals(firstSong(menu.get())));
        idle();
        assertEquals(Arrays.asList("Rock Anthem", "Hard rock"), titles(songs));

        search.setText("");
        idle();
        // Clearing the search brings back all three songs with the starred one first and the
        // others in alphabetical order.
        assertEquals(Arrays.asList("Rock Anthem", "Blues Walk", "Hard rock"), titles(songs));
    }

    @Test
    public void aFavouriteSurvivesARescan() {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        MEDIA.add(new Object[]{1L, "One"});
        MEDIA.add(new Object[]{2L, "Two"});
        ActivityController<PlayMenuActivity> menu = openMenu();
        RecyclerView songs = page(menu.get(), 3, a -> a == menu.get().songsAdapter);
        waitFor(() -> songs.getAdapter().getItemCount() == 2);
        idle();
        rowWithTitle(songs, "Two").findViewById(R.id.song_favorite).performClick();
        waitFor(() -> favourites().equals(Collections.singletonList("Two")));
        // Back finishes the menu; the controller then runs the remaining lifecycle so the next
        // openMenu starts from a new instance.
        menu.get().findViewById(R.id.buttonBack).performClick();
        menu.pause().stop().destroy();

        // The media store now gives the song another id and holds a new one; opening the menu
        // scans again.
        MEDIA.clear();
        // Two comes back under id 9 in place of 2, so the favourite can only carry over by
        // matching the title.
        MEDIA.add(new Object[]{9L, "Two"});
        MEDIA.add(new Object[]{1L, "One"});
        MEDIA.add(new Object[]{4L, "Three"});
        ActivityController<PlayMenuActivity> again = openMenu();
        RecyclerView rescanned = page(again.get(), 3, a -> a == again.get().songsAdapter);
        waitFor(() -> rescanned.getAdapter().getItemCount() == 3);
        idle();
        // The favourite comes first, then the rest in alphabetical order: One before Three.
        assertEquals(Arrays.asList("Two", "One", "Three"), titles(rescanned));
        SongEntry two = (SongEntry) again.get().songsAdapter.items.get(0);
        // The entry takes the new id from the rescan while keeping its star.
        assertEquals(9L, two.id);
        assertTrue(two.toggled);
        assertEquals(Collections.singletonList("Two"), favourites());
    }

    @Test
    public void helpOpensTheMusicAppOrItsFallback() {
        PlayMenuActivity menu = openMenu().get();
        // Without the permission Dexter has started its own screen to ask for it.
        while (shadowOf(menu).getNextStartedActivity() != null) {
        }
        View help = menu.findViewById(R.id.buttonHelp);
        help.performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        // With activity checks off, the first choice is a main intent whose selector asks for the
        // music app category, started in a new task.
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.getSelector().hasCategory(Intent.CATEGORY_APP_MUSIC));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // No music app: the fallback does not resolve either, so nothing starts and no toast shows.
        shadowOf(app).checkActivities(true);
        help.performClick();
        idle();
        assertNull(shadowOf(menu).getNextStartedActivity());
        // An unresolved fallback neither starts anything nor shows a toast.
        assertNull(ShadowToast.getLatestToast());

        // A player for the device's audio takes the fallback.
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "1"), "audio/*");
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.packageName = "org.example.player";
        player.activityInfo.name = "org.example.player.Play";
        // The application info is reused from the app under test so the ResolveInfo is complete
        // enough to be started.
        player.activityInfo.applicationInfo = app.getApplicationInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, player);
        help.performClick();
        started = shadowOf(menu).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The started intent keeps the data and type the player was registered for.
        assertEquals(view.getData(), started.getData());
        assertEquals("audio/*", started.getType());
    }

    @Test
    public void backLeavesWithoutResultAndKeepsTheSoundOtherPausesStopIt() {
        ActivityController<PlayMenuActivity> menu = openMenu();
        page(menu.get(), 0, a -> a instanceof MenuAdapter && ((MenuAdapter) a).type == 0).getChildAt(0).performClick();
        returnToKit(menu);
        MediaPlayer player = ResourcePlayer.getInstance().player.o.mediaPlayer;

        ActivityController<PlayMenuActivity> again = openMenu();
        // Back finishes with RESULT_CANCELED and no result, so the kit's choice and its player
        // stay as they were.
        again.get().findViewById(R.id.buttonBack).performClick();
        assertTrue(again.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again.get()).getResultCode());
        again.pause().stop().destroy();
        idle();
        // Destroying after back leaves the beat playing.
        assertTrue(player.isPlaying());

        // Leaving the menu any other way (home, a call) stops the sound.
        ActivityController<PlayMenuActivity> third = openMenu();
        // Pausing without finishing, as when the user goes home or a call comes in, releases the
        // player and clears the playing flag.
        third.pause();
        idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(ResourcePlayer.playing);
    }

    @Test
    public void theShownTabIsRestoredNextTime() {
        ActivityController<PlayMenuActivity> menu = openMenu();
        ViewPager pager = menu.get().findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        // Moving to the Songs tab, which the next opening of the menu must show again.
        pager.setCurrentItem(3);
        idle();
        menu.get().findViewById(R.id.buttonBack).performClick();
        menu.pause().stop().destroy();

        ActivityController<PlayMenuActivity> again = openMenu();
        // The new menu is built from scratch and still opens on tab 3, so the last tab is stored
        // rather than kept by the old instance.
        assertEquals(3, ((ViewPager) again.get().findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** Opens the menu as the kit does (request 100) and starts it. */
    private ActivityController<PlayMenuActivity> openMenu() {
        // The kit's own method starts the menu for a result, so the intent and its extras are
        // exactly what the kit sends.
        kit.get().openPlayMenu();
        ShadowActivity.IntentForResult request = shadowOf(kit.get()).getNextStartedActivityForResult();
        // Request code 100 is what the kit expects back in onActivityResult; menuRequest keeps the
        // intent to pair with the result.
        assertEquals(100, request.requestCode);
        menuRequest = request.intent;
        // setup() takes the menu through create to visible, so its pager and lists exist when this
        // returns.
        ActivityController<PlayMenuActivity> menu = Robolectric.buildActivity(PlayMenuActivity.class, menuRequest).setup();
        idle();
        return menu;
    }

    /** The menu closes on its chosen result, which goes to the kit's onActivityResult. */
    private ResultData returnToKit(ActivityController<PlayMenuActivity> menu) {
        ShadowActivity shadow = shadowOf(menu.get());
        // A choice made in the menu must finish it with RESULT_OK, both of which are checked
        // before anything else.
        assertTrue(menu.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The menu is destroyed before the kit gets the result, the same order as when the menu
        // closes on a device.
        menu.pause().stop().destroy();
        // receiveResult routes the result to the kit's onActivityResult with the request it was
        // started for, and the idle then lets the kit start the sound.
        shadowOf(kit.get()).receiveResult(menuRequest, Activity.RESULT_OK, result);
        idle();
        // The choice travels as a serialized ResultData under the "intent_data" extra.
        return (ResultData) result.getSerializableExtra("intent_data");
    }

    private static void assertPlaysLooping(MediaPlayer player, String uri) {
        assertNotNull(player);
        assertEquals(Uri.parse(uri), shadowOf(player).getSourceUri());
        // STARTED together with isLooping means the sound was started and loops, not just
        // prepared.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());
    }

    /** Shows the tab at position and gives the list on it whose adapter matches. */
    private static RecyclerView page(PlayMenuActivity menu, int position, Predicate<RecyclerView.Adapter<?>> adapter) {
        ViewPager pager = menu.findViewById(R.id.viewPager);
        // Jumping without smooth scrolling lets the page's views be laid out by the idle that
        // follows.
        pager.setCurrentItem(position, false);
        idle();
        // Several pages can be attached at once, so the list is picked by its adapter rather than
        // by position.
        RecyclerView list = find(pager, adapter);
        assertNotNull("no list on page " + position, list);
        return list;
    }

    private static RecyclerView find(View view, Predicate<RecyclerView.Adapter<?>> adapter) {
        // Depth-first search: a matching RecyclerView is returned before its own children are
        // searched, and the first match in child order wins.
        if (view instanceof RecyclerView && adapter.test(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing matches; page turns that into a failed assertion that names the page.
        return null;
    }

    /** The titles of the rows laid out, top to bottom. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only rows currently laid out are read, not every adapter item, so long lists give a
        // prefix.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.row_title)).getText().toString());
        }
        return titles;
    }

    private static View rowWithTitle(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.row_title)).getText().toString())) {
                return row;
            }
        }
        // A missing title fails the test here rather than giving a null that would throw later.
        throw new AssertionError("no row " + title);
    }

    private static String firstSong(PlayMenuActivity menu) {
        List<?> items = menu.songsAdapter.items;
        // Null when the adapter is still empty, which keeps the waitFor in the search test
        // polling.
        return items.isEmpty() ? null : ((SongEntry) items.get(0)).title;
    }

    /** The titles stored as favourites. */
    private List<String> favourites() {
        List<String> titles = new ArrayList<>();
        // Read straight from the device_songs table, so the check does not depend on what the
        // adapter shows.
        try (Cursor cursor = AppDatabase.getInstance(app).query("SELECT title FROM device_songs WHERE isFavorite = 1", null)) {
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(0));
            }
        }
        return titles;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Background work (the scan, Room's live queries, the star's write) runs on real threads. */
    private static void waitFor(BooleanSupplier done) {
        // At most 400 rounds of 25 ms, about ten seconds, with the main looper drained each round
        // so results posted from other threads get delivered.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being ignored.
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Dexter keeps its instance (and a request in progress) in a static field. */
    private static void resetDexter() throws Exception {
        // Dexter has no public reset, so its private static instance is cleared by reflection; a
        // fresh one is made on its next use.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
