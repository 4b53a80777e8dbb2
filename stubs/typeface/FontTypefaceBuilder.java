// Stand-in for AndroidX core's typeface builder: builds a Typeface from a fetched font file through
// the platform's Typeface.Builder.
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import provider.FontResult;

public class FontTypefaceBuilder {
    public static final FontTypefaceBuilder impl = new FontTypefaceBuilder();

    /** Builds from the first font in the given style; null when its file cannot be read. */
    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        // Uses only fonts[0], ignoring the other fonts and their weight and italic, unlike
        // AndroidX, which picks the best match for the style.
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            if (file == null) {
                return null;
            }
            Typeface typeface = new Typeface.Builder(file.getFileDescriptor()).build();
            return typeface == null ? null : Typeface.create(typeface, style);
        } catch (IOException e) {
            return null;
        }
    }
}
