// Stand-in for the options of a Play services API built as a ServiceClient.
package serviceoptions;

import api.ApiOptions;

public class ServiceOptions implements ApiOptions {
}
