/*
 * Shows a settings-style row for a color that opens a dialog where the color is edited as hex
 * text. The row uses KitchenSinkComponentRow, with value as the title and label as the subtitle,
 * and a click sets showDialog. The dialog edits a draft string in text, which starts from color
 * through colorToHex. Each recomposition parses the draft with toColor to drive the swatch, the
 * error state and the Update button. Only Update passes the draft to onChange.
 */
package com.cylara.identity.ui.kitchen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.cylara.identity.ui.helpers.toColor
import com.cylara.identity.ui.kitchen.helpers.colorToHex

/**
 * value is only displayed, as the row title and the dialog title; the draft comes from color, and
 * onChange receives the text exactly as typed.
 */
@Composable
fun KitchenSinkColorInput(
    value: String, color: Color, onChange: (String) -> Unit, label: String?, modifier: Modifier = Modifier
) {
    // Dialog visibility starts false; Update, Cancel and outside dismissal all set it back to
    // false.
    val showDialog = remember { mutableStateOf(false) }
    // remember has no key, so on its own this would keep the first color's hex; the LaunchedEffect
    // below resyncs it.
    val text = remember {mutableStateOf(colorToHex(color.toArgb().toLong()))}

    // Keyed on color, so only a different color from the caller replaces the draft, and
    // recompositions with the same color keep edits.
    LaunchedEffect(color){
        text.value = colorToHex(color.toArgb().toLong())
    }

    KitchenSinkComponentRow(value, label, modifier.clickable { showDialog.value =true }) {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }

    if (showDialog.value) {
        // Dismissing outside the dialog or pressing Cancel closes it without calling onChange;
        // Update is enabled only while toColor parses the draft.
        AlertDialog(onDismissRequest = {showDialog.value = false},
            confirmButton = {
                Button(onClick = {
                    onChange(text.value)
                    showDialog.value = false
                }, enabled = text.value.toColor() != null, content = { Text("Update") })
            },
            dismissButton = {
                Button(onClick = { showDialog.value = false }, content = { Text("Cancel") })
            },
            title = { Text(value) },
            text = {
                Row(Modifier.fillMaxWidth(),verticalAlignment = Alignment.CenterVertically) {
                    // The swatch previews the draft, and text that fails to parse shows
                    // Transparent rather than the last valid color.
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .background(text.value.toColor() ?: Color.Transparent, shape = RectangleShape)
                    )
                    // isError uses the same toColor null check as Update's enabled flag, so
                    // invalid text is flagged while typing.
                    TextField(
                        value = text.value,
                        onValueChange = { text.value = it},
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .fillMaxWidth(),
                        label = { Text("Hex") },
                        isError = text.value.toColor() == null
                    )
                }
            },)
    }
}
