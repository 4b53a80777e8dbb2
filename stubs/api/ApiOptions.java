// Stand-in for Play services' API options: what a caller hands to an API's client builder.
package api;

public interface ApiOptions {
    /** For APIs that take no options. */
    NoOptions NONE = new NoOptions();
}
