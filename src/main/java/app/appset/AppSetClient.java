package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import H2.c;
import api.ConnectionCallbacks;

public final class AppSetClient extends v2.h_2
{

    /**
     * Arguments pass to the base unchanged.
     */
    public AppSetClient(Context context, Looper looper, int i, c ocgevent, ConnectionCallbacks callbacks, api.ConnectionFailedListener failureListener)
    {
        super(context, looper, i, ocgevent, callbacks, failureListener);
    }

    // Minimum APK version of the service
    @Override
    public final int f()
    {
        return 0x0caf1200;
    }

    // API features of the service
    @Override
    public final availability.ServiceFeature[] q()
    {
        return appsetid.AppSetFeatures.FEATURES;
    }

    @Override
    public final boolean w()
    {
        return true;
    }

    // Wraps the service binder in a proxy, reusing a local interface when present
    @Override
    public final IInterface o(IBinder ibinder)
    {
        AppSetServiceProxy proxy;
        // A null binder yields a null proxy instead of an exception, so callers must check for it.
        if (ibinder == null)
        {
            proxy = null;
        } else
        {
            // The descriptor must match u() exactly. A binder from another process returns null
            // here, which fails the instanceof check and gets a fresh proxy.
            IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            if (iinterface instanceof AppSetServiceProxy)
            {
                proxy = (AppSetServiceProxy)iinterface;
            } else
            {
                proxy = new AppSetServiceProxy(ibinder);
            }
        }
        return proxy;
    }

    // Action that starts the service
    @Override
    public final String v()
    {
        return "com.google.android.gms.appset.service.START";
    }

    // Descriptor of the service interface
    @Override
    public final String u()
    {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }
}
