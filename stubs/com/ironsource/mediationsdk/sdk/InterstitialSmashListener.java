// Stand-in for the ironSource mediation SDK (an ad service, not rebuilt): the interstitial listener
// type, which the adapter takes but never calls.
package com.ironsource.mediationsdk.sdk;

public interface InterstitialSmashListener {
}
