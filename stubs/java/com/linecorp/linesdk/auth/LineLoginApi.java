// Stand-in for the LINE SDK 5.x class com.linecorp.linesdk.auth.LineLoginApi (the SDK is not served
// here): the login intent opens the stand-in LineAuthenticationActivity, which answers at once.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

/**
 * This stub carries the login result as a Serializable intent extra, whereas the LINE SDK's result
 * classes are Parcelable.
 */
public class LineLoginApi {
    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return getLoginIntent(context, new LineAuthenticationConfig.Builder(channelId).build(), params);
    }

    public static Intent getLoginIntent(Context context, LineAuthenticationConfig config, LineAuthenticationParams params) {
        return new Intent(context, LineAuthenticationActivity.class)
                .putExtra(LineAuthenticationActivity.EXTRA_CONFIG, config)
                .putExtra(LineAuthenticationActivity.EXTRA_PARAMS, params);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        Object result = intent == null ? null : intent.getSerializableExtra(LineAuthenticationActivity.EXTRA_RESULT);
        return result instanceof LineLoginResult ? (LineLoginResult) result
                : new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, new LineApiError("Callback intent is null"));
    }
}
