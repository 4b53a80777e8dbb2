// Stand-in for AndroidX core's fetched-font info: the font file's uri and the provider's result
// code for it (0 = OK).
package provider;

import android.net.Uri;

public final class FontResult {
    public final Uri uri;
    public final int resultCode;

    public FontResult(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
