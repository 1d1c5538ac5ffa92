/*
 * Room access to the transactions table: a paged source over all rows, a check for whether any row
 * exists, and a full delete.
 */
package app.data.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.t2p.developer.BBQ.model.transaction.Transaction

@Dao
abstract class TransactionDao {

    @Query("SELECT * FROM transactions")
    abstract fun getTransactionsPagingFactory(): DataSource.Factory<Int, Transaction>

    /**
     * exists() yields 0 or 1, which maps to false or true.
     */
    @Query("SELECT exists(SELECT * FROM transactions)")
    abstract fun hasTransactions(): Boolean

    abstract fun insertAll(list: List<@JvmWildcard Transaction>)

    @Query("DELETE FROM transactions")
    abstract fun clear()
}
