/*
 * Keeps the given IBinder as is and returns that same object from asBinder, adding no calls of its
 * own.
 */
package app.appset;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetServiceProxy
    implements IInterface
{

    public final IBinder binder;

    public AppSetServiceProxy(IBinder ibinder)
    {
        binder = ibinder;
    }

    @Override
    public final IBinder asBinder()
    {
        return binder;
    }
}
