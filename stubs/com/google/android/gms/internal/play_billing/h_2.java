// Stand-in for the Play Billing library's empty immutable list, reported as "no purchases".
package com.google.android.gms.internal.play_billing;

import java.util.Collections;

public final class h_2 {
    public static final e_2 q = e_2.o(Collections.emptyList());
}
