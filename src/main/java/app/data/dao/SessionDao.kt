/*
 * Room access to current_session. The login token and logged-in flag can be read as LiveData to
 * observe, or as plain values read on the calling thread. Writes replace the session row, set the
 * flag, or empty the table.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.t2p.developer.BBQ.model.Session

@Dao
abstract class SessionDao {

    @get:Query("SELECT loginToken FROM current_session")
    abstract val tokenLiveData: LiveData<String?>

    @get:Query("SELECT loginToken FROM current_session")
    abstract val token: String?

    @get:Query("SELECT isLoggedIn FROM current_session")
    abstract val isLoggedInLiveData: LiveData<Boolean?>

    @get:Query("SELECT * FROM current_session")
    abstract val session: Session?

    @Query("SELECT isLoggedIn FROM current_session")
    abstract fun isLoggedIn(): Boolean

    /**
     * A row that clashes on a key or unique constraint is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun setSession(session: Session)

    /**
     * With no WHERE clause, every row in the table gets the new flag.
     */
    @Query("UPDATE current_session SET isLoggedIn = :isLoggedIn")
    abstract fun setLoggedIn(isLoggedIn: Boolean)

    @Query("DELETE FROM current_session")
    abstract fun clear()
}
