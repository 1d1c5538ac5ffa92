/*
 * Passes every refreshed push token to the injected repository tagged "update"; the message
 * callback has an empty body.
 */
package com.t2p.developer.BBQ.service.firebase

import app.data.repository.session.PushTokenRepository
import app.service.messaging.BaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject

class CloudMessagingService : BaseMessagingService() {

    /**
     * Must be injected before onNewToken runs, since reading a lateinit property before it is
     * assigned throws.
     */
    @Inject
    lateinit var mobileTokenRepository: PushTokenRepository

    override fun onNewToken(token: String) {
        mobileTokenRepository.updateMobileToken(token, "update")
    }

    override fun onMessageReceived(msg: RemoteMessage) {
    }
}
