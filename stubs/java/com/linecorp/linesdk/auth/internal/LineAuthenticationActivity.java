// Stand-in for the LINE SDK's login activity (the SDK is not served here): no real sign-in; it answers
// at once with the LINE access token in system property line.token, or CANCEL when that is unset.
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;

public class LineAuthenticationActivity extends Activity {
    public static final String EXTRA_CONFIG = "authentication_config";
    public static final String EXTRA_PARAMS = "authentication_params";
    public static final String EXTRA_RESULT = "authentication_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = System.getProperty("line.token");
        LineAuthenticationParams params = (LineAuthenticationParams) getIntent().getSerializableExtra(EXTRA_PARAMS);
        LineLoginResult result = token == null
                ? new LineLoginResult(LineApiResponseCode.CANCEL, null, null)
                : new LineLoginResult(LineApiResponseCode.SUCCESS, new LineCredential(
                        new LineAccessToken(token, 30L * 24 * 3600 * 1000, System.currentTimeMillis()),
                        params == null ? null : params.getScopes()), null);
        setResult(token == null ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
        finish();
    }
}
