/*
 * Room data access for privileges keyed by card number and brand id. It can observe the matching
 * rows, test whether any exist, or empty the table.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.t2p.developer.BBQ.model.privilege.Privilege

@Dao
abstract class PrivilegeDao {

    @Query("SELECT * FROM privileges WHERE cardNo = :cardNo AND brandId = :brandId")
    abstract fun loadPrivileges(cardNo: String, brandId: Int): LiveData<List<Privilege>?>

    /**
     * exists() yields 0 or 1, which is read back as false or true.
     */
    @Query("SELECT exists(SELECT * FROM privileges WHERE cardNo = :cardNo AND brandId = :brandId)")
    abstract fun hasPrivilege(cardNo: String, brandId: Int): Boolean

    /**
     * Removes every privilege for all cards and brands, not just one pair.
     */
    @Query("DELETE FROM privileges")
    abstract fun clear()

    abstract fun insertPrivileges(list: List<@JvmWildcard Privilege>)
}
