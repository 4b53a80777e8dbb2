// Stand-in for the consent SDK's settings object handed to the form client. The stand-in service
// has no settings to carry.
package consent;

public final class ConsentSettings {
}
