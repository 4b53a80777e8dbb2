// Stand-in for the consent SDK's factory of the form's web client. The stand-in form is a plain
// dialog with no web content, so nothing is built from these arguments.
package consent;

public final class FormClientFactory {
    public FormClientFactory(Factory application, Provider context, Provider executor, ConsentSettings settings,
            DelegateProvider form, Provider handler) {
    }
}
