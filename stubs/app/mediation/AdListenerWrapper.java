// Stand-in for the ads SDK's mediation listener wrapper: forwards an adapter's ad events to the
// remote mediation listener (an ot whose n is that Wa).
package app.mediation;

import com.google.android.gms.internal.ads.Wa;
import com.google.android.gms.internal.ads.ot;

public class AdListenerWrapper extends ot {
    public AdListenerWrapper(Wa listener) {
        super(listener);
    }
}
