/*
 * Checks that NbcFragment ties its view binding to the view's lifetime, using a subclass whose
 * binding wraps a plain FrameLayout and which records each intent handleIntent receives. The
 * fragment is added, detached and attached again with commitNow, so each lifecycle step has
 * finished before the asserts that follow it.
 */
package com.cylara.news

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NbcFragmentTest {

    /**
     * The smallest ViewBinding possible: its root is the frame it wraps, so assertSame can compare
     * it with fragment.view.
     */
    private class FrameBinding(private val frame: FrameLayout) : ViewBinding {
        override fun getRoot(): View = frame
    }

    /**
     * The factory ignores the container and attach arguments and builds a new frame on each call.
     */
    class TestFragment : NbcFragment<ViewBinding>({ inflater, _, _ -> FrameBinding(FrameLayout(inflater.context)) }) {
        val handled = mutableListOf<Intent>()

        override fun handleIntent(intent: Intent) {
            handled += intent
        }
    }

    @Test
    fun bindingLivesFromOnCreateViewToOnDestroyView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TestFragment()
        assertFalse(fragment.hasBinding())

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(fragment.hasBinding())
        assertSame(fragment.view, fragment.binding.root)
        val deepLink = Intent(Intent.ACTION_VIEW)
        // Only the non-null intent reaches handleIntent; the null one is dropped.
        fragment.onNewIntent(deepLink)
        fragment.onNewIntent(null)
        assertEquals(listOf(deepLink), fragment.handled)

        // Detaching destroys the view but keeps the fragment: the binding is gone, and a new
        // intent no longer reaches handleIntent, which would need it.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        assertNull(fragment.view)
        assertFalse(fragment.hasBinding())
        // Reading binding without a view throws IllegalStateException; runCatching captures it
        // instead of failing the test.
        assertTrue(runCatching { fragment.binding }.exceptionOrNull() is IllegalStateException)
        fragment.onNewIntent(Intent(Intent.ACTION_VIEW))
        assertEquals(1, fragment.handled.size)

        // A new view gets a new binding.
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertTrue(fragment.hasBinding())
        assertSame(fragment.view, fragment.binding.root)
    }
}
