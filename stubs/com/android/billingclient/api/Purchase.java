// Stand-in for the Play Billing library's Purchase: the purchase JSON the store sent (a), the store's
// signature of it (b) and the parsed JSON (c).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
    }

    /** The product ids the purchase covers: the productIds list, or the single productId. */
    public List<String> a() {
        List<String> ids = new ArrayList<>();
        JSONArray list = c.optJSONArray("productIds");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                ids.add(list.optString(i));
            }
        } else if (c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }
}
