// Stand-in for the consent SDK's form response: present while the service has a form to show.
package consent;

public final class FormData {
}
