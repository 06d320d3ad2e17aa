// Stand-in for Voyager's LifecycleProvider (module voyager-lifecycle-kmp / voyager-jetpack): not served by
// the registry. Only the composable the app calls.
package cafe.adriel.voyager.jetpack

import androidx.compose.runtime.Composable

/**
 * Composes its content. The library's version scopes a lifecycle around the navigator; here
 * voyager-navigator-android already gives each screen its own lifecycle owner
 * (AndroidScreenLifecycleOwner), so the content is composed as it is.
 */
@Composable
fun LifecycleProvider(content: @Composable () -> Unit) {
    content()
}
