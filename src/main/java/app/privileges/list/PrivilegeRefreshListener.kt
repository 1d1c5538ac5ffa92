/*
 * Handles the list's pull-to-refresh by fetching privileges in the background and replacing the
 * stored rows with the fetched ones. Each swipe runs a coroutine in the view model's scope, and a
 * shared Timestamps.lastRefreshTime drops swipes that come too close together. On success the DAO
 * table is cleared and refilled. The fragment's loadPrivileges observer then sees the new rows.
 * Results go to the fragment through the view model's LiveData: statusLiveData drives the spinner,
 * refreshSucceeded goes to PrivilegeListStateObserver, and alerts go to AlertHandler.
 */
package app.privileges.list

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.error.codes.ErrorCode.ApiUtils
import app.event.Event
import app.state.LoadState
import app.util.Timestamps
import app.util.toAlert
import com.t2p.developer.BBQ.model.common.State.ERROR
import com.t2p.developer.BBQ.model.common.State.SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivilegeRefreshListener(private val fragment: PrivilegeListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val viewModel = fragment.viewModel
        // Runs on IO because the DAO clear and insert calls here are made directly from this
        // coroutine.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Debounce
            if ((SystemClock.elapsedRealtime() - Timestamps.lastRefreshTime) < 5000L) {
                // For example, if the last refresh was at 10 000 ms, a swipe at 13 000 is skipped
                // (3 000 < 5 000), while a swipe at 15 000 goes ahead. FINISHED stops the spinner
                // that the swipe started.
                viewModel.statusLiveData.postValue(LoadState.FINISHED)
            } else {
                // Stamped before the request, so a failed request still starts the 5 s window.
                Timestamps.lastRefreshTime = SystemClock.elapsedRealtime()
                // postValue is used throughout instead of setting value, because this code runs on
                // an IO thread.
                viewModel.statusLiveData.postValue(LoadState.PROCESSING)

                // A null token is sent as an empty string rather than skipping the call.
                viewModel.cardToken.let { token ->
                    viewModel.privilegeRepository.callGetPrivileges(token ?: "")
                        ?.also { result ->
                            when (result.state) {
                                SUCCESS -> {
                                    // Cleared before inserting, so rows missing from this response
                                    // are dropped.
                                    viewModel.privilegeRepository.privilegeDao.clear()
                                    result.data?.let { data ->
                                        data.forEach { privileges ->
                                            privileges.privileges?.map { privilege ->
                                                privilege.cardNo = viewModel.cardNo
                                                // brandId comes from the enclosing group, not from
                                                // the privilege. Together with cardNo, it lets
                                                // loadPrivileges(cardNo, brandId) find these rows.
                                                privilege.brandId = privileges.brandId
                                                // The same objects are changed in place and
                                                // returned, so no copies are made.
                                                return@map privilege
                                            }?.let { list ->
                                                if (!list.isNullOrEmpty()) {
                                                    // Groups with a null or empty privilege list insert
                                                    // nothing.
                                                    viewModel.privilegeRepository.privilegeDao.insertPrivileges(
                                                        list
                                                    )
                                                }
                                            }
                                        }
                                        viewModel.apply {
                                            refreshSucceeded.postValue(true)
                                            statusLiveData.postValue(LoadState.FINISHED)
                                        }
                                    }
                                }

                                // An error keeps the existing rows, because clear only runs on
                                // success.
                                ERROR -> viewModel.apply {
                                    refreshSucceeded.postValue(false)
                                    // The alert is wrapped in an Event before it goes to the
                                    // fragment's SingleEventObserver.
                                    alerts.postValue(Event(result.toAlert()))
                                    statusLiveData.postValue(LoadState.FINISHED)
                                }

                                else -> { }
                            }
                        }
                    // Posted on every path, including a null result or another state, so the
                    // spinner always stops.
                    viewModel.statusLiveData.postValue(LoadState.FINISHED)
                }
            }
        }
    }
}
