/*
 * Static lookup tables for the drum kits: pad label arrays, sound-id arrays laid out slot for slot
 * against those labels, preset names and icons, and the SOUNDS_KIT_n_REVERB_m aliases that pick
 * one id array per kit and reverb level. SoundManager loads the ids in these arrays and uses them
 * as keys when a pad is played, and its loadSound fills each second-bass key with the sample of a
 * first-bass id. Apart from lastStreamId, which SoundManager.playWithVolume reads and writes, the
 * class holds only fixed data.
 */
package app.sounds;

public abstract class DrumMaps {

    /**
     * Sixteen labels, the order used by every 16-slot id array below (the Single, Tom4a, Tom4b and
     * Fx1 to Fx3 arrays), so the id at slot i belongs to the pad labelled at i.
     */
    public static final String[] SNARE_NAMES_SINGLE_BASS = {
        "Snare", "RimShot", "Tom 1", "Tom 2", "Tom 3", "HiHat Open", "HiHat Close", "Bass",
        "SideStick", "Crash 1", "Crash 2", "Crash 3", "Ride", "Bell", "China", "Splash"
    };

    /**
     * Seventeen labels: the single-bass order with Bass split into Left Bass at 7 and Right Bass
     * at 8, which moves every later label up by one.
     */
    public static final String[] SNARE_NAMES_DOUBLE_BASS = {
        "Snare", "RimShot", "Tom 1", "Tom 2", "Tom 3", "HiHat Open", "HiHat Close", "Left Bass",
        "Right Bass", "SideStick", "Crash 1", "Crash 2", "Crash 3", "Ride", "Bell", "China",
        "Splash"
    };

    /**
     * Eighteen labels: the double-bass order with Tom 4 inserted at 5, so the hi-hats move to 6
     * and 7 and the basses to 8 and 9; the Extra id arrays follow this order.
     */
    public static final String[] SNARE_NAMES_TOM4 = {
        "Snare", "RimShot", "Tom 1", "Tom 2", "Tom 3", "Tom 4", "HiHat Open", "HiHat Close",
        "Left Bass", "Right Bass", "SideStick", "Crash 1", "Crash 2", "Crash 3", "Ride", "Bell",
        "China", "Splash"
    };

    /**
     * Seventeen labels: the double-bass order through SideStick at 9, then FX 1 and FX 2 at 10 and
     * 11, two crashes instead of three and no China; the Wide id arrays follow this order.
     */
    public static final String[] SNARE_NAMES_FX = {
        "Snare", "RimShot", "Tom 1", "Tom 2", "Tom 3", "HiHat Open", "HiHat Close", "Left Bass",
        "Right Bass", "SideStick", "FX 1", "FX 2", "Crash 1", "Crash 2", "Ride", "Bell", "Splash"
    };

    /**
     * Within one kit the three reverb arrays differ only in slots 0 to 4 and the bass slot; slots
     * 5, 6 and 8 onward hold the same ids in all three, so changing a shared pad means changing
     * each array.
     */
    public static final int[] soundIdsSnareSingle1 = new int[]{
        2131755130, 2131755123, 2131755143, 2131755152, 2131755163, 2131755073, 2131755070,
        2131755014, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122, 2131755017,
        2131755018, 2131755136
    };

    public static final int[] soundIdsRimSingle1 = new int[]{
        2131755132, 2131755125, 2131755145, 2131755154, 2131755165, 2131755073, 2131755070,
        2131755016, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122, 2131755017,
        2131755018, 2131755136
    };

    public static final int[] soundIdsSnareSingle2 = new int[]{
        2131755131, 2131755124, 2131755144, 2131755153, 2131755164, 2131755073, 2131755070,
        2131755015, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122, 2131755017,
        2131755018, 2131755136
    };

