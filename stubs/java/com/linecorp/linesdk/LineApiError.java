// Stand-in for the LINE SDK 5.x class com.linecorp.linesdk.LineApiError (the SDK is not served here).
package com.linecorp.linesdk;

import java.io.Serializable;

public class LineApiError implements Serializable {
    private final String message;

    public LineApiError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
