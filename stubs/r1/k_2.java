// Stand-in for the media player's seek map (obfuscated name): d() = seekable, g(timeUs) = the seek
// points for a time, h() = duration in microseconds.
package r1;

public interface k_2 {
    boolean d();

    i_2 g(long timeUs);

    long h();
}
