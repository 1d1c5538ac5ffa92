package app.repository.session

import app.data.repository.BaseRepository
import app.livedata.NoOpCallback
import app.network.api.MobileTokenApi
import com.google.firebase.iid.FirebaseInstanceId
import com.t2p.developer.BBQ.model.api.body.UpdateMobileTokenBody
import g.f.a.c.i.c
import g.f.a.c.i.h
import g.f.a.c.i.j
import g.f.c.q.o

class PushTokenRepository(
    private val mobileTokenService: MobileTokenApi,
    private val sessionRepository: SessionRepository
) : BaseRepository() {

    /****************************************************************************************
     * Sync the mobile token with server
     ****************************************************************************************/
    private fun updateMobileToken(token: String?, action: String) {
        val hasSession = sessionRepository.hasSession()
        // Without a logged-in session there is no auth token to send, so nothing is synced.
        if (hasSession) {
            // Fire-and-forget: the response and any failure are dropped by NoOpCallback.
            mobileTokenService.updateMobileToken(
                sessionRepository.sessionDao.token,
                UpdateMobileTokenBody(action, token)
            ).enqueue(NoOpCallback())
        }
    }

    /****************************************************************************************
     * Sync the device's token with server
     ****************************************************************************************/
    fun syncToken() {
        // The token arrives later in the listener, so syncToken returns before any upload is
        // queued.
        FirebaseInstanceId.getInstance().h().b(j.a, object : c<o> {
            override fun a(task: h<o>) {
                if (task.m()) {
                    val token = task.i()?.a()
                    token.let {
                        // "update" is the action string sent in the request body.
                        updateMobileToken(it, "update")
                    }
                }
            }

        })
    }
}
