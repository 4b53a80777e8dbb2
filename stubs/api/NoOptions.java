// Stand-in for Play services' "no options" value (ApiOptions.NONE).
package api;

public final class NoOptions implements ApiOptions {
    NoOptions() {
    }
}
