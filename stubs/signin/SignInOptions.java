// Stand-in for the options of Play services' sign-in API.
package signin;

import api.ApiOptions;

public class SignInOptions implements ApiOptions {
}
