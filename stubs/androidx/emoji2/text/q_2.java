// Stand-in for AndroidX emoji2's font-request metadata loader (obfuscated name; emoji2 is not on
// the classpath). TaskRunner kind 5 runs the load: m = context, o = the font request, t = the
// callback of the load under way, p = the lock that guards t. d() fetches the font through
// AndroidX core's FontsContractCompat; b() ends the load.
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import com.google.android.gms.internal.play_billing.C_2;

import provider.FontResult;

public class q_2 {
    public final Object p = new Object();
    public final Context m;
    public final FontRequest o;
    public C_2 t;

    public q_2(Context m, FontRequest o, C_2 t) {
        this.m = m;
        this.o = o;
        this.t = t;
    }

    /** The first font of the family the provider gives for the request. */
    public FontResult d() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult family = FontsContractCompat.fetchFonts(m, null, o);
        if (family.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + family.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = family.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FontResult(fonts[0].getUri(), fonts[0].getResultCode());
    }

    /** Ends the load: no later result is delivered. */
    public void b() {
        synchronized (p) {
            // Only the callback is cleared here; emoji2's cleanup also unregisters its content
            // observer, drops posted retries and shuts down its own executor.
            t = null;
        }
    }
}
