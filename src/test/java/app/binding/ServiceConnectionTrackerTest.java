/*
 * Tests ServiceConnectionTracker's bookkeeping under Robolectric: a successful bind records the
 * connection in connections and delivers the binder, an unbind drops the entry even when the
 * framework throws, and every failed bind, whether refused, declined or throwing, leaves no entry.
 * The tracker is a shared singleton, so each case uses a connection that no other case left
 * registered.
 */
package app.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceConnectionTrackerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * getInstance returns the one tracker, so entries left by one case would be visible to later
     * ones unless removed.
     */
    private final ServiceConnectionTracker tracker = ServiceConnectionTracker.getInstance();

    /** Remembers the binder it was connected with. */
    private static final class Recorder implements ServiceConnection {
        /**
         * Stays null until onServiceConnected runs, which needs the main looper to be idled.
         */
        IBinder binder;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder = null;
        }
    }

    @Test
    public void bindsAndUnbinds() {
        ComponentName component = new ComponentName(app.getPackageName(), "test.Service");
        Intent intent = new Intent("test.BIND").setComponent(component);
        Binder binder = new Binder();
        // Routes binds for this intent to the given component and binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
        Recorder connection = new Recorder();

        assertTrue(tracker.bindConnection(app, "test", intent, connection, Context.BIND_AUTO_CREATE, null));
        // The entry is added on bind, before the connection callback has run.
        assertTrue(tracker.connections.containsKey(connection));
        // The shadow delivers onServiceConnected on the main looper, so idling is needed before
        // the binder is set.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(binder, connection.binder);

        tracker.unbindConnection(app, connection);
        assertFalse(tracker.connections.containsKey(connection));
        // The tracker passed the unbind on to the framework, which recorded this connection.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));

        // An unbind the framework rejects is swallowed, and the entry is still dropped.
        Recorder second = new Recorder();
        assertTrue(tracker.bindConnection(app, "test", intent, second, Context.BIND_AUTO_CREATE, null));
        // From here on, unbindService throws IllegalArgumentException.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        tracker.unbindConnection(app, second);
        assertFalse(tracker.connections.containsKey(second));
        // A second unbind of a connection with no entry must not throw either.
        tracker.unbindConnection(app, second);
    }

    @Test
    public void failedBindsLeaveNoEntry() {
        // A stopped package is refused without binding.
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "test.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = "test.stopped";
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);
        Recorder connection = new Recorder();
        Intent toStopped = new Intent("test.BIND").setComponent(new ComponentName("test.stopped", "test.Service"));
        // Refused before bindService, so the shadow records no bound connection.
        assertFalse(tracker.bindConnection(app, "test", toStopped, connection, Context.BIND_AUTO_CREATE, null));
        assertFalse(tracker.connections.containsKey(connection));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        // A bind the framework turns down is unregistered again.
        shadowOf(app).declareActionUnbindable("test.UNBINDABLE");
        Intent unbindable = new Intent("test.UNBINDABLE").setPackage(app.getPackageName());
        assertFalse(tracker.bindConnection(app, "test", unbindable, connection, Context.BIND_AUTO_CREATE, null));
        // The same connection is reused here; it is free again because each failed bind left no
        // entry.
        assertFalse(tracker.connections.containsKey(connection));

        // A bind that throws is unregistered and the error passes on.
        SecurityException denied = new SecurityException("denied");
        shadowOf(app).setThrowInBindService(denied);
        try {
            Intent intent = new Intent("test.BIND").setPackage(app.getPackageName());
            tracker.bindConnection(app, "test", intent, connection, Context.BIND_AUTO_CREATE, null);
            fail("bind should throw");
        } catch (SecurityException e) {
            // assertSame shows that the tracker rethrows the very exception, not a wrapper.
            assertSame(denied, e);
        }
        assertFalse(tracker.connections.containsKey(connection));
        shadowOf(Looper.getMainLooper()).idle();
        // No binder ever arrives for a bind that threw.
        assertNull(connection.binder);
    }
}
