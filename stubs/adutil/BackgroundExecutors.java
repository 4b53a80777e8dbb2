// Stand-in for the ads SDK's executors; Android's own AsyncTask pools do the work.
package adutil;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class BackgroundExecutors {
    public static final Executor bgExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor fallbackExecutor = AsyncTask.SERIAL_EXECUTOR;
}
