/*
 * Produces a NetworkStatus for a symbol using a supplied StatusReader.
 */
package app.network;

import android.content.Context;

public interface StatusResolver {
    NetworkStatus resolve(Context context, String symbol, StatusReader statusReader);
}
