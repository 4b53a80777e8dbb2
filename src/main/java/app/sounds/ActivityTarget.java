/*
 * Enumerates nine screen targets, each tagged with an activity class name; BY_ACTIVITY_NAME,
 * filled once when the enum loads, looks a constant up by that name.
 */
package app.sounds;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ActivityTarget {

    ROCK("RockActivity"),
    ROCK_DB("RockDbActivity"),
    ROCK_FULL("RockFullActivity"),
    METAL("MetalActivity"),
    METAL_DB("MetalDBActivity"),
    METAL_FULL("MetalFullActivity"),
    JAZZ_DB("JazzDBActivity"),
    JAZZ("JazzActivity"),
    ELECTRIC("HipHopDbActivity");

    public static final Map BY_ACTIVITY_NAME;

    static {
        Map map = new HashMap<>();
        // The names are all distinct, so each constant gets its own key; a name not listed gives
        // null from get.
        for (ActivityTarget t : values()) {
            map.put(t.activityName, t);
        }
        BY_ACTIVITY_NAME = Collections.unmodifiableMap(map);
    }

    public final String activityName;
    ActivityTarget(String activityName) {
        this.activityName = activityName;
    }
}
