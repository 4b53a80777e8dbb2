// Stand-in for Play services' resolvable API exception: a failure whose Status holds a resolution
// intent (status.o) the caller may start.
package api;

import com.google.android.gms.common.api.Status;

public class ResolvableApiError extends ApiError {
    public ResolvableApiError(Status status) {
        super(status);
    }
}
