// Stand-in for the media library's media source that reads a uri through a data-source factory.
// MediaPlayer picks its own parser, so the parser set is not kept.
package mediasource;

import android.net.Uri;

import datasource.SourceFactory;
import parsing.ParserSet;

public final class UriMediaSource {
    public final Uri uri;
    public final SourceFactory factory;

    public UriMediaSource(Uri uri, SourceFactory factory, ParserSet parsers) {
        this.uri = uri;
        this.factory = factory;
    }
}
