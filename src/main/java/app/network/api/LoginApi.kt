/*
 * Retrofit declarations for the login endpoints, each a POST whose reply is a Deferred HTTP
 * Response wrapping an ApiResponse. Non-2xx statuses arrive as a Response rather than an
 * exception, so callers check the HTTP status first and then returnCode.
 */
package app.network.api

import app.network.model.ApiResponse
import com.t2p.developer.BBQ.model.api.body.LoginBody
import com.t2p.developer.BBQ.model.api.body.LoginFacebookBody
import com.t2p.developer.BBQ.model.api.body.LoginLineBody
import com.t2p.developer.BBQ.model.api.body.RequestLoginBody
import com.t2p.developer.BBQ.model.api.response.LoginResponse
import com.t2p.developer.BBQ.model.api.response.RequestLoginResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginApi {

    /**
     * The only call here that sends no X-BBQ-ACCESS-TOKEN header, and its reply type differs from
     * the three logins.
     */
    @POST("request/login")
    fun requestLogin(
        @Body body: RequestLoginBody
    ): Deferred<Response<ApiResponse<RequestLoginResponse>>>

    @POST("mobile/basic/login")
    fun loginBasic(
        @Header("X-BBQ-ACCESS-TOKEN") accessToken: String,
        @Body body: LoginBody
    ): Deferred<Response<ApiResponse<LoginResponse>>>

    /**
     * The basic, Facebook and Line logins share the header, the mobile/ path prefix and the
     * LoginResponse reply. They differ only in path and body type.
     */
    @POST("mobile/facebook/login")
    fun loginFacebook(
        @Header("X-BBQ-ACCESS-TOKEN") accessToken: String,
        @Body body: LoginFacebookBody
    ): Deferred<Response<ApiResponse<LoginResponse>>>

    @POST("mobile/line/login")
    fun loginLine(
        @Header("X-BBQ-ACCESS-TOKEN") accessToken: String,
        @Body body: LoginLineBody
    ): Deferred<Response<ApiResponse<LoginResponse>>>
}
