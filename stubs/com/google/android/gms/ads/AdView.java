// Stand-in for the ads SDK's banner AdView (the view in the screens' layouts): a plain view,
// see ads.BannerView. The stand-in banner never refreshes, so pause and resume have nothing to
// stop or restart; destroy drops the loaded ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import ads.BannerView;

public final class AdView extends BannerView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        loadedRequest = null;
    }
}
