/*
 * Tests AppSetIdClient under Robolectric: with no installed service version the task fails at once
 * without binding, and with a fake service bound to the start intent the task resolves to the id
 * the service sends, or to an ApiError built from its failure status.
 */
package app.appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiError;
import api.ResolvableApiError;
import appsetid.AppSetIdInfo;
import appsetid.AppSetIdParcel;
import availability.ServiceAvailability;
import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdClientTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The app-set service as the services package would run it: answers call 1 through the caller's callback. */
    private static final class FakeAppSetService extends Binder {
        /**
         * The status the next request is answered with; set before each request.
         */
        Status reply;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // Checks that the caller wrote the expected interface token, so a malformed request
            // throws instead of being answered.
            data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
            IBinder callback = data.readStrongBinder();
            Parcel answer = Parcel.obtain();
            try {
                answer.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
                // Each 1 before a parcelable marks it as present, following the AIDL layout for
                // non-null parcelables.
                answer.writeInt(1);
                this.reply.writeToParcel(answer, 0);
                answer.writeInt(1);
                new AppSetIdParcel("id-1", 1).writeToParcel(answer, 0);
                // Sent one-way, so no reply parcel is passed.
                callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
            } finally {
                answer.recycle();
            }
            return true;
        }
    }

    @After
    public void tearDown() {
        // installedVersion is static, so resetting it keeps one test's service version from
        // leaking into the next.
        ServiceAvailability.installedVersion = -1;
    }

    private PendingTask requestId() {
        PendingTask task = new AppSetIdClient(app, new ServiceAvailability()).getAppSetIdTask();
        // Idling the main looper delivers the service connection and the callback before the task
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    @Test
    public void failsWithItsOwnErrorWithoutTheService() {
        PendingTask task = new AppSetIdClient(app, new ServiceAvailability()).getAppSetIdTask();
        assertTrue(task.isComplete());
        // The failure carries status code 17 from the client itself, and no service connection was
        // opened.
        assertEquals(17, ((ApiError) task.getException()).status.m);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void givesTheIdTheServiceSends() {
        // With an installed version set, the client binds to the start intent instead of failing
        // at once.
        ServiceAvailability.installedVersion = 212800000;
        FakeAppSetService service = new FakeAppSetService();
        // The fake service is matched to this intent, which is targeted at the services package.
        Intent start = new Intent("com.google.android.gms.appset.service.START").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(start,
                new ComponentName("com.google.android.gms", "test.AppSetService"), service);

        service.reply = new Status(0, null, null, null);
        PendingTask task = requestId();
        assertTrue(task.isComplete());
        assertNull(task.getException());
        AppSetIdInfo info = (AppSetIdInfo) task.getResult();
        assertEquals("id-1", info.id);
        assertEquals(1, info.scope);

        // A failure status fails the task; one with a resolution can be resolved by the caller.
        service.reply = new Status(8, "internal", null, null);
        ApiError error = (ApiError) requestId().getException();
        // The status code the service sent, 8, is kept on the error unchanged.
        assertEquals(8, error.status.m);
        assertFalse(error instanceof ResolvableApiError);

        PendingIntent resolution = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        service.reply = new Status(6, null, resolution, null);
        assertTrue(requestId().getException() instanceof ResolvableApiError);
    }
}
