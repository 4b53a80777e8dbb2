// Stand-in for Play services' per-API call settings; only the default is used.
package api;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();

    private ApiSettings() {
    }
}
