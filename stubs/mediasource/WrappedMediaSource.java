// Stand-in for the media library's looping media source: the source it wraps plays in a loop.
package mediasource;

public final class WrappedMediaSource {
    public final UriMediaSource source;

    public WrappedMediaSource(UriMediaSource source) {
        this.source = source;
    }
}
