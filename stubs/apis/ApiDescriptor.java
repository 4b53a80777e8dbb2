// Stand-in for Play services' API descriptor: the API's name, the builder of its client and its client key.
package apis;

import builders.ClientBuilder;
import keys.ClientKey;

public final class ApiDescriptor {
    public final String name;
    public final ClientBuilder builder;
    public final ClientKey key;

    public ApiDescriptor(String name, ClientBuilder builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
