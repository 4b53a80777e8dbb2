// Stand-in for the app-set id remote call: on the connected client it sends transaction 1 to the
// service with an AppSetIdCallbackStub, through which the service completes the task.
package availability;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.function.BiConsumer;

import api.ApiClient;
import api.ApiError;
import app.appset.AppSetIdClient;
import app.appset.AppSetIdCallbackStub;
import tasks.TaskSource;

public final class AppSetIdCall implements BiConsumer<ApiClient, TaskSource> {
    public final AppSetIdClient owner;

    public AppSetIdCall(AppSetIdClient owner) {
        this.owner = owner;
    }

    @Override
    public void accept(ApiClient client, TaskSource source) {
        v2.h_2 serviceClient = (v2.h_2) client;
        IBinder binder = serviceClient.service.asBinder();
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(serviceClient.u());
            data.writeStrongBinder(new AppSetIdCallbackStub(source));
            binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            source.task.setException(new ApiError(new Status(8, e.toString(), null, null)));
        } finally {
            data.recycle();
        }
    }
}
