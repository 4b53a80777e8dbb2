// Stand-in for the consent SDK's factory of the form's web view. The stand-in form is a plain
// dialog with no web view, so nothing is built from these arguments.
package consent;

public final class FormViewFactory {
    public FormViewFactory(Provider context, FormClientFactory client) {
    }
}
