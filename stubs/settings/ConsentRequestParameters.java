// Stand-in for the consent SDK's request parameters and their builder, in one class (also called
// requests.ConsentRequest): new ConsentRequestParameters(6) is the builder, new
// ConsentRequestParameters(builder) the parameters.
package settings;

public final class ConsentRequestParameters {
    // The under-age (child-directed) tag.
    public boolean childDirected;

    public ConsentRequestParameters(int kind) {
    }

    public ConsentRequestParameters(ConsentRequestParameters builder) {
        this.childDirected = builder.childDirected;
    }
}
