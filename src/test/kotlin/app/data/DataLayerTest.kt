/*
 * Checks the app's DAOs against its Room database under Robolectric. setUp boots the app through
 * AppHost before asking for its component, and every test takes its DAO from that component. Rows
 * are written in shuffled order and read back through the queries or paging factories, so ordering
 * must come from the database. tearDown closes the database that appDatabaseProvider gives after
 * each test.
 */
package app.data

import androidx.room.paging.LimitOffsetDataSource
import app.di.AppComponent
import app.start.AppHost
import com.t2p.developer.BBQ.model.Session
import com.t2p.developer.BBQ.model.news.News
import com.t2p.developer.BBQ.model.privilege.Privilege
import com.t2p.developer.BBQ.model.transaction.SubTransaction
import com.t2p.developer.BBQ.model.transaction.Transaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * The app's database ("food_passion.db", built by AppDatabaseProvider through the app's AppComponent as
 * BaseApplication builds it): each DAO the screens page through, written with its insert method and read
 * back through the query or paging factory the screen uses.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var app: AppComponent

    @Before
    fun setUp() {
        AppHost.boot()
        app = AppHost.component()
    }

    @After
    fun tearDown() = app.appDatabaseProvider.get().close()

    @Test
    fun sessionTokenFlagAndClear() {
        val dao = app.sessionDaoProvider.get()
        // These checks assume the session table starts empty.
        assertNull(dao.token)
        assertFalse(dao.isLoggedIn())

        dao.setSession(Session(accessToken = "session-token-1", isFacebookMapping = false, serverTime = 42L))
        assertEquals("session-token-1", dao.token)
        assertTrue(dao.isLoggedIn())
        dao.setLoggedIn(true) // the Facebook-mapping flag the settings screen shows
        // The row has id 1 because autoGenerate numbers the first insert 1. setLoggedIn(true)
        // changed only isFacebookMapping; token and serverTime stay as written.
        assertEquals(Session(1L, "session-token-1", true, 42L), dao.session)

        dao.clear()
        assertNull(dao.token)
        assertFalse(dao.isLoggedIn())
    }

    @Test
    fun newsPagesNewestFirst() {
        val dao = app.newsDaoProvider.get()
        // Item n is dated January n, so date order matches id order and item 7 is newest.
        val news = (1..7).map { News(it.toLong(), it % 3 + 1, "Title $it", "Sub $it", "Text $it", "/images/news$it.png",
            LocalDateTime.of(2024, 1, it, 10, 30, 15)) }
        assertTrue(dao.isEmpty())
        dao.insertNews(news.shuffled())
        assertFalse(dao.isEmpty())

        val source = dao.getNewsPagingFactory().create() as LimitOffsetDataSource<News>
        assertEquals(7, source.countItems())
        // With seven rows, the first page of five holds items 7 to 3, and the page at offset 5
        // returns only the two left, items 2 and 1.
        assertEquals(news.reversed().take(5), source.loadRange(0, 5))
        assertEquals(news.reversed().drop(5), source.loadRange(5, 5))

        dao.clear()
        assertTrue(dao.isEmpty())
        assertEquals(0, (dao.getNewsPagingFactory().create() as LimitOffsetDataSource<News>).countItems())
    }

    @Test
    fun transactionsPageNewestFirstWithSubTransactions() {
        val dao = app.transactionDaoProvider.get()
        assertFalse(dao.hasTransactions())
        val subs = listOf(SubTransaction("Double points", 100), SubTransaction("Birthday", 20))
        // Only the first transaction carries sub-transactions; the others carry null, so the round
        // trip must keep both a list and null.
        val transactions = (1..3).map { Transaction(1000L + it, "Bill $it", "EARN", 1, "Bar B Q Plaza", 500L * it, 50L * it,
            LocalDateTime.of(2024, 2, it, 12, 0, 5), if (it == 1) subs else null) }
        dao.insertAll(transactions.shuffled())
        assertTrue(dao.hasTransactions())

        val source = dao.getTransactionsPagingFactory().create() as LimitOffsetDataSource<Transaction>
        // Asking for 10 rows returns all three, dated February 3, 2 and 1 in that order.
        assertEquals(transactions.reversed(), source.loadRange(0, 10))

        dao.clear()
        assertFalse(dao.hasTransactions())
    }

    @Test
    fun privilegesByCardAndBrand() {
        val dao = app.privilegeDaoProvider.get()
        val gold = "100000000001"
        fun privilege(id: Int, brand: Int, card: String, month: Int) = Privilege(id, brand, card, "Privilege $id", "About $id",
            100L * id, "/images/privilege$id.png", LocalDate.of(2024, month, 1), LocalDate.of(2030, 6, 30))
        val older = privilege(1, 1, gold, 1)
        val newer = privilege(2, 1, gold, 3)
        // The gold card gets brand 1 twice (ids 1 and 2) and brand 3 once (id 3). Id 4 is brand 1
        // on another card.
        dao.insertPrivileges(listOf(older, newer, privilege(3, 3, gold, 2), privilege(4, 1, "100000000003", 4)))

        assertTrue(dao.hasPrivilege(gold, 3))
        assertFalse(dao.hasPrivilege(gold, 9))
        // hasPrivilege matches card and brand together: brand 3 exists only under the gold card.
        assertFalse(dao.hasPrivilege("100000000003", 3))

        var rows: List<Privilege>? = null
        dao.loadPrivileges(gold, 1).observeForever { rows = it }
        // LiveData delivers asynchronously, so settle waits up to 3000 for the first emission.
        assertTrue(AppHost.settle(3000) { rows != null })
        // Only brand 1 of the gold card is returned, newer (March) before older (January). Ids 3
        // and 4 are left out by brand and by card.
        assertEquals(listOf(newer, older), rows)

        dao.clear()
        // The same observer receives an empty list after clear, with no new query made.
        assertTrue("the screen's list empties after clear", AppHost.settle(3000) { rows?.isEmpty() == true })
        assertFalse(dao.hasPrivilege(gold, 3))
    }
}
