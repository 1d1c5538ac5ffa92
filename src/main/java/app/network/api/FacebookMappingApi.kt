/*
 * Retrofit declaration for POST facebook/mapping. The caller's access token goes in the
 * X-BBQ-ACCESS-TOKEN header and the MapFacebookBody goes as the request body. The reply comes back
 * wrapped in ApiResponse.
 */
package app.network.api

import app.network.model.ApiResponse
import com.t2p.developer.BBQ.model.api.body.MapFacebookBody
import com.t2p.developer.BBQ.model.api.response.MapFacebookResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FacebookMappingApi {

    @POST("facebook/mapping")
    fun mapFacebook(
        @Header("X-BBQ-ACCESS-TOKEN") accessToken: String,
        @Body body: MapFacebookBody
    ): Deferred<Response<ApiResponse<MapFacebookResponse>>>
}
