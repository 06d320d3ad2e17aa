/*
 * Builds a checkbox row with a text label. IdentityCheckbox turns a plain string into a styled
 * annotated label and hands it to IdentityCheckboxLabeled. IdentityCheckboxLabeled lays out the
 * checkbox and a clickable label side by side, with test tags derived from one description. Both
 * the box and the label send toggles through onCheckedChange, and readOnly suppresses those
 * toggles in both places. Clicks on annotated spans go to onClick instead.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cylara.identity.ui.components.internal.IdentityCustomCheckbox
import com.cylara.identity.ui.modifier.testTag

@Composable
fun IdentityCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    text: String,
    enabled: Boolean = true,
    colors: CheckboxColors = IdentityCheckboxDefaults.checkboxColors(),
    textColor: Color = LocalContentColor.current,
    fontSize: TextUnit = 12.sp,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = LocalTextStyle.current,
    modifier: Modifier = Modifier,
) {
    // readOnly is fixed to false, so this variant always forwards toggles. onClick keeps its no-op
    // default, since a label built from a plain string carries no annotations.
    IdentityCheckboxLabeled(
        checked = checked,
        label = buildAnnotatedString {
            // Each line of the text becomes its own paragraph, so textAlign and lineHeight apply
            // to every line; for example, "a\nb" yields two paragraphs.
            text.lines().forEach {
                withStyle(
                    ParagraphStyle(
                        textAlign = textAlign,
                        lineHeight = lineHeight,
                    ),
                ) {
                    withStyle(
                        SpanStyle(
                            color = textColor,
                            fontSize = fontSize,
                        ),
                    ) {
                        append(it)
                        // A newline follows every line, including the last, so "a\nb" becomes
                        // "a\nb\n". An empty text becomes just "\n", which the label check below
                        // treats as blank.
                        append('\n')
                    }
                }
            }
        },
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        colors = colors,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        textStyle = textStyle,
        readOnly = false,
        modifier = modifier,
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IdentityCheckboxLabeled(
    checked: Boolean,
    label: AnnotatedString,
    onCheckedChange: (Boolean) -> Unit,
    onClick: (Int) -> Unit = {},
    enabled: Boolean = true,
    colors: CheckboxColors = IdentityCheckboxDefaults.checkboxColors(),
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = LocalTextStyle.current,
    readOnly: Boolean,
    description: String = "IdentityCheckbox",
    modifier: Modifier,
) {
    // The description serves as the row's test tag and as the prefix for the child tags, giving
    // "IdentityCheckbox/Checkbox" and "IdentityCheckbox/Label" by default.
    val testTag = description
    Row(
        modifier.testTag(testTag),
        verticalAlignment = Alignment.Top,
    ) {
        // The change callback is wrapped so a read-only row never reports a toggle. remember keys
        // on readOnly and onCheckedChange, so the wrapper is rebuilt whenever either one changes.
        IdentityCustomCheckbox(
            checked = checked,
            onCheckedChange = remember(readOnly, onCheckedChange) {
                { isChecked: Boolean ->
                    if (!readOnly) onCheckedChange(isChecked)
                }
            },
            modifier = Modifier.align(Alignment.Top).testTag(testTag +  "/Checkbox"),
            enabled = enabled,
            colors = colors,
        )
        // A label that is empty or only whitespace is skipped entirely, which leaves the checkbox
        // alone in the row.
        if (label.text.isNotBlank()) {
            ClickableText(
                text = label,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .align(Alignment.CenterVertically)
                    .testTag(testTag +  "/Label"),
                style = textStyle,
                softWrap = softWrap,
                overflow = overflow,
                onHover = {},
                maxLines = maxLines,
                onClick = remember(label, onClick, readOnly, onCheckedChange, checked) {
                    // Clicks on annotated text go to onClick, other clicks toggle the checkbox
                    { offset: Int ->
                        if (label.getStringAnnotations(offset, offset).isNotEmpty()) {
                            // If the clicked character offset lies inside any string annotation,
                            // such as a link span, that offset goes to onClick and the checkbox
                            // does not toggle.
                            onClick(offset)
                        } else if (!readOnly) {
                            // The new state is the negation of the checked value captured in the
                            // lambda. That is why checked is one of the remember keys; without it,
                            // a stale value would be toggled.
                            onCheckedChange(!checked)
                        }
                    }
                },
            )
        }
    }
}
