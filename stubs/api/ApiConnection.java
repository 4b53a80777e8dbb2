// Stand-in for Play services' API entry object (one per API and options): runCall builds the API's
// client, connects it and runs the call once connected, completing the returned task.
package api;

import android.content.Context;

import apis.ApiDescriptor;
import calls.ApiCall;
import tasks.PendingTask;
import tasks.TaskSource;

public class ApiConnection {
    public final Context context;
    public final ApiDescriptor api;
    public final ApiOptions options;
    public final ApiSettings settings;

    public ApiConnection(Context context, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** method is the call's kind (0 = read); the task fails with the connection's Status if the service cannot be reached. */
    public final PendingTask runCall(int method, ApiCall call) {
        TaskSource source = new TaskSource();
        // A new client is built and connected for each call and method is ignored, whereas Play
        // services shares one connection per API and options.
        ApiClient client = api.builder.createClient(context, context.getMainLooper(), new H2.c(null, null), options,
                connected -> call.runner.accept(connected, source),
                status -> source.task.setException(new ApiError(status)));
        client.connect();
        return source.task;
    }
}