    /**
     * Each 17-slot double-bass array is a 16-slot array with one key inserted at slot 8; here that
     * is soundIdsSnareSingle1 plus 2131296743. SoundManager.loadSound also stores the pool id of
     * 2131755014, the slot-7 entry, under 2131296743, so both bass slots resolve to that sample
     * once it has loaded.
     */
    public static final int[] soundIdsSnareDouble1 = new int[]{
        2131755130, 2131755123, 2131755143, 2131755152, 2131755163, 2131755073, 2131755070,
        2131755014, 2131296743, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122,
        2131755017, 2131755018, 2131755136
    };

    public static final int[] soundIdsRimDouble1 = new int[]{
        2131755132, 2131755125, 2131755145, 2131755154, 2131755165, 2131755073, 2131755070,
        2131755016, 2131296745, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122,
        2131755017, 2131755018, 2131755136
    };

    public static final int[] soundIdsRimDouble2 = new int[]{
        2131755131, 2131755124, 2131755144, 2131755153, 2131755164, 2131755073, 2131755070,
        2131755015, 2131296744, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122,
        2131755017, 2131755018, 2131755136
    };

    /**
     * Same slot order as soundIdsSnareSingle1 and the same ids in slots 0 and 1, but other ids in
     * the tom slots 2 to 4 and the bass slot 7.
     */
    public static final int[] soundIdsSnareTom4a = new int[]{
        2131755130, 2131755123, 2131755137, 2131755146, 2131755155, 2131755073, 2131755070,
        2131755011, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122, 2131755017,
        2131755018, 2131755136
    };

    public static final int[] soundIdsRimTom4a = new int[]{
        2131755132, 2131755125, 2131755139, 2131755148, 2131755159, 2131755073, 2131755070,
        2131755013, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122, 2131755017,
        2131755018, 2131755136
    };

    public static final int[] soundIdsSnareTom4b = new int[]{
        2131755131, 2131755124, 2131755138, 2131755147, 2131755158, 2131755073, 2131755070,
        2131755012, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122, 2131755017,
        2131755018, 2131755136
    };

    /**
     * This is soundIdsSnareTom4a with 2131296743 inserted at slot 8; soundIdsRimTom4b and
     * soundIdsSnareTom4d extend soundIdsRimTom4a and soundIdsSnareTom4b the same way with
     * 2131296745 and 2131296744.
     */
    public static final int[] soundIdsSnareTom4c = new int[]{
        2131755130, 2131755123, 2131755137, 2131755146, 2131755155, 2131755073, 2131755070,
        2131755011, 2131296743, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122,
        2131755017, 2131755018, 2131755136
    };

    public static final int[] soundIdsRimTom4b = new int[]{
        2131755132, 2131755125, 2131755139, 2131755148, 2131755159, 2131755073, 2131755070,
        2131755013, 2131296745, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122,
        2131755017, 2131755018, 2131755136
    };

    public static final int[] soundIdsSnareTom4d = new int[]{
        2131755131, 2131755124, 2131755138, 2131755147, 2131755158, 2131755073, 2131755070,
        2131755012, 2131296744, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122,
        2131755017, 2131755018, 2131755136
    };

    /**
     * The Fx arrays share slots 5, 6 and 8 onward with the single-bass arrays; soundIdsSnareFx4,
     * soundIdsRimFx1 and soundIdsRimFx2 are Fx1, Fx2 and Fx3 with a second-bass key at slot 8.
     */
    public static final int[] soundIdsSnareFx1 = new int[]{
        2131755133, 2131755126, 2131755140, 2131755149, 2131755160, 2131755073, 2131755070,
        2131755008, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122, 2131755017,
        2131755018, 2131755136
    };

    public static final int[] soundIdsSnareFx2 = new int[]{
        2131755135, 2131755128, 2131755142, 2131755151, 2131755162, 2131755073, 2131755070,
        2131755010, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122, 2131755017,
        2131755018, 2131755136
    };

    public static final int[] soundIdsSnareFx3 = new int[]{
        2131755134, 2131755127, 2131755141, 2131755150, 2131755161, 2131755073, 2131755070,
        2131755009, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122, 2131755017,
        2131755018, 2131755136
    };

