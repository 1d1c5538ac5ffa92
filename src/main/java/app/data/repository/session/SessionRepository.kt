/*
 * Wraps SessionDao to store the logged-in session and report whether one exists;
 * PushTokenRepository reads both hasSession and the DAO's token.
 */
package app.data.repository.session

import app.data.dao.SessionDao
import app.data.repository.BaseRepository
import com.t2p.developer.BBQ.model.Session

class SessionRepository(
    val sessionDao: SessionDao
) : BaseRepository() {

    /****************************************************************************************
     * Save session
     ****************************************************************************************/
    fun saveSession(session: Session?) {
        // A null session is ignored, which leaves any stored session unchanged.
        if(session != null) {
            sessionDao.setSession(session)
        }
    }

    fun hasSession(): Boolean {
        // True when a session row is stored.
        return sessionDao.isLoggedIn()
    }
}
