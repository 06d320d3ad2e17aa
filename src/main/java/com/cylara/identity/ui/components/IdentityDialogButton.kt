/*
 * Wraps the Material 3 TextButton for dialog actions, exposing colours, shape, padding and text
 * styling as parameters with dialog defaults such as bold 14 sp text on a transparent container.
 * The single textColor drives three things: the button's content colour, the label's colour and
 * the optional 1 dp border, so one value keeps all three in step.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cylara.identity.ui.IdentityTheme

/**
 * A text button for dialogs: the label in the given colour and weight on the given container,
 * with a border in the text colour when showBorder is set.
 */
@Composable
internal fun IdentityDialogButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = IdentityTheme.colors.contentColor,
    fontWeight: FontWeight = FontWeight.Bold,
    fontSize: TextUnit = 14.sp,
    containerColor: Color = Color.Transparent,
    textAlign: TextAlign = TextAlign.Center,
    shape: Shape = RoundedCornerShape(4.dp),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    enabled: Boolean = true,
    showBorder: Boolean = false,
    maxLines: Int = 1,
) {
    // Because the Text below sets its colour explicitly, the label keeps textColor even when
    // enabled is false, rather than taking the button's disabled content colour.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.textButtonColors(containerColor = containerColor, contentColor = textColor),
        border = if (showBorder) BorderStroke(1.dp, textColor) else null,
        contentPadding = contentPadding,
    ) {
        // Text longer than maxLines (one by default) is cut with an ellipsis instead of making the
        // button taller.
        Text(
            text = text,
            color = textColor,
            fontWeight = fontWeight,
            fontSize = fontSize,
            textAlign = textAlign,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
