/*
 * Retrofit declaration for GET promotion/privilege/{cardToken}, with cardToken URL-encoded into
 * the path. returnData is null or a list of Privileges.
 */
package app.network.api

import app.network.model.ApiResponse
import com.t2p.developer.BBQ.model.privilege.Privileges
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PrivilegeApi {

    @GET("promotion/privilege/{cardToken}")
    fun getPrivileges(
        @Path("cardToken") cardToken: String
    ): Deferred<Response<ApiResponse<List<Privileges>?>>>
}
