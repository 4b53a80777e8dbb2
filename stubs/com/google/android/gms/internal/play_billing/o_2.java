// Stand-in for the Play Billing library's logging and response-bundle helpers.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class o_2 {
    /** The level of the warnings the failure branches once wrote; only this read of it is left. */
    public static final int a = Log.WARN;

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** The response code in a store's answer; a missing answer or code is an error (6). */
    public static int a(String tag, Bundle response) {
        if (response == null) {
            Log.w(tag, "No response bundle from the store.");
            return 6;
        }
        // A missing RESPONSE_CODE gives 6 here; the billing library treats it as 0 (OK).
        return response.getInt("RESPONSE_CODE", 6);
    }

    /** The debug message in a store's answer, empty if there is none. */
    public static String c(String tag, Bundle response) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }
}
