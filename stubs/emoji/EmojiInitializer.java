// Stand-in for the emoji library's initializer that CustomSoundsActivity builds at the end of
// onCreate with an EmojiConfig (kind 16); nothing reads it, so it only keeps what it was given.
package emoji;

import android.content.Context;

public final class EmojiInitializer {
    public final Context context;
    public final EmojiConfig config;

    public EmojiInitializer(Context context, EmojiConfig config) {
        this.context = context;
        this.config = config;
    }
}
