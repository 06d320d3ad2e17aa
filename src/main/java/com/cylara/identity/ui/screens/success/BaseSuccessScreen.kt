/*
 * Builds the success pages as one centred column that scrolls vertically. The first overload
 * places every part and hides each optional one when its value is null or switched off. The second
 * overload only renames parameters onto the first. Its primaryCta becomes the underlined text
 * link, and onClickExploreCta becomes the primary button's text. It never passes a subtitle or a
 * secondary button.
 */
package com.cylara.identity.ui.screens.success

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cylara.identity.model.SuccessScreenLinkConfiguration
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.components.IdentityTertiaryButton
import com.cylara.identity.ui.modifier.testTag

/**
 * The layout the success screens share: the navigation icon ([content]) at the top end, the title
 * and subtitle, the primary button, then the optional secondary button, text link and remote link
 * card (shown when [linkConfiguration] is set).
 */
@Composable
fun BaseSuccessScreen(
    title: String,
    subtitle: String? = null,
    primaryButtonText: String,
    onPrimaryButtonClick: () -> Unit,
    secondaryButtonText: String? = null,
    onSecondaryButtonClick: () -> Unit = {},
    showSecondaryButton: Boolean = secondaryButtonText != null,
    linkText: String? = null,
    onLinkClick: () -> Unit = {},
    linkConfiguration: SuccessScreenLinkConfiguration? = null,
    onLinkConfigurationClick: () -> Unit = {},
    content: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its settings apply outside the page. The 20 dp side
    // padding sits inside the scroll, so it scrolls with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Arrangement.End pushes whatever content emits, usually a close icon, to the end edge.
        // With the default empty lambda the row is empty, and the title starts the page.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) { content() }
        // The 32 dp top padding spaces the title from the navigation row above it.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // With no subtitle, the primary button's 24 dp gap follows the title directly.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
        // The fixed test tag lets this button be found in the semantics tree. Renaming the tag
        // changes what a lookup by tag finds.
        IdentityPrimaryButton(
            text = primaryButtonText,
            onClick = onPrimaryButtonClick,
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp).testTag("SuccessScreen/PrimaryButton"),
        )
        // Both checks must pass. showSecondaryButton can hide the button even when text is set. If
        // true is passed with null text, nothing is shown, because the text check also gives the
        // smart cast needed below.
        if (showSecondaryButton && secondaryButtonText != null) {
            IdentityTertiaryButton(
                text = secondaryButtonText,
                onClick = onSecondaryButtonClick,
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            )
        }
        if (linkText != null) {
            // The padding comes before clickable, so the 16 dp gap above the link does not respond
            // to taps; only the text itself does.
            Text(
                text = linkText,
                modifier = Modifier.padding(top = 16.dp).clickable(onClick = onLinkClick),
                textDecoration = TextDecoration.Underline,
            )
        }
        if (linkConfiguration != null) {
            // The whole card is one click target with one callback, covering both its title and
            // subtitle. The 24 dp top gap stays outside the target because padding comes first.
            Column(modifier = Modifier.fillMaxWidth().padding(top = 24.dp).clickable(onClick = onLinkConfigurationClick)) {
                Text(text = linkConfiguration.title, fontWeight = FontWeight.Bold)
                // A card without a subtitle shows only its bold title.
                linkConfiguration.subtitle?.let { Text(text = it) }
            }
        }
    }
}

/**
 * The success page in the generic success screen's terms: the explore button is the primary action, the
 * what's-included link the secondary one, with the configured link and the close button.
 */
@Composable
fun BaseSuccessScreen(
    title: String,
    primaryCta: String,
    onPrimaryCtaClick: () -> Unit,
    onClickExploreCta: String,
    onActionButtonClick: () -> Unit,
    contentState: SuccessScreenLinkConfiguration?,
    onLinkConfigurationClick: () -> Unit,
    navigationContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) = BaseSuccessScreen(
    title = title,
    primaryButtonText = onClickExploreCta,
    onPrimaryButtonClick = onActionButtonClick,
    linkText = primaryCta,
    onLinkClick = onPrimaryCtaClick,
    linkConfiguration = contentState,
    onLinkConfigurationClick = onLinkConfigurationClick,
    content = navigationContent,
    modifier = modifier,
)
