// Stand-in for Play services' API exception: a failed call, carrying its Status.
package api;

import com.google.android.gms.common.api.Status;

public class ApiError extends Exception {
    public final Status status;

    public ApiError(Status status) {
        super(status.m + ": " + (status.n != null ? status.n : ""));
        this.status = status;
    }
}
