/*
 * Plain JUnit test, with no Robolectric runner, for how NetworkStatus.fromConfig turns a
 * NetworkConfig's flags into a state, a retry count and a delay. The same config object is changed
 * step by step, so each call sees every flag set before it.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import config.NetworkConfig;

public class NetworkStatusTest {

    @Test
    public void fromConfigGivesTheStateOfAConfig() {
        NetworkConfig config = new NetworkConfig();
        config.retries = 3;
        config.delay = 500;

        // With no flag set, the state is 1 and the config's retries and delay pass through
        // unchanged.
        NetworkStatus open = NetworkStatus.fromConfig(config);
        assertEquals(1, open.state);
        assertEquals(3, open.retries);
        assertEquals(500, open.delay);
        assertFalse(open.isBlocked());

        // Each flag drops the retries and delay; blocked wins over suspended, suspended over inactive.
        config.inactive = true;
        // Flags are never cleared between calls. The state 2 result therefore comes with inactive
        // still true, and state 3 comes with both other flags true, which is how precedence shows.
        assertState(0, false, NetworkStatus.fromConfig(config));
        config.suspended = true;
        assertState(2, false, NetworkStatus.fromConfig(config));
        config.blocked = true;
        assertState(3, true, NetworkStatus.fromConfig(config));
    }

    /**
     * Every flagged state is expected to zero both retries and delay. Only blocked, state 3,
     * reports isBlocked.
     */
    private static void assertState(int state, boolean blocked, NetworkStatus status) {
        assertEquals(state, status.state);
        assertEquals(0, status.retries);
        assertEquals(0, status.delay);
        assertEquals(blocked, status.isBlocked());
    }
}
