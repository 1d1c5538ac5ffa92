/*
 * Sends the device's Firebase push token to the server for the logged-in user. syncToken fetches
 * the current instance ID asynchronously and, on success, passes its token to updateMobileToken
 * with the "update" action. updateMobileToken sends nothing unless SessionRepository reports a
 * stored session, and it authenticates with the session DAO's token.
 */
package app.data.repository.session

import app.data.repository.BaseRepository
import app.livedata.NoOpCallback
import app.network.api.MobileTokenApi
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.t2p.developer.BBQ.model.api.body.UpdateMobileTokenBody

class PushTokenRepository(
    private val mobileTokenService: MobileTokenApi,
    private val sessionRepository: SessionRepository
) : BaseRepository() {

    /****************************************************************************************
     * Sync the mobile token with server
     ****************************************************************************************/
    fun updateMobileToken(token: String?, action: String) {
        // Without a session there is no auth token, so the sync is silently skipped.
        val hasSession = sessionRepository.hasSession()
        if (hasSession) {
            // A null session token or push token is sent as an empty string, and the response is
            // handed to NoOpCallback.
            mobileTokenService.updateMobileToken(
                sessionRepository.sessionDao.token ?: "",
                UpdateMobileTokenBody(action, token ?: "")
            ).enqueue(NoOpCallback())
        }
    }

    /****************************************************************************************
     * Sync the device's token with server
     ****************************************************************************************/
    fun syncToken() {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: Task<InstanceIdResult>) {
                // Failed lookups are dropped with no retry or logging.
                if (task.isSuccessful) {
                    val token = task.result?.token
                    token.let {
                        updateMobileToken(it, "update")
                    }
                }
            }

        })
    }
}
