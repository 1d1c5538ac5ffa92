/*
 * Robolectric tests for the transactions screen. Before each test the app logs in as card
 * 100000000001, and the screen is opened from Home's toolbar icon. The tests then check the
 * screen's RecyclerView against the server's JSON data. The first two tests change that live data
 * while holding the server's lock, and their finally blocks undo the change so that later tests
 * see the seeded state. frame() moves the main looper on by one 16 ms frame, so rows are laid out
 * and bound before any test reads them.
 */
package com.t2p.developer.BBQ.ui.main.transactions

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.start.AppHost
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.t2p.developer.BBQ.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** Transactions job J38 for member M0001: gold card 100000000001 (12 transactions, 2 pages) and silver card 100000000002 (none). */
@RunWith(RobolectricTestRunner::class)
class TransactionsJobsTest {
    private lateinit var main: Activity
    private lateinit var screen: Activity

    @Before
    fun logIn() {
        AppHost.boot()
        main = AppHost.logIn("100000000001", "Passw0rd")
    }

    /** Taps the transactions icon in Home's toolbar for the card shown. */
    private fun openFromHome() {
        main.findViewById<View>(R.id.ivTransactions).performClick()
        // screen is only set here, so every helper below that reads screen needs openFromHome to
        // run first in each test.
        screen = AppHost.open(AppHost.nextStarted()!!)
    }

    private fun list() = screen.findViewById<RecyclerView>(R.id.rvTransactions)
    private fun count() = list().adapter!!.itemCount
    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so row(i)
     * throws for a row that is off screen or not yet bound; this is why frame() runs before rows
     * are read.
     */
    private fun row(i: Int) = list().findViewHolderForAdapterPosition(i)!!.itemView
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    private fun visible(id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    @Test
    fun j38PagesTheCardHistoryNewestFirstWithSubTransactions() {
        val transactions = AppHost.server.data().getAsJsonArray("transactions")
        // Dating the row today puts it first, because the list is newest first, and its date shows
        // as "Today". With the card's 12 seeded transactions this makes 13, which at ten a page is
        // two pages.
        val today = JsonParser.parseString("""{"transactionId":1090,"cardNo":"100000000001","transactionLabel":"Pocha Thonglor",
            "transactionType":"earn","brandId":5,"brandName":"Pocha","totalAmount":300,"points":30,"dateTime":"${LocalDate.now()} 09:05:00","subTransactions":[]}""")
        synchronized(AppHost.server) { transactions.add(today) }
        try {
            openFromHome()
            // 13 is reached only after the second page (rows 11 to 13) has loaded as well as the
            // first.
            assertTrue(AppHost.settle(5000) { count() == 13 }) // both pages of ten
            frame()
            assertEquals(listOf("Today", "09:05", "Pocha Thonglor", "Pocha", "300", "+30"),
                listOf(R.id.tvDate, R.id.tvTime, R.id.tvTransactionLabel, R.id.tvPlaceName, R.id.tvSpending, R.id.tvEarning).map { text(row(0), it) })
            val plaza = row(1)
            assertEquals(listOf("12/03/2024", "19:30", "Bar B Q Plaza Siam", "Bar B Q Plaza", "1,200", "+120"),
                listOf(R.id.tvDate, R.id.tvTime, R.id.tvTransactionLabel, R.id.tvPlaceName, R.id.tvSpending, R.id.tvEarning).map { text(plaza, it) })
            val subs = plaza.findViewById<ViewGroup>(R.id.vSubTransactions)
            assertEquals(listOf("Free drink -50", "Dessert -30"), (0 until subs.childCount).map {
                subs.getChildAt(it).let { sub -> text(sub, R.id.tvTransactionLabel) + " " + text(sub, R.id.tvTotalAmount) } })
            // The brand icon has to load before the tap below.
            assertTrue(AppHost.settle(3000) { AppHost.imageLoaded(plaza.findViewById(R.id.ivBrandIcon)) })
            plaza.findViewById<View>(R.id.vTransactionItem).performClick()
            assertTrue(plaza.findViewById<View>(R.id.tvTransactionLabel).isSelected)
            assertTrue(!visible(R.id.vNotFound) && !visible(R.id.vPlaceholder))

            // While the lock is held, the screen is seen in its cleared, waiting state: no rows,
            // with the placeholder shown.
            synchronized(AppHost.server) { // the server answers once the lock is let go
                transactions.remove(today)
                AppHost.pullDown(screen.findViewById(R.id.srlTransactionsRefresher))
                assertTrue(AppHost.settle(3000) { count() == 0 && visible(R.id.vPlaceholder) })
            }
            // After the refresh the removed row is gone, so the 12 seeded rows remain and Plaza
            // Siam moves up to row 0.
            assertTrue(AppHost.settle(5000) { count() == 12 && !visible(R.id.vPlaceholder) })
            frame()
            assertEquals("Bar B Q Plaza Siam", text(row(0), R.id.tvTransactionLabel))
        } finally {
            // Removing again covers a failure before the removal above; removing an element that
            // is not in the array does nothing.
            synchronized(AppHost.server) { transactions.remove(today) }
        }
    }

    @Test
    fun j38ARowScrolledIntoViewShowsOnlyItsOwnSubTransactions() {
        // The server leaves out an empty subTransactions, so only Bar B Q Plaza Siam (1001) has any.
        val bare = AppHost.server.data().getAsJsonArray("transactions").map { it.asJsonObject }
            .filter { it.getAsJsonArray("subTransactions").size() == 0 }
        // These are the rows whose subTransactions array is empty.
        synchronized(AppHost.server) { bare.forEach { it.remove("subTransactions") } }
        try {
            openFromHome()
            assertTrue(AppHost.settle(5000) { count() == 12 })
            frame()
            assertEquals(2, row(0).findViewById<ViewGroup>(R.id.vSubTransactions).childCount)
            // rows leaving the top are bound again to rows coming in below, none of which has sub-transactions
            val otherRowsSubs = { List(list().childCount) { list().getChildAt(it) }.filter { list().getChildAdapterPosition(it) != 0 }
                .map { it.findViewById<ViewGroup>(R.id.vSubTransactions).childCount }.sum() }
            // Scrolls 50 px a frame to the end of the list and checks the sum after each step.
            while (list().canScrollVertically(1)) { list().scrollBy(0, 50); frame(); assertEquals(0, otherRowsSubs()) }
            // Position 0 has left the screen, so rows really were recycled past it.
            assertTrue(list().findViewHolderForAdapterPosition(0) == null)
        } finally {
            // Puts an empty array back on the same objects that had it removed.
            synchronized(AppHost.server) { bare.forEach { it.add("subTransactions", JsonArray()) } }
        }
    }

    @Test
    fun j38ACardWithNoHistoryShowsNotFound() {
        // Page index 1 is the member's second card.
        main.findViewById<ViewPager>(R.id.cardPager).currentItem = 1 // the silver card
        AppHost.settle(500)
        openFromHome()
        assertTrue(AppHost.settle(5000) { visible(R.id.vNotFound) })
        // After more waiting, not-found must still show and the placeholder must not have come
        // back.
        AppHost.settle(500)
        assertTrue(visible(R.id.vNotFound) && !visible(R.id.vPlaceholder))
        assertEquals(0, count())
    }
}
