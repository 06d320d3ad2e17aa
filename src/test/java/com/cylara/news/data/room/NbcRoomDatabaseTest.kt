/*
 * Runs the location and recent-search DAOs of NbcRoomDatabase under a Robolectric application and
 * checks what each query returns after known inserts. All DAO work runs on one worker thread. The
 * steps build on each other, so counts and orders depend on the inserts that came before.
 */
package com.cylara.news.data.room

import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.model.room.Location
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NbcRoomDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun locationsAndRecentSearchesRoundTripThroughTheDaos() {
        // initialize must run before getInstance, which returns the instance set up here.
        NbcRoomDatabase.initialize(context)
        val database = NbcRoomDatabase.getInstance()

        onWorkerThread {
            // The database outlives the app of an earlier test in this JVM; start from a fresh install.
            database.clearAllTables()
            val locationDao = database.locationDao()
            // Mixed flags, so a swapped boolean column shows up as a difference.
            val home = Location(
                "TwcLocation 2", 1, 30.27, -97.74, "Austin", "78701", "US", "TX",
                true, false, true, true, true, false, "saved", 7L,
            )
            locationDao.insertLocation(home)
            assertEquals(home, locationDao.getLocation("TwcLocation 2"))
            // An unknown place id yields null rather than an error.
            assertNull(locationDao.getLocation("nowhere"))

            // Recent locations come newest first, without the newest one (it is the one on screen).
            locationDao.insert(arrayListOf(recent("r1", 100L), recent("r2", 300L), recent("r3", 200L)))
            // home is of kind "saved", so only the three recent rows are ranked. r2 (300) is
            // newest and left out, then r3 (200) comes before r1 (100).
            assertEquals(listOf("r3", "r1"), locationDao.getRecentLocations().map { it.placeId })

            // Selecting by place id leaves exactly that row selected.
            locationDao.selectByPlaceId("r2")
            assertEquals("r2", locationDao.getSelectedLocation()?.placeId)
            // Four rows in all: home plus the three recent ones.
            assertEquals(4, locationDao.getCount())

            val recentSearchDao = database.recentSearchDao()
            recentSearchDao.addSearch(RecentSearch("rain", 1L))
            recentSearchDao.addSearch(RecentSearch("snow", 2L))
            assertEquals(listOf("snow", "rain"), recentSearchDao.getAll()!!.map { it!!.text })
            assertEquals(RecentSearch("rain", 1L), recentSearchDao.findByQuery("rain"))

            // A new query over three stored ones drops only the oldest.
            recentSearchDao.addSearch(RecentSearch("fog", 3L))
            recentSearchDao.addSearch(RecentSearch("hail", 4L))
            // Once fog makes three entries, hail pushes out rain, the entry with the smallest
            // timestamp. The list stays newest first.
            assertEquals(listOf("hail", "fog", "snow"), recentSearchDao.getAll()!!.map { it!!.text })
        }
    }

    /**
     * Recent rows share fixed coordinates and flags and differ only in place id and addedWhen,
     * which decides their order.
     */
    private fun recent(placeId: String, addedWhen: Long) = Location(
        placeId, 0, 1.0, 2.0, placeId, "", "US", "", false, false, false, false, true, true,
        "recent", addedWhen,
    )

    /**
     * Room refuses blocking queries on the main thread, which is the test's thread here.
     */
    private fun onWorkerThread(block: () -> Unit) {
        val executor = Executors.newSingleThreadExecutor()
        try {
            executor.submit(block).get()
        } catch (e: ExecutionException) {
            // Unwraps the failure so an AssertionError from the block surfaces as itself, not
            // wrapped in ExecutionException. get() blocks until the block has finished.
            throw e.cause ?: e
        } finally {
            executor.shutdown()
        }
    }
}
