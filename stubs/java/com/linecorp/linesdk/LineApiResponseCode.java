// Stand-in for the LINE SDK 5.x enum com.linecorp.linesdk.LineApiResponseCode (the SDK is not served here).
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS, CANCEL, AUTHENTICATION_AGENT_ERROR, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR
}
