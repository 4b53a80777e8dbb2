// Stand-in for the Play Billing library's ProxyBillingActivity, which would show the store's purchase
// screen (BUY_INTENT). The stand-in store never hands one out (it takes no payment), so there is
// nothing to show: the activity closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
