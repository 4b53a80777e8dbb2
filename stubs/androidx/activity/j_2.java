// Stand-in for AndroidX activity's report-fully-drawn executor (obfuscated name; not in activity
// 1.0.0): n is the runnable waiting to run once (TaskRunner kind 3 runs and clears it).
package androidx.activity;

public class j_2 {
    public Runnable n;
}
