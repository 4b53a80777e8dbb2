// Stand-in for Play services' availability check. The services are not rebuilt, so this answers as
// a device without them: checkAvailability gives 1 (service missing). A test may set installedVersion
// to pretend the services are installed at that version.
package availability;

import android.content.Context;

public class ServiceAvailability {
    /** Test-only: version of the pretended services package; below 0 means not installed. */
    public static long installedVersion = -1;

    /** 0 = available, 1 = service missing, 2 = installed version older than minVersion. */
    public int checkAvailability(Context context, int minVersion) {
        // context is ignored, unlike the real check, which looks at the services installed on the
        // device.
        if (installedVersion < 0) {
            return 1;
        }
        return installedVersion >= minVersion ? 0 : 2;
    }
}
