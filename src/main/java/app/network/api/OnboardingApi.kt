/*
 * Retrofit declaration for GET onboarding with no parameters. returnData may be null or a list of
 * Onboarding items.
 */
package app.network.api

import app.network.model.ApiResponse
import com.t2p.developer.BBQ.model.onboarding.Onboarding
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET

interface OnboardingApi {

    @GET("onboarding")
    fun getOnboarding(): Deferred<Response<ApiResponse<List<Onboarding>?>>>
}
