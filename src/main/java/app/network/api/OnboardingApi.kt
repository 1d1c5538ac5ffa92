package app.network.api

import app.network.model.ApiResponse
import com.t2p.developer.BBQ.model.onboarding.Onboarding
import retrofit2.Response
import retrofit2.http.GET

interface OnboardingApi {

    /**
     * Both the returnData value and the list itself may be null.
     */
    @GET("onboarding")
    fun getOnboarding(): s.a.e0<Response<ApiResponse<List<Onboarding>?>>>
}
