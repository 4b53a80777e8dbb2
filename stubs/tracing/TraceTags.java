// Stand-in for the trace-tag bits a library checks around its trace sections (read only).
package tracing;

public final class TraceTags {
    public static int flags;

    private TraceTags() {
    }
}
