/*
 * Gives callers the AppSet ID as a PendingTask through the ApiConnection base class. Each call to
 * getAppSetIdTask first checks availability with the value 212800000. If that check returns 0, it
 * builds a call that AppSetIdCall runs and passes it to runCall. Otherwise it returns a task that
 * already holds an ApiError. The static API descriptor goes to the superclass constructor, and
 * static initialization sets it before any instance can be built.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import api.ApiConnection;
import api.ApiError;
import api.ApiOptions;
import api.ApiSettings;

import apis.ApiDescriptor;

import appsetid.AppSetFeatures;
import appsetid.AppSetIdProvider;

import availability.AppSetIdCall;
import availability.ServiceAvailability;
import availability.ServiceFeature;

import calls.CallBuilder;

import keys.ClientKey;

import tasks.PendingTask;

/**
 * Hands out the AppSet ID as a task. The API descriptor pairs this client with ClientFactory kind
 * 0.
 */
public final class AppSetIdClient extends ApiConnection implements AppSetIdProvider {

    /**
     * Built once when the class loads and shared by every client; the constructor passes it to
     * ApiConnection together with ApiOptions.NONE and ApiSettings.DEFAULT.
     */
    public static final ApiDescriptor API = new ApiDescriptor("AppSet.API", new ClientFactory(0), new ClientKey());

    public final Context context;

    /**
     * Used on every getAppSetIdTask call rather than once at construction, so each request sees
     * the availability at that moment.
     */
    public final ServiceAvailability apiAvailability;

    public AppSetIdClient(Context context, ServiceAvailability apiAvailability) {
        super(context, API, ApiOptions.NONE, ApiSettings.DEFAULT);
        this.context = context;
        this.apiAvailability = apiAvailability;
    }

    @Override
    public final PendingTask getAppSetIdTask() {

        // The call is made only when the availability check returns 0. Any other result gives back
        // a task that has already failed with status 17, and nothing is sent.
        if (apiAvailability.checkAvailability(context, 212800000) == 0) {

            CallBuilder builder = new CallBuilder();

            builder.features = new ServiceFeature[]{
                    AppSetFeatures.FEATURE
            };

            // The runner gets this client, so the call it builds is tied to this connection.
            builder.runner = new AppSetIdCall(this);
            builder.autoResolve = false;
            // The call carries its method key and the AppSet feature, and runs with autoResolve
            // off.
            builder.methodKey = 27601;

            // runCall gets 0 and the built call, and its task goes straight back to the caller.
            return runCall(0, builder.build());

        } else {

            // Services unavailable: hand back a task that has already failed.
            ApiError apiException =
                    new ApiError(
                            new Status(
                                    17,
                                    null,
                                    null,
                                    null
                            )
                    );

            // Callers get the same PendingTask type on both paths, so a missing service shows up
            // the same way as a failed call.
            PendingTask task =
                    new PendingTask();

            task.setException(apiException);

            return task;
        }
    }
}
