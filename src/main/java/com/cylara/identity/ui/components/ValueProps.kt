package com.cylara.identity.ui.components

import com.cylara.identity.text.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.ui.providers.LocalImageOverrides
import com.cylara.identity.ui.providers.LocalTextOverrides
import org.koin.compose.koinInject

/**
 * Renders a list of value props (icon + text row).
 *
 * Content is sourced from [RemoteConfigDataSource.getValuePropsConfigRows].
 * When no rows are configured, falls back to [LocalTextOverrides]
 * combined positionally with [LocalImageOverrides].
 * Nothing is rendered when the value prop view is disabled.
 */
@Composable
fun renderValueProps(modifier: Modifier) {
    val remote = koinInject<RemoteConfigDataSource>()
    val textOverrides = LocalTextOverrides.current
    val imageOverrides = LocalImageOverrides.current

    // Remote rows are (text, imagePath) and are dropped when either is blank; fall back to textOverrides/imageOverrides lists.
    val props = remember {
        val fromRemote = remote.getValuePropsConfigRows().mapNotNull { row ->
            val text = row.text
            val imagePath = row.icon.src
            if (text.isNotBlank() && imagePath.isNotBlank()) text to imagePath else null
        }
        // Zip truncates to the shorter list, so extra texts or images without a partner are
        // dropped silently.
        if (fromRemote.isNotEmpty()) fromRemote
        else textOverrides?.valueProps.orEmpty().map { it.toString() }.zip(imageOverrides?.valueProps.orEmpty())
    }
    // Checked after the remember block, so the remote rows are read even when the view is
    // disabled.
    if (props.isEmpty() || !remote.isValuePropViewEnabled()) return
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        for ((text, imagePath) in props) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon
                IdentityLocalImage(
                    image = imagePath,
                    modifier = Modifier.size(40.dp),
                    contentDescription = null
                )
                // Text may contain markup, which toAnnotatedString turns into styled text.
                Text(
                    text = text.toAnnotatedString(),
                    modifier = Modifier.padding(start = 20.dp),
                    fontSize = 16.sp
                )
            }
        }
    }
}
