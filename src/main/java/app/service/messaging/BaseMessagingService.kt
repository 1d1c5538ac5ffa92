package app.service.messaging

import com.google.firebase.messaging.FirebaseMessagingService
import dagger.android.AndroidInjection

/**
 * Injects the service's fields before it starts, as dagger-android's DaggerService does.
 */
abstract class BaseMessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }
}
