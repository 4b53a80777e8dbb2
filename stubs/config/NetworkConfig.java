// Stand-in for a library's module-selection config read by NetworkStatus.fromConfig: three flags
// and the retry count and delay.
package config;

public final class NetworkConfig {
    public boolean blocked;
    public boolean suspended;
    public boolean inactive;
    public int retries;
    public int delay;
}
