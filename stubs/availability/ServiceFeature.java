// Stand-in for Play services' API feature: a named, versioned capability of the service.
package availability;

public final class ServiceFeature {
    public final String name;
    public final long version;

    public ServiceFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
