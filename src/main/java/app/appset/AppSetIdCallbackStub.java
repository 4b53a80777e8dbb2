/*
 * Receives a Binder callback that carries a status and an optional app set ID parcel, and uses
 * them to complete a task with either the ID or an error. The constructor registers the stub under
 * an interface descriptor so that onTransact can check incoming data against it. onTransact first
 * reads the status and then the ID parcel, in the order the sender wrote them. It then calls
 * setResult or setException on callback.task.
 */
package app.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.ApiError;
import api.ResolvableApiError;

import appsetid.AppSetIdInfo;
import appsetid.AppSetIdParcel;

import tasks.TaskSource;

public final class AppSetIdCallbackStub extends Binder implements IInterface {
    public final TaskSource callback;

    public AppSetIdCallbackStub(TaskSource callback) {
        super();
        this.callback = callback;
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        AppSetIdInfo appSetId;
        // Codes above the user range are system transactions handled by Binder itself.
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface rejects a parcel that was not written for this descriptor before
            // any field is read from it.
            data.enforceInterface(getInterfaceDescriptor());
        }

        // Only transaction code 1 is handled here; any other code returns false, so Binder reports
        // it as unhandled.
        if (code != 1) {
            return false;
        }

        // Each parcelable comes after an int flag, where zero means null. The status must be read
        // before the ID parcel because both come from the same stream in sequence.
        Status status = (Status)
                ((data.readInt() == 0) ? null : (Status.CREATOR.createFromParcel(data)));

        Parcelable.Creator<AppSetIdParcel> creator = AppSetIdParcel.CREATOR;

        AppSetIdParcel appSetIdInfo = (AppSetIdParcel)
                ((data.readInt() == 0) ? null : (creator.createFromParcel(data)));

        // A null ID parcel gives a null result rather than an error, so a successful call can
        // still complete the task with null.
        if (appSetIdInfo != null) {
            appSetId = new AppSetIdInfo(appSetIdInfo.id, appSetIdInfo.scope);
        } else {
            appSetId = null;
        }

        // When m is zero or less, the task succeeds with the ID. A positive m fails the task with
        // an ApiError.
        if (status.m <= 0) {
            callback.task.setResult(appSetId);
        } else {
            ApiError error;
            // When o is non-null, the error becomes a ResolvableApiError; otherwise it is a plain
            // ApiError. Both wrap the same status.
            if (status.o != null) {
                error = new ResolvableApiError(status);
            } else {
                error = new ApiError(status);
            }

            callback.task.setException(error);
        }

        return true;
    }
}