    public static final int[] soundIdsSnareFx4 = new int[]{
        2131755133, 2131755126, 2131755140, 2131755149, 2131755160, 2131755073, 2131755070,
        2131755008, 2131296743, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122,
        2131755017, 2131755018, 2131755136
    };

    public static final int[] soundIdsRimFx1 = new int[]{
        2131755135, 2131755128, 2131755142, 2131755151, 2131755162, 2131755073, 2131755070,
        2131755010, 2131296745, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122,
        2131755017, 2131755018, 2131755136
    };

    public static final int[] soundIdsRimFx2 = new int[]{
        2131755134, 2131755127, 2131755141, 2131755150, 2131755161, 2131755073, 2131755070,
        2131755009, 2131296744, 2131755129, 2131755021, 2131755023, 2131755024, 2131755122,
        2131755017, 2131755018, 2131755136
    };

    /**
     * Laid out by SNARE_NAMES_FX rather than the double-bass labels, so slots 10 and 11 hold ids
     * found in no other array here, and the crash ids sit at 12 and 13 instead of 10 and 11.
     */
    public static final int[] soundIdsSnareWide1 = new int[]{
        2131755046, 2131755042, 2131755049, 2131755052, 2131755055, 2131755073, 2131755070,
        2131755025, 2131296743, 2131755129, 2131755035, 2131755037, 2131755021, 2131755023,
        2131755032, 2131755031, 2131755136
    };

    public static final int[] soundIdsRimWide1 = new int[]{
        2131755048, 2131755044, 2131755051, 2131755054, 2131755057, 2131755073, 2131755070,
        2131755029, 2131296745, 2131755129, 2131755035, 2131755037, 2131755021, 2131755023,
        2131755032, 2131755031, 2131755136
    };

    public static final int[] soundIdsRimWide2 = new int[]{
        2131755047, 2131755043, 2131755050, 2131755053, 2131755056, 2131755073, 2131755070,
        2131755026, 2131296744, 2131755129, 2131755035, 2131755037, 2131755021, 2131755023,
        2131755032, 2131755031, 2131755136
    };

    /**
     * This is soundIdsSnareDouble1 with one id inserted at slot 5 for Tom 4; every Extra array
     * extends a 17-slot array this way, Extra2 starting from soundIdsSnareTom4c.
     */
    public static final int[] soundIdsSnareExtra1 = new int[]{
        2131755130, 2131755123, 2131755143, 2131755152, 2131755163, 2131755169, 2131755073,
        2131755070, 2131755014, 2131296743, 2131755129, 2131755021, 2131755023, 2131755024,
        2131755122, 2131755017, 2131755018, 2131755136
    };

    public static final int[] soundIdsRimExtra1 = new int[]{
        2131755132, 2131755125, 2131755145, 2131755154, 2131755165, 2131755171, 2131755073,
        2131755070, 2131755016, 2131296745, 2131755129, 2131755021, 2131755023, 2131755024,
        2131755122, 2131755017, 2131755018, 2131755136
    };

    public static final int[] soundIdsBassExtra1 = new int[]{
        2131755131, 2131755124, 2131755144, 2131755153, 2131755164, 2131755170, 2131755073,
        2131755070, 2131755015, 2131296744, 2131755129, 2131755021, 2131755023, 2131755024,
        2131755122, 2131755017, 2131755018, 2131755136
    };

    public static final int[] soundIdsSnareExtra2 = new int[]{
        2131755130, 2131755123, 2131755137, 2131755146, 2131755155, 2131755166, 2131755073,
        2131755070, 2131755011, 2131296743, 2131755129, 2131755021, 2131755023, 2131755024,
        2131755122, 2131755017, 2131755018, 2131755136
    };

