/*
 * Writes the last refresh time, to the minute, into the fragment's label whenever the view model's
 * date changes. A null date leaves the label as it was.
 */
package app.home

import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_home.*
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class LatestFetchDateObserver<T: Any>(fragment: HomeFragment): Observer<T> {

    private val fragment: HomeFragment
    init {
        this.fragment = fragment
    }

    override fun onChanged(value: T) {
        val lastRefreshDate = value as LocalDateTime?
        if (null != lastRefreshDate) {
            // Seconds are dropped here, though the stored value carries them.
            fragment.tvLatestFetchingDate.text = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").format(lastRefreshDate) ?: ""
        }
    }

}
