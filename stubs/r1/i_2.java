// Stand-in for the media player's seek points (obfuscated name): the point at or before the
// requested time and the one after it (the same point when there is only one).
package r1;

public final class i_2 {
    public final l_2 first;
    public final l_2 second;

    public i_2(l_2 first, l_2 second) {
        this.first = first;
        this.second = second;
    }
}
