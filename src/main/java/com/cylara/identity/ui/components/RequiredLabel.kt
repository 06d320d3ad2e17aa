/*
 * Shows a right-aligned, full-width required-field marker, or nothing at all when visible is
 * false.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.cylara.identity.ui.providers.LocalStrings

@Composable
internal fun RequiredLabel(
        visible: Boolean,
        modifier: Modifier = Modifier
    ) {
    val strings = LocalStrings.current
    if (visible){
        // The semantics block sets accessibilityText as the content description, separate from the
        // displayed value. The caller's modifier is chained after fillMaxWidth, so it applies on
        // top of the full-width constraint.
        Text(
            text = strings.dataInput.requiredLabel.value,

            modifier = Modifier
                .semantics { contentDescription = strings.dataInput.requiredLabel.accessibilityText }
                .fillMaxWidth()
                .then(modifier),


            /**
             * Text properties
             */
            textAlign = TextAlign.Right,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 12.sp
        )

    }

}
