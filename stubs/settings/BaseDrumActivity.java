// Stand-in for the consent SDK's request parameters and their builder, one class under the name
// the first commit gives it (also called requests.ConsentRequest): new BaseDrumActivity(6) is the
// builder, new BaseDrumActivity(builder) the parameters.
package settings;

public final class BaseDrumActivity {
    // The under-age (child-directed) tag.
    public boolean childDirected;

    public BaseDrumActivity(int kind) {
    }

    public BaseDrumActivity(BaseDrumActivity builder) {
        this.childDirected = builder.childDirected;
    }
}
