package app.sounds;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ReverbType {

    OFF(1),
    ROOM(2),
    HALL(3);

    /**
     * Keyed by code. A lookup of an unknown code returns null.
     */
    public static final Map BY_CODE;

    static {
        Map map = new HashMap<>();
        for (ReverbType t : values()) {
            map.put(t.code, t);
        }
        BY_CODE = Collections.unmodifiableMap(map);
    }

    public final int code;

    ReverbType(int code) {
        this.code = code;
    }
}
