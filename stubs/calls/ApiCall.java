// Stand-in for Play services' built remote call (what CallBuilder.build() gives and runCall runs).
package calls;

import java.util.function.BiConsumer;

import api.ApiClient;
import availability.ServiceFeature;
import tasks.TaskSource;

public final class ApiCall {
    public final ServiceFeature[] features;
    public final BiConsumer<ApiClient, TaskSource> runner;
    public final boolean autoResolve;
    public final int methodKey;

    public ApiCall(ServiceFeature[] features, BiConsumer<ApiClient, TaskSource> runner, boolean autoResolve, int methodKey) {
        this.features = features;
        this.runner = runner;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
