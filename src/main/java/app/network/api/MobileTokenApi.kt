/*
 * Retrofit declaration for POST mobiletoken/update as a plain Call. Nothing is sent until the
 * caller executes or enqueues it, and Void discards the body.
 */
package app.network.api

import com.t2p.developer.BBQ.model.api.body.UpdateMobileTokenBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MobileTokenApi {

    @POST("mobiletoken/update")
    fun updateMobileToken(
        @Header("X-BBQ-ACCESS-TOKEN") accessToken: String,
        @Body body: UpdateMobileTokenBody
    ): Call<Void>
}
