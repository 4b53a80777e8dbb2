// Stand-in for the media player's seek point (obfuscated name): a time and its byte position.
package r1;

public final class l_2 {
    public final long timeUs;
    public final long position;

    public l_2(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
