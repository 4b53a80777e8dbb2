// Stand-in for the media library's default parser (extractor) set.
package defaults;

import parsing.ParserSet;

public final class ParserDefaults {
    public static final ParserSet defaultSet = new ParserSet();
}
