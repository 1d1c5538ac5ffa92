// Stand-in for the LINE SDK 5.x class com.linecorp.linesdk.auth.LineAuthenticationConfig (the SDK is
// not served here): just the channel id.
package com.linecorp.linesdk.auth;

import java.io.Serializable;

public class LineAuthenticationConfig implements Serializable {
    private final String channelId;

    private LineAuthenticationConfig(Builder builder) {
        channelId = builder.channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public static class Builder {
        private final String channelId;

        public Builder(String channelId) {
            this.channelId = channelId;
        }

        public LineAuthenticationConfig build() {
            return new LineAuthenticationConfig(this);
        }
    }
}
