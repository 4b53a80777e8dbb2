// Stand-in for AndroidX lifecycle's process lifecycle owner (obfuscated name): m counts started
// and n resumed activities, o and p record that pause and stop were dispatched, and r is its real
// LifecycleRegistry (TaskRunner kind 6 dispatches the delayed pause/stop on it).
package androidx.lifecycle;

public class F implements LifecycleOwner {
    /**
     * No method here updates these counters or the registry, unlike ProcessLifecycleOwner, whose
     * activity callbacks do.
     */
    public int m;
    public int n;
    public boolean o;
    public boolean p;
    public final LifecycleRegistry r = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return r;
    }
}
