package app.core

import app.event.Event
import com.t2p.developer.BBQ.model.common.Alert
import u.o.r
import u.o.x_2

/**
 * Every subclass gets one alerts holder typed to Event<Alert>.
 */
abstract class BaseViewModel: x_2() {
    override fun b() {
    }

    val alerts = r<Event<Alert>>()
}
