/*
 * Draws configured consent checkboxes and links without keeping any state of its own. The caller
 * owns the ticked map, receives each change through onToggle and each link tap through onLink, and
 * recomposes this with the updated map. While loading, the checkboxes are disabled and link taps
 * are ignored.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylara.identity.config.OptInsConfig
import com.cylara.identity.ui.modifier.testTag

/**
 * The opt-ins that the configuration shows on a form, one checkbox each (ticked from
 * [checked]), then its links (terms, privacy) as tappable texts.
 */
@Composable
fun ConfigOptIns(
    optIns: List<OptInsConfig.OptIn>,
    links: List<OptInsConfig.Link>,
    checked: Map<String, Boolean>,
    onToggle: (OptInsConfig.OptIn, Boolean) -> Unit,
    onLink: (OptInsConfig.Link) -> Unit,
    loading: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        // An identifier that is missing from checked, or mapped to false, shows unticked.
        optIns.forEach { optIn ->
            val isChecked = checked[optIn.identifier] == true
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The box does not tick itself; it shows the new state only once the caller's map
                // changes.
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = { onToggle(optIn, it) },
                    enabled = !loading,
                    modifier = Modifier.testTag("OptIn/" + optIn.identifier),
                )
                // A required opt-in gets an asterisk, so the text Terms is shown as Terms*.
                Text(optIn.text + if (optIn.required) "*" else "")
            }
        }
        // Links come after all the opt-ins, in list order; they stay visible while loading but
        // ignore taps.
        links.forEach { link ->
            Text(
                text = link.text,
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(enabled = !loading) { onLink(link) },
            )
        }
    }
}
