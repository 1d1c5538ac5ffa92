/*
 * View model that exposes the session repository as a property and adds nothing else.
 */
package app.main

import app.core.BaseViewModel
import app.data.repository.session.SessionRepository

class SessionViewModel(val sessionRepository: SessionRepository): BaseViewModel()
