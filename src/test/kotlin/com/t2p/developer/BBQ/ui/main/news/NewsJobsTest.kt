/*
 * Robolectric tests that drive the news tab of MainActivity, a news item's details screen and the
 * full-screen image screen, against the JSON held by AppHost.server.data(), whose "news" array the
 * tests read and sometimes change. newsList opens MainActivity and waits until the first row is
 * bound. cachedIds reads the app's database file directly, so persisted rows can be compared with
 * shown rows. pullToRefresh fires the app's own refresh listener. The one test that changes the
 * server data puts the original array back in a finally block, so the other tests see the same
 * news.
 */
package com.t2p.developer.BBQ.ui.main.news

import android.app.Application
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.news.NewsAdapter
import app.start.AppHost
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.image.ViewImageActivity
import com.t2p.developer.BBQ.ui.main.MainActivity
import com.t2p.developer.BBQ.ui.main.news.details.NewsDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J21-J24: the news tab, a news item's details and its image full screen, against the CRM server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use reads the server's current JSON; the tests edit this object in place
     * to change what the app is later served.
     */
    private val data get() = AppHost.server.data()

    @Before
    fun boot() = AppHost.boot()

    /** The main screen with its news list loaded. */
    private fun newsList(): Pair<MainActivity, RecyclerView> {
        val main = AppHost.open(Intent(app, MainActivity::class.java)) as MainActivity
        val list = main.findViewById<RecyclerView>(R.id.rvNews)
        // Fails the test unless a row is bound at adapter position 0 within 5000 ms.
        assertTrue(AppHost.settle(5000) { list.findViewHolderForAdapterPosition(0) != null })
        return main to list
    }

    /** The news ids in the app's Room cache, newest first. */
    private fun cachedIds(): List<Long> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("food_passion.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT newsId FROM news ORDER BY announceDate DESC", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList()
            }
        }

    /** The list pulled down: the gesture ends in the refresh listener the app set on its refresher. */
    private fun pullToRefresh(list: View) {
        // Assumes the RecyclerView's direct parent is the SwipeRefreshLayout; any other parent
        // throws ClassCastException here.
        val refresher = list.parent as SwipeRefreshLayout
        // The spinner is set first, as the gesture would leave it. SwipeRefreshLayout has no
        // getter for its listener, so the private mListener field is read by reflection and called
        // directly.
        refresher.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun j21_newsTabListsPagesCachesRefreshesAndWarns() {
        val news = data.getAsJsonArray("news")
        // A deep copy is needed because the steps below edit `news` in place; the copy is what
        // gets restored.
        val saved = news.deepCopy()
        try {
            val (main, list) = newsList()
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Bar B Q Plaza", row.findViewById<TextView>(R.id.tvBrandLabel).text.toString())
            assertEquals(ContextCompat.getColor(app, R.color.bbq_plaza), row.findViewById<TextView>(R.id.tvBrandLabel).currentTextColor)
            assertEquals(news[0].asJsonObject.get("description").asString, row.findViewById<TextView>(R.id.tvNewsDescription).text.toString())
            // The server's dates have the form "2024-03-13 10:00:00" (see the item added below),
            // and the row shows them as day/month/year hour:minute.
            assertEquals("12/03/2024 10:00", row.findViewById<TextView>(R.id.tvAnnounceDate).text.toString())
            assertTrue(AppHost.settle(3000) {
                AppHost.imageLoaded(row.findViewById(R.id.ivBrandIcon)) && AppHost.imageLoaded(row.findViewById(R.id.ivNewsImage))
            })

            // scrolling to the end fetches the next pages, newest first, into the cache
            val shown = { (list.adapter as NewsAdapter).currentList!!.map { it?.newsId } }
            // Each attempt scrolls to the current last item so the next page loads. It passes once
            // the shown ids are exactly 1..n in order, and ascending ids are newest first here: id
            // 1 shows 12/03/2024 and id 2 shows 11/03/2024.
            assertTrue(AppHost.settle(8000) {
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                shown() == (1L..news.size()).toList()
            })
            // The cache is read ordered by announceDate descending, so this checks that every
            // shown row was stored in the same order.
            assertEquals(shown(), cachedIds())

            // pull to refresh: page one comes again over the cached rows (news 12 has left the server and stays cached)
            news.remove(news.size() - 1)
            // The new item 13 is dated 2024-03-13, a day newer than item 1, so it must land first;
            // the last server item, 12, was just removed.
            news.add(JsonObject().apply {
                addProperty("newsId", 13); addProperty("brandId", 3); addProperty("description", "Brand new")
                addProperty("image", "/images/news-13.png"); addProperty("announceDate", "2024-03-13 10:00:00")
            })
            list.scrollToPosition(0)
            AppHost.settle(200)
            pullToRefresh(list)
            assertTrue(AppHost.settle(5000) { cachedIds().firstOrNull() == 13L })
            // A refresh adds and updates rows but keeps cached rows that have left the server, so
            // all 13 remain: 13, then 1 through 12.
            assertEquals(listOf(13L) + (1L..12L), cachedIds())

            // an error: the warning snackbar on the main screen
            data.add("news", JsonPrimitive("out of order"))
            // "news" was just replaced by a plain string, so the server's answer cannot be read as
            // a list and the refresh fails.
            pullToRefresh(list)
            assertTrue(AppHost.settle(5000) { main.findViewById<TextView>(R.id.snackbar_text) != null })
            assertEquals(app.getString(R.string.error_server_error), main.findViewById<TextView>(R.id.snackbar_text).text.toString())
            // Two levels up from the message text is the snackbar's own layout, whose background
            // carries the warning colour.
            val bar = main.findViewById<TextView>(R.id.snackbar_text).parent.parent as View
            assertEquals(ContextCompat.getColor(app, R.color.danger), (bar.background as ColorDrawable).color)
        } finally {
            // JsonObject.add replaces the existing "news" member, so the untouched copy is served
            // again.
            data.add("news", saved)
        }
    }

    @Test
    fun j22_tappingARowOpensItsDetails() {
        val (_, list) = newsList()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val details = AppHost.nextStarted()!!
        assertEquals(NewsDetailsActivity::class.java.name, details.component!!.className)
        // A default of 0 makes a missing extra fail the check. Position 1 holds id 2, because rows
        // are ids 1..n in order.
        assertEquals(2L, details.getLongExtra("newsId", 0))
    }

    @Test
    fun j23_detailsShowTheCachedItemAndOpenItsImage() {
        val item = data.getAsJsonArray("news")[1].asJsonObject
        // Loads the list first so that item 2 is in the cache before the details screen opens by
        // id alone.
        newsList()
        val details = AppHost.open(Intent(app, NewsDetailsActivity::class.java).putExtra("newsId", 2L))
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.vNewsContent).visibility)
        assertEquals("Charna", details.findViewById<TextView>(R.id.tvBrandLabel).text.toString())
        assertEquals(ContextCompat.getColor(app, R.color.charna), details.findViewById<TextView>(R.id.tvBrandLabel).currentTextColor)
        assertEquals(item.get("description").asString, details.findViewById<TextView>(R.id.tvNewsDescription).text.toString())
        assertEquals("11/03/2024 10:00", details.findViewById<TextView>(R.id.tvAnnounceDate).text.toString())
        val image = details.findViewById<ImageView>(R.id.ivNewsImage)
        assertTrue(AppHost.settle(3000) { AppHost.imageLoaded(image) })
        image.performClick()
        val view = AppHost.nextStarted()!!
        assertEquals(ViewImageActivity::class.java.name, view.component!!.className)
        // The expected URL is the server's origin (baseUrl cut before "/api/") followed by the
        // item's relative image path.
        assertEquals(AppHost.server.baseUrl().substringBefore("/api/") + item.get("image").asString, view.getStringExtra("imageUrl"))
    }

    @Test
    fun j24_viewImageFullScreenTogglesItsBarAndGoesBack() {
        val url = AppHost.server.baseUrl().substringBefore("/api/") + "/images/news-1.png"
        val view = AppHost.open(Intent(app, ViewImageActivity::class.java).putExtra("imageUrl", url))
        val image = view.findViewById<ImageView>(R.id.pvImage)
        val bar = view.findViewById<View>(R.id.appBar)
        assertTrue(AppHost.settle(3000) { AppHost.imageLoaded(image) })
        // The window flags must include FLAG_FULLSCREEN.
        assertTrue(view.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        // Each tap toggles the app bar: the first tap hides it, the second shows it again.
        image.performClick()
        assertEquals(View.GONE, bar.visibility)
        image.performClick()
        assertEquals(View.VISIBLE, bar.visibility)
        val back = ArrayList<View>()
        // The back button is found by its content description; single() also fails if there is
        // more than one such view.
        view.findViewById<View>(R.id.toolbar).findViewsWithText(back, app.getString(R.string.action_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        back.single().performClick()
        assertTrue(view.isFinishing)
    }

    @Test
    fun j24_recreatedViewImageKeepsItsImageBarAndBack() {
        val url = AppHost.server.baseUrl().substringBefore("/api/") + "/images/news-1.png"
        // recreate() rebuilds the activity as a configuration change would, so the checks below
        // run on the new instance.
        val view = org.robolectric.Robolectric.buildActivity(ViewImageActivity::class.java,
            Intent(app, ViewImageActivity::class.java).putExtra("imageUrl", url)).setup().recreate().get()
        val image = view.findViewById<ImageView>(R.id.pvImage)
        assertTrue(AppHost.settle(3000) { AppHost.imageLoaded(image) })
        image.performClick()
        assertEquals(View.GONE, view.findViewById<View>(R.id.appBar).visibility)
        val back = ArrayList<View>()
        view.findViewById<View>(R.id.toolbar).findViewsWithText(back, app.getString(R.string.action_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        back.single().performClick()
        assertTrue(view.isFinishing)
    }
}
