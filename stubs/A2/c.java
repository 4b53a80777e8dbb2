// Stand-in for Play services' package-manager wrapper (obfuscated name): a(context).d(flags, name)
// gives the named package's ApplicationInfo.
package A2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class c {
    public final Context context;

    public c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    public ApplicationInfo d(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
