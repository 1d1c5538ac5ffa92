/*
 * Bundles the session and transaction DAOs with the cards preference store into one holder for
 * local data.
 */
package app.data.local

import app.data.dao.SessionDao
import app.data.dao.TransactionDao
import app.data.preference.cards.CardsPreference

class LocalDataSource(
    val sessionDao: SessionDao,
    val transactionDao: TransactionDao,
    val cardsPreference: CardsPreference,
)
