package app.livedata

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Ignores both the response and the failure, so the outcome is dropped.
 */
class NoOpCallback : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {}
    override fun onFailure(call: Call<Any>, t: Throwable) {}
}
