/*
 * Tracks which ServiceConnection objects were bound through it, so that an unbind can be matched
 * to the recorded bind. A single shared instance is created lazily and keeps a concurrent map in
 * which each recorded connection is mapped to itself. bindConnection first checks the target
 * package, records the connection, then binds, and drops the record again if binding throws or
 * returns false. unbindConnection unbinds the recorded value and always drops its entry.
 * Connections of type H_2 bypass the map in both methods.
 */
package app.binding;

import A2.c;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import v2.H_2;
import v2.y_2;

public final class ServiceConnectionTracker
{
	public static volatile ServiceConnectionTracker instance = null;
	public static final Object lock = new Object();
	public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

	/**
	 * The volatile field lets the unlocked first check see a fully built instance, and the second
	 * check under the lock stops racing threads from creating two.
	 */
	public static ServiceConnectionTracker getInstance() {
		if (instance == null) {
			synchronized(lock) {
				if (instance == null) {
					instance = new ServiceConnectionTracker();
				}
			}
		}
		y_2.d(instance);
		return instance;
	}

	/**
	 * The exceptions listed here are swallowed, so unbinding a connection that is not bound does
	 * not reach the caller.
	 */
	public void unbindConnection(Context context, ServiceConnection connection) {
		if (!(connection instanceof H_2) && this.connections.containsKey(connection)) {
			try {
				ServiceConnection wrappedConnection = this.connections.get(connection);
				try {
					context.unbindService(wrappedConnection);
				} catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
				}
			} finally {
				// Removal sits in finally so the entry is dropped even when unbindService throws
				// something not caught here.
				this.connections.remove(connection);
			}
		} else {
			try {
				context.unbindService(connection);
			} catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
			}
		}
	}

	/**
	 * Returns false without binding when the target package's flags have bit 2097152 set; a null
	 * component skips that check.
	 */
	public boolean bindConnection(Context context, String caller, Intent service, ServiceConnection connection, int flags, Executor executor) {
		boolean isServiceBound = false;
		ComponentName component = service.getComponent();
		if (component != null) {
			String packageName = component.getPackageName();
			if ("com.google.android.gms".equals(packageName)) {
			}
			try {
				// A NameNotFoundException skips the flag check and binding goes ahead.
				ApplicationInfo appInfo = c.a(context).d(0, packageName);
				if ((appInfo.flags & 2097152) != 0) {
					isServiceBound = false;
					return isServiceBound;
				}
			} catch (PackageManager.NameNotFoundException e) {
			}
		}

		if (!(connection instanceof H_2)) {
			ServiceConnection previous;
			// The connection is recorded before binding so unbindConnection can find it; a second
			// bind with the same object leaves the existing entry in place.
			ServiceConnection wrap = previous = this.connections.putIfAbsent(connection, connection);
			if (previous != null && connection != wrap) {
				String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, caller, service.getAction());
			}

			if (executor == null) {
				executor = null;
			}

			try {
				// The Executor overload exists only from API 29; a null executor also takes the
				// flags-only call.
				if (Build.VERSION.SDK_INT >= 29 && executor != null) {
					isServiceBound = context.bindService(service, flags, executor, connection);
				} else {
					// For API < 29, service binding uses only the flags parameter, so an Executor cannot be passed directly.
					isServiceBound = context.bindService(service, connection, flags);
				}
			} catch (Throwable e) {
				// The two-argument remove drops the entry only while it still maps to this
				// connection, and the exception is rethrown unchanged.
				this.connections.remove(connection, connection);
				throw e;
			}

			// A failed bind leaves no record, so a later unbind takes the direct path.
			if (!isServiceBound) {
				this.connections.remove(connection, connection);
			}
		} else {
			if (executor == null) {
				executor = null;
			}

			if (Build.VERSION.SDK_INT >= 29 && executor != null) {
				isServiceBound = context.bindService(service, flags, executor, connection);
			} else {
				// For API < 29, service binding uses only the flags parameter, so an Executor cannot be passed directly.
				isServiceBound = context.bindService(service, connection, flags);
			}
		}

		return isServiceBound;
	}
}
