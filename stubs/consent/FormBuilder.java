// Stand-in for the consent SDK's consent-form builder: gives the form graph its component.
package consent;

public final class FormBuilder {
    public final ConsentComponent component;

    FormBuilder(ConsentComponent component) {
        this.component = component;
    }
}
