/*
 * Renders a single-line city search field inside a rounded 56dp bar, with a search icon and a
 * clear button, and reports the query text through onSearchTextChanged. The query lives in a
 * saveable TextFieldValue. Focus-dependent behavior follows the hasFocus parameter rather than the
 * field's own focus events, which are only forwarded through onFocusChangedCallback. Whenever
 * hasFocus is false the query is wiped and an empty string is reported, so each new focus starts
 * from a blank search.
 */
package com.cylara.news.ui.locations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.cylara.news.ui.compose.theme.bodyStyle
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun SearchField(
    modifier: Modifier,
    onFocusChangedCallback: (FocusState?) -> Unit?,
    hasFocus: Boolean,
    onSearchTextChanged: ((String) -> Unit)?,
    textFieldFocusedState: MutableState<Boolean>
) {
    // The controller may be null when no software keyboard controller is available, hence the safe
    // call in onDone.
    val keyboard = LocalSoftwareKeyboardController.current
    val clearDescription = stringResource(R.string.clear)
    // TextFieldValue.Saver lets both text and selection survive configuration changes and
    // recreation from saved state.
    val searchQuery = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(
            TextFieldValue()
        )
    }

    // This runs on every composition in which hasFocus is false, not only on the change of focus.
    // So onSearchTextChanged receives "" repeatedly while the field is unfocused, and the saved
    // query is discarded.
    if (!hasFocus) {
        searchQuery.value = TextFieldValue()
        onSearchTextChanged?.invoke("")
    }

    val searchHint = stringResource(id = R.string.search_city_hint)
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        // RoundedCornerShape(26) takes a percentage of the shorter side, so at 56dp high the
        // corners are about 14.6dp. The end padding keeps the clear button off the edge.
        Row(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.greyscale002),
                    shape = RoundedCornerShape(26)
                )
                .height(56.dp)
                .fillMaxWidth(1f)
                .padding(end = 16.dp)
        ) {
            // Each edit stores the new value first and then reports only its text; Done hides the
            // keyboard and submits nothing. The caller's modifier sits after onFocusChanged and
            // before clearAndSetSemantics, which replaces the semantics below it with the hint as
            // the only description. The field is disabled whenever textFieldFocusedState is true.
            TextField(
                value = searchQuery.value,
                onValueChange = {
                    searchQuery.value = it
                    onSearchTextChanged?.invoke(it.text)
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    keyboard?.hide()
                }),
                textStyle = MaterialTheme.typography.bodyStyle(),
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .onFocusChanged { onFocusChangedCallback(it) }
                    .then(modifier)
                    .clearAndSetSemantics { contentDescription = searchHint },
                placeholder = { Text(text = searchHint) },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null,
                        tint = colorResource(id = if (hasFocus) R.color.linkColor else R.color.labelColorSecondary)
                    )
                },
                colors = TextFieldDefaults.colors(
                    focusedTextColor = colorResource(id = R.color.labelColorPrimary),
                    unfocusedTextColor = colorResource(id = R.color.labelColorPrimary),
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    cursorColor = colorResource(id = R.color.linkColor),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                enabled = !textFieldFocusedState.value,
                singleLine = true
            )
            // The clear button shows only when hasFocus is true and the query is non-empty. Its
            // own contentDescription is empty, so the spoken label comes from
            // clearAndSetSemantics.
            if (hasFocus && searchQuery.value.text.isNotEmpty()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_search_clear),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically)
                        .clip(shape = RoundedCornerShape(12))
                        .clickable {
                            // Resets text and selection, then reports the now-empty text, so
                            // listeners get "" just as when focus is lost.
                            searchQuery.value = TextFieldValue()
                            onSearchTextChanged?.invoke(searchQuery.value.text)
                        }
                        .clearAndSetSemantics { contentDescription = clearDescription }
                )
            }
        }
    }
}
