// Stand-in for the ads SDK's web-view target type (obfuscated name); ll only checks a target is one.
package com.google.android.gms.internal.ads;

public interface df {
}
