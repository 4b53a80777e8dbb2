// Stand-in for the media library's data source for this app's media: kind 0 reads a content or
// file uri, kind 1 a raw resource named "rawresource:///<id>". MediaPlayer does the reading;
// open() gives the uri in the form MediaPlayer reads.
package datasource;

import android.content.Context;
import android.net.Uri;

public final class RawSource {
    public final Context context;
    public final int kind;
    /** The uri opened, as MediaPlayer reads it. */
    public Uri uri;

    public RawSource(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final void open(SourceRequest request) {
        if (kind == 1) {
            // A raw resource of this app: MediaPlayer reads it through android.resource.
            uri = Uri.parse("android.resource://" + context.getPackageName() + "/"
                    + request.uri.getLastPathSegment());
        } else {
            uri = request.uri;
        }
    }
}
