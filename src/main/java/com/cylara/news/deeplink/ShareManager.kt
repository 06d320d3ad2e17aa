/*
 * Caches one share link per networkObjectId for the five most recently used items; generation runs
 * on a background IO scope and stores its result in shareMap.
 */
package com.cylara.news.deeplink

import androidx.compose.runtime.internal.StabilityInferred
import com.cylara.news.player.ShareContent
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
@StabilityInferred(parameters = 0)
class ShareManager @Inject constructor(
    private val branchDelegate: DeeplinkAssist,
) {
    /**
     * coroutine context that uses [Dispatchers.IO] and [SupervisorJob]
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Access-ordered with a cap of five: with A to E stored and A just read, adding F evicts B.
     */
    val shareMap: MutableMap<String, String> = Collections.synchronizedMap(object : LinkedHashMap<String, String>(5, .75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, String>): Boolean {
            return size > 5
        }
    })

    fun generateShareUrl(content: ShareContent) {
        scope.launch(Dispatchers.IO) {
            val shareKey = content.networkObjectId
            // Reading the key also counts as an access, moving it away from eviction; a cached
            // value skips generation.
            if (shareMap[shareKey] != null) {
                // link already created
                return@launch
            }

            val savedValue = branchDelegate.generateLink(content).await()
            shareMap[shareKey] = savedValue
        }
    }
}
