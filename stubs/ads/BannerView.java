// Stand-in for the ads SDK's banner view base: a plain, empty FrameLayout. b(request) loads a
// banner; loadedRequest is the request whose ad it shows (null until one loads).
package ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adload.AdLoadCallback;
import adrequest.AdRequest;

public class BannerView extends FrameLayout {
    public AdRequest loadedRequest;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only loadedRequest changes on load, once the post runs; unlike the SDK's banner, nothing is
     * drawn.
     */
    public final void b(final AdRequest request) {
        request.deliver(request, new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                loadedRequest = request;
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                loadedRequest = null;
            }
        });
    }
}
