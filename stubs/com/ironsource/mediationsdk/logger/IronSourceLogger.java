// Stand-in for the ironSource mediation SDK (an ad service, not rebuilt): the tags of adapter logs.
package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {
    public enum IronSourceTag {
        ADAPTER_API,
        INTERNAL
    }
}
