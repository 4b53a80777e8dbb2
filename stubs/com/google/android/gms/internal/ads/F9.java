// Stand-in for the ads SDK's message handler (obfuscated name): l(target, params) handles one
// message for target.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface F9 {
    void l(Object target, Map map);
}
