/*
 * Shows each alert's message as a warning through the news fragment's onWarning.
 */
package app.news

import com.t2p.developer.BBQ.model.common.Alert

class AlertObserver(
    private val fragment: NewsFragment
) : (Alert) -> Unit {

    override fun invoke(alert: Alert) {

        this.fragment.onWarning(alert.message, 0)

    }

}
