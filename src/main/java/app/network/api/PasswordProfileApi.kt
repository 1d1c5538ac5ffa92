/*
 * Retrofit declarations for card-scoped password and profile calls. Retrofit URL-encodes cardToken
 * and substitutes it into each path, and each body goes as JSON. Every call returns a Deferred
 * HTTP Response wrapping an ApiResponse.
 */
package app.network.api

import app.network.model.ApiResponse
import com.t2p.developer.BBQ.model.api.body.ConfirmPasswordBody
import com.t2p.developer.BBQ.model.api.body.UpdatePasswordBody
import com.t2p.developer.BBQ.model.api.body.UpdateProfileBody
import com.t2p.developer.BBQ.model.api.response.ConfirmPasswordResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST

interface PasswordProfileApi {

    @POST("password/confirm/{cardToken}")
    fun confirmPassword(
        @Path("cardToken") cardToken: String,
        @Body body: ConfirmPasswordBody
    ): Deferred<Response<ApiResponse<ConfirmPasswordResponse>>>

    /**
     * returnData is typed Any, so Gson fills it with generic maps, lists or primitives.
     */
    @POST("password/forceupdate/{cardToken}")
    fun forceUpdatePassword(
        @Path("cardToken") cardToken: String,
        @Body body: UpdatePasswordBody
    ): Deferred<Response<ApiResponse<Any>>>

    /**
     * Uses PUT, unlike the two POST calls above.
     */
    @PUT("profile/update/{cardToken}")
    fun updateProfile(
        @Path("cardToken") cardToken: String,
        @Body body: UpdateProfileBody
    ): Deferred<Response<ApiResponse<Any>>>
}
