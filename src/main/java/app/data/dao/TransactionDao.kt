package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.t2p.developer.BBQ.model.transaction.Transaction

@Dao
abstract class TransactionDao {

    @get:Query("SELECT * FROM transactions")
    abstract val transactionsPagingFactory: u.t.e.a<Int, Transaction>

    /**
     * exists() yields 1 or 0, so this is true once any transaction is stored.
     */
    @get:Query("SELECT exists(SELECT * FROM transactions)")
    abstract val hasTransactions: Boolean

    @Query("DELETE FROM transactions")
    abstract fun clear()
}
