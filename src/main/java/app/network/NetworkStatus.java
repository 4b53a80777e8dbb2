/*
 * Holds a numeric state with a retry count and delay; fromConfig checks blocked, then suspended,
 * then inactive, and copies retries and delay only when none apply.
 */
package app.network;

import config.NetworkConfig;

public final class NetworkStatus {
    public int state;
    public int retries;
    public int delay;

    public NetworkStatus() {
        state = 0;
        delay = 0;
        retries = 0;
    }

    /**
     * A config that is both blocked and suspended yields state 3, with retries and delay left at
     * zero.
     */
    public static NetworkStatus fromConfig(NetworkConfig config) {
        if (config.blocked) {
            return new NetworkStatus(3, 0, 0);
        }
        if (config.suspended) {
            return new NetworkStatus(2, 0, 0);
        }
        if (config.inactive) {
            return new NetworkStatus(0, 0, 0);
        }
        return new NetworkStatus(1, config.retries, config.delay);
    }

    public boolean isBlocked() {
        return state == 3;
    }

    public NetworkStatus(int state, int retries, int delay) {
        this.state = state;
        this.retries = retries;
        this.delay = delay;
    }

    // Takes delay before retries, unlike the three-argument constructor; the flag is ignored.
    public NetworkStatus(int state, int delay, int retries, boolean unused) {
        this.state = state;
        this.delay = delay;
        this.retries = retries;
    }

    /**
     * The argument is not stored, so every field stays at zero.
     */
    public NetworkStatus(int unused) {}
}
