// Stand-in for Play services' call builder: collects what a remote call needs and builds the call.
package calls;

import java.util.function.BiConsumer;

import api.ApiClient;
import availability.ServiceFeature;
import tasks.TaskSource;

public final class CallBuilder {
    /** Features the service must offer. */
    public ServiceFeature[] features;
    /** Runs the call on the connected client and completes the task source. */
    public BiConsumer<ApiClient, TaskSource> runner;
    public boolean autoResolve = true;
    /** Key the call is logged under. */
    public int methodKey;

    public ApiCall build() {
        return new ApiCall(features, runner, autoResolve, methodKey);
    }
}
