// Stand-in for the ironSource mediation SDK (an ad service, not rebuilt): an error reported to it.
package com.ironsource.mediationsdk.utils;

public class IronSourceError {
    private final int mErrorCode;
    private final String mErrorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String toString() {
        return "error " + mErrorCode + ": " + mErrorMessage;
    }
}
