// Stand-in for the MoPub SDK (an ad service, not rebuilt): told when initialization is done.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
