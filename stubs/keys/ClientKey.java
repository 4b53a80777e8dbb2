// Stand-in for Play services' client key: an identity token naming one API's client.
package keys;

public final class ClientKey {
}
