// Stand-in for a library container view that work is posted on; post() is View.post.
package executors;

import android.content.Context;
import android.widget.FrameLayout;

public class PostingView extends FrameLayout {
    public PostingView(Context context) {
        super(context);
    }
}
