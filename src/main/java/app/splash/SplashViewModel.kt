/*
 * Asks the app repository for version info and turns the answer into outcomes for the screen.
 * updateAvailable is posted true when a forced update applies to this client and false otherwise,
 * and an error response is posted as an alert event instead. showOnboarding and updateLink are set
 * before updateAvailable is posted, so an observer of it can read them.
 */
package app.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.BaseViewModel
import app.data.repository.app.AppRepository
import app.util.toAlert
import app.event.Event
import app.version.VersionParser
import com.t2p.developer.BBQ.model.common.State
import kotlinx.coroutines.launch
import kotlin.math.min

class SplashViewModel(
    private val appRepository: AppRepository
): BaseViewModel() {

    val updateAvailable = MutableLiveData<Boolean>()
    var showOnboarding = false

    /**
     * Only written in the forced-update branch, as the response link or an empty string when that
     * link is null.
     */
    var updateLink: String = ""

    fun callCheckVersionService() {
        viewModelScope.launch {
            // A null response posts nothing to either updateAvailable or alerts.
            appRepository.callCheckVersion()?.run {
                when(state) {
                    State.SUCCESS -> {
                        data?.let {
                            // True only when tutorials are reported (null counts as no) and
                            // onboarding is not completed yet.
                            showOnboarding = (it.hasTutorials ?: false) && !appRepository.isOnboardingCompleted()

                            if (it.isForceUpdate == true) {
                                val currentVersion = it.currentVersion ?: "0"
                                val clientVersion = "3.0.4"
                                // True when this client should be updated. It starts true and only
                                // the comparison below can clear it; a missing server version is
                                // compared as "0".
                                val hasOldClientVersion = clientVersion.run {
                                    var isOutdatedVersion = true

                                    val clientVersions = VersionParser.getMajor(clientVersion).split(".")
                                    val currentVersions = VersionParser.getMajor(currentVersion).split(".")

                                    // Numeric parts decide first; the pre-release tag only counts when they are all equal.
                                    run compare@{
                                        // Compares part by part over the shorter list only, so
                                        // extra trailing parts on either side are ignored, and a
                                        // part that is not a number counts as 0. For example,
                                        // client parts [3, 0, 4] against server parts [3, 1, 0]
                                        // stop at the second part (0 < 1) with the client still
                                        // outdated. Against [3, 0, 2], the third part (4 > 2)
                                        // clears the flag instead.
                                        for (i in 0 until min(currentVersions.size, clientVersions.size)) {
                                            val client = clientVersions.getOrNull(i)?.toIntOrNull() ?: 0
                                            val current = currentVersions.getOrNull(i)?.toIntOrNull() ?: 0

                                            when {
                                                client > current -> {
                                                    isOutdatedVersion = false
                                                    return@compare
                                                }
                                                client < current -> {
                                                    return@compare
                                                }
                                                else -> continue
                                            }
                                        }

                                        // Reached only when all compared parts are equal, and then
                                        // an untagged client is up to date whatever the server's
                                        // tag. A tagged client is up to date only if both minors
                                        // match the tag pattern, getPreRelease gives the same tag
                                        // for both, and the client's getPreReleaseNumber is not
                                        // lower than the server's.
                                        if (clientVersion.contains("-")) {
                                            val clientMinor = VersionParser.getMinor(clientVersion)
                                            if (clientMinor == null ||
                                                Regex("(^alpha|^a|^beta|^b|^sit|^s|^rc)([0-9]+)").find(clientMinor) == null ||
                                                !currentVersion.contains("-")
                                            ) {
                                                return@compare
                                            }
                                            val currentMinor = VersionParser.getMinor(currentVersion)
                                            if (currentMinor == null ||
                                                Regex("(^alpha|^a|^beta|^b|^sit|^s|^rc)([0-9]+)").find(currentMinor) == null ||
                                                VersionParser.getPreRelease(clientMinor) != VersionParser.getPreRelease(currentMinor) ||
                                                VersionParser.getPreReleaseNumber(clientMinor) < VersionParser.getPreReleaseNumber(currentMinor)
                                            ) {
                                                return@compare
                                            }
                                        }

                                        isOutdatedVersion = false
                                    }

                                    isOutdatedVersion
                                }

                                updateLink = it.link.orEmpty()
                                updateAvailable.value = hasOldClientVersion
                            } else {
                                updateAvailable.value = false
                            }
                        } ?: run {
                            updateAvailable.value = false
                        }
                    }
                    State.ERROR -> {
                        // An error response becomes an alert event through toAlert and leaves
                        // updateAvailable untouched. Any other state does nothing.
                        alerts.value = Event(
                            toAlert()
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
