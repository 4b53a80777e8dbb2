// Stand-in for the media library's data request: the uri to read.
package datasource;

import android.net.Uri;

public final class SourceRequest {
    public final Uri uri;

    public SourceRequest(Uri uri) {
        this.uri = uri;
    }
}