    public static final int[] soundIdsRimExtra2 = new int[]{
        2131755132, 2131755125, 2131755139, 2131755148, 2131755159, 2131755168, 2131755073,
        2131755070, 2131755013, 2131296745, 2131755129, 2131755021, 2131755023, 2131755024,
        2131755122, 2131755017, 2131755018, 2131755136
    };

    public static final int[] soundIdsBassExtra2 = new int[]{
        2131755131, 2131755124, 2131755138, 2131755147, 2131755158, 2131755167, 2131755073,
        2131755070, 2131755012, 2131296744, 2131755129, 2131755021, 2131755023, 2131755024,
        2131755122, 2131755017, 2131755018, 2131755136
    };

    /**
     * Thirty-two ids, the same count as PRESET_NAMES; none of them appears in the pad arrays
     * above.
     */
    public static final int[] allKitSoundIds = new int[]{
        2131755078, 2131755077, 2131755076, 2131755062, 2131755081, 2131755080, 2131755079,
        2131755063, 2131755084, 2131755083, 2131755082, 2131755064, 2131755087, 2131755086,
        2131755085, 2131755065, 2131755090, 2131755089, 2131755088, 2131755066, 2131755093,
        2131755092, 2131755091, 2131755067, 2131755096, 2131755095, 2131755094, 2131755068,
        2131755099, 2131755098, 2131755097, 2131755069
    };

    /**
     * The four genres cycle, so entry i is genre i % 4 numbered i / 4 + 1: index 13 gives 13 % 4 =
     * 1, Metal, and 13 / 4 + 1 = 4, so Metal 4.
     */
    public static final String[] PRESET_NAMES = new String[]{
        "Rock 1", "Metal 1", "Blues/Jazz 1", "Electro 1", "Rock 2", "Metal 2", "Blues/Jazz 2", "Electro 2",
        "Rock 3", "Metal 3", "Blues/Jazz 3", "Electro 3", "Rock 4", "Metal 4", "Blues/Jazz 4", "Electro 4",
        "Rock 5", "Metal 5", "Blues/Jazz 5", "Electro 5", "Rock 6", "Metal 6", "Blues/Jazz 6", "Electro 6",
        "Rock 7", "Metal 7", "Blues/Jazz 7", "Electro 7", "Rock 8", "Metal 8", "Blues/Jazz 8", "Electro 8"
    };

    /**
     * Boxed Integer ids, 21 entries, none of which appears in the pad or preset sound arrays.
     */
    public static final Integer[] PRESET_ICON_IDS = new Integer[]{
        2131755115, 2131755116, 2131755117, 2131755118, 2131755119, 2131755120, 2131755100,
        2131755101, 2131755102, 2131755103, 2131755104, 2131755105, 2131755106, 2131755107,
        2131755108, 2131755109, 2131755110, 2131755111, 2131755112, 2131755113, 2131755114
    };

    // Stream of the last open hi-hat; a closing hi-hat stops it.
    public static int lastStreamId = 0;

    /**
     * Seventeen labels, with Main/Reset at 0 and the pads in another order than the SNARE_NAMES
     * arrays (SideStick at 3, Bass at 4), so an index here is not an index into those.
     */
    public static final String[] MAIN_KIT_NAMES = new String[]{
        "Main/Reset", "Snare", "RimShot", "SideStick", "Bass", "Tom 1", "Tom 2", "Tom 3",
        "HiHat Open", "HiHat Close", "Crash 1", "Crash 2", "Crash 3", "Splash", "Ride", "Bell", "China"
    };

    /**
     * Same 17 slots as MAIN_KIT_NAMES, except FX 1 at 12 and FX 2 at 16, where that list has Crash
     * 3 and China.
     */
    public static final String[] ALT_KIT_NAMES = new String[]{
        "Main/Reset", "Snare", "RimShot", "SideStick", "Bass", "Tom 1", "Tom 2", "Tom 3",
        "HiHat Open", "HiHat Close", "Crash 1", "Crash 2", "FX 1", "Splash", "Ride",
        "Bell", "FX 2"
    };

