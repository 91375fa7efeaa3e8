// Stand-in for the ironSource mediation SDK (an ad service, not rebuilt): what an adapter reports
// of its integration.
package com.ironsource.mediationsdk;

public class IntegrationData {
    public final String name;
    public final String version;
    public String[] activities;

    public IntegrationData(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
