// Stand-in for the ads SDK's boolean configuration flag. a: initialize on the background
// executor; b: initialize on the fallback executor. Both are off, so the ads SDK initializes on
// the calling thread.
package com.google.android.gms.internal.ads;

public final class j8 {
    public static final j8 a = new j8(false);
    public static final j8 b = new j8(false);

    public final boolean value;

    public j8(boolean value) {
        this.value = value;
    }

    public Object t() {
        return value;
    }
}
