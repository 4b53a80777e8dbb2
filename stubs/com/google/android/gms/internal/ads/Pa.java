// Stand-in for the ads SDK's mediation adapter creator, registered with the ads service.
package com.google.android.gms.internal.ads;

public final class Pa {
}
