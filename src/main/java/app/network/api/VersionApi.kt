/*
 * Retrofit declaration for GET version with no parameters. returnData may be absent, hence
 * Version?.
 */
package app.network.api

import app.network.model.ApiResponse
import com.t2p.developer.BBQ.model.version.Version
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET

interface VersionApi {

    @GET("version")
    fun getVersion(): Deferred<Response<ApiResponse<Version?>>>
}
