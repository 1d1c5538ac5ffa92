// Stand-in for the LINE SDK 5.x class com.linecorp.linesdk.Scope (the SDK is not served here):
// only the scope the app asks for.
package com.linecorp.linesdk;

import java.io.Serializable;

public class Scope implements Serializable {
    public static final Scope PROFILE = new Scope("profile");

    private final String code;

    protected Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
