// Stand-in for the ads SDK's remote mediation listener (obfuscated name): c() = ad closed,
// q() = ad opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Wa {
    void c() throws RemoteException;

    void q() throws RemoteException;
}
