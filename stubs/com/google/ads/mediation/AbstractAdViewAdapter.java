// Stand-in for the ads SDK's mediation adapter base; AdEventForwarder only takes it as a
// constructor argument.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
