// Stand-in for the ads SDK's remote ads service: it keeps the initialization listener and the
// mediation adapter registered with it, and, having nothing to set up, reports initialization
// complete as soon as it is started.
package adsinit;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Pa;

public final class AdService {
    private InitCallback initListener;
    private Pa adapter;

    public void setInitListener(InitCallback listener) throws RemoteException {
        this.initListener = listener;
    }

    public void registerAdapter(Pa adapter) throws RemoteException {
        this.adapter = adapter;
    }

    void start() {
        if (initListener != null) {
            initListener.onInitialized();
        }
    }
}
