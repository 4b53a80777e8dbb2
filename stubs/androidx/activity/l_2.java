// Stand-in for AndroidX activity's fully-drawn reporter (obfuscated name; not in activity 1.0.0):
// b(host), posted as TaskRunner kind 4, runs the host's waiting callbacks once.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public final List<Runnable> pending = new ArrayList<>();

    public static void b(l_2 host) {
        List<Runnable> callbacks = new ArrayList<>(host.pending);
        host.pending.clear();
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }
}