    /**
     * MAIN_KIT_NAMES with Tom4 inserted at 8, giving 18 labels and moving HiHat Open to 9.
     */
    public static final String[] PAD_KIT_NAMES = new String[]{
        "Main/Reset", "Snare", "RimShot", "SideStick", "Bass", "Tom 1", "Tom 2", "Tom 3",
        "Tom4", "HiHat Open", "HiHat Close", "Crash 1", "Crash 2", "Crash 3", "Splash", "Ride",
        "Bell", "China"
    };

    // The names CustomSoundsActivity reads: pad labels by kit ordinal, and each kit's pad sounds per
    // reverb ordinal (OFF, ROOM, HALL), as that kit preloads and plays them.
    public static final String[] PAD_NAMES = SNARE_NAMES_SINGLE_BASS, PAD_NAMES_KITS_1_4_6 = SNARE_NAMES_DOUBLE_BASS,
            PAD_NAMES_KITS_2_5 = SNARE_NAMES_TOM4, PAD_NAMES_KIT_8 = SNARE_NAMES_FX;
    /**
     * Each alias is the same array object as the table it names, so a write through either one
     * changes both. The lengths match the label arrays above: kits 0, 3 and 7 have 16 slots, kits
     * 1, 4, 6 and 8 have 17, and kits 2 and 5 have 18.
     */
    public static final int[] SOUNDS_KIT_0_REVERB_0 = soundIdsSnareSingle1, SOUNDS_KIT_0_REVERB_1 = soundIdsRimSingle1,
            SOUNDS_KIT_0_REVERB_2 = soundIdsSnareSingle2;
    public static final int[] SOUNDS_KIT_1_REVERB_0 = soundIdsSnareDouble1, SOUNDS_KIT_1_REVERB_1 = soundIdsRimDouble1,
            SOUNDS_KIT_1_REVERB_2 = soundIdsRimDouble2;
    public static final int[] SOUNDS_KIT_2_REVERB_0 = soundIdsSnareExtra1, SOUNDS_KIT_2_REVERB_1 = soundIdsRimExtra1,
            SOUNDS_KIT_2_REVERB_2 = soundIdsBassExtra1;
    public static final int[] SOUNDS_KIT_3_REVERB_0 = soundIdsSnareTom4a, SOUNDS_KIT_3_REVERB_1 = soundIdsRimTom4a,
            SOUNDS_KIT_3_REVERB_2 = soundIdsSnareTom4b;
    public static final int[] SOUNDS_KIT_4_REVERB_0 = soundIdsSnareTom4c, SOUNDS_KIT_4_REVERB_1 = soundIdsRimTom4b,
            SOUNDS_KIT_4_REVERB_2 = soundIdsSnareTom4d;
    public static final int[] SOUNDS_KIT_5_REVERB_0 = soundIdsSnareExtra2, SOUNDS_KIT_5_REVERB_1 = soundIdsRimExtra2,
            SOUNDS_KIT_5_REVERB_2 = soundIdsBassExtra2;
    public static final int[] SOUNDS_KIT_6_REVERB_0 = soundIdsSnareFx4, SOUNDS_KIT_6_REVERB_1 = soundIdsRimFx1,
            SOUNDS_KIT_6_REVERB_2 = soundIdsRimFx2;
    public static final int[] SOUNDS_KIT_7_REVERB_0 = soundIdsSnareFx1, SOUNDS_KIT_7_REVERB_1 = soundIdsSnareFx2,
            SOUNDS_KIT_7_REVERB_2 = soundIdsSnareFx3;
    /**
     * Kit 8 is the only kit built from the Wide arrays, and so the only one whose crash ids sit at
     * slots 12 and 13.
     */
    public static final int[] SOUNDS_KIT_8_REVERB_0 = soundIdsSnareWide1, SOUNDS_KIT_8_REVERB_1 = soundIdsRimWide1,
            SOUNDS_KIT_8_REVERB_2 = soundIdsRimWide2;
}
