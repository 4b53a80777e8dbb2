// Stand-in for AppCompat's delegate implementation as CustomSoundsActivity's inlined night-mode
// switch casts each open delegate to it; the real AppCompatDelegate does that work (see
// NightModeDelegate), so no instance is ever made.
package compat;

public abstract class AppNightModeDelegate extends NightModeDelegate {
    public abstract void applyDayNight(boolean allowRecreation, boolean force);
}
