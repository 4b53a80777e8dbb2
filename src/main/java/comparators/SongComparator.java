/*
 * Orders SongEntry values for Collections.sort, with a case-insensitive title comparison as the
 * last step for both kinds.
 */
package comparators;

import java.util.Comparator;

import songs.SongEntry;

/**
 * Song orders. Kind 1 (the scan) sorts by title, ignoring case; kind 2 (the list filter) puts
 * favourites first, then sorts by title.
 */
public final class SongComparator implements Comparator<SongEntry> {
    public final int kind;

    public SongComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(SongEntry a, SongEntry b) {
        // The toggle decides only when the flags differ. A toggled "b" comes before an untoggled
        // "A", while two toggled entries are ordered by title.
        if (kind == 2 && a.toggled != b.toggled) {
            return a.toggled ? -1 : 1;
        }
        // Throws NullPointerException if either title is null.
        return String.CASE_INSENSITIVE_ORDER.compare(a.title, b.title);
    }
}
