// Stand-in for the ads SDK's configuration: flags.a(flag) reads a flag's value. The stand-in has
// no remote configuration, so each flag (a j8) has its default value.
package adsinit;

import com.google.android.gms.internal.ads.j8;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return ((j8) flag).t();
        }
    }
}
