package app.network.api

import app.network.model.ApiResponse
import com.t2p.developer.BBQ.model.privilege.Privileges
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PrivilegeApi {

    /**
     * Retrofit URL-encodes cardToken before putting it into the path segment.
     */
    @GET("promotion/privilege/{cardToken}")
    fun getPrivileges(
        @Path("cardToken") cardToken: String
    ): s.a.e0<Response<ApiResponse<List<Privileges>?>>>
}
