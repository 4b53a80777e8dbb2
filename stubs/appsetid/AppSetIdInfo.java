// Stand-in for the app-set id result handed to callers: the id and its scope.
package appsetid;

public final class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
