/*
 * Renders a screen's top app bar from a TopAppBarConfig: a title that is a brand image, uppercased
 * text or nothing, plus back and close buttons and an optional divider below. A close tap toggles
 * local showDialog state, which brings up IdentityDropoutDialog for the page, and the dialog's
 * callbacks clear that state again. Text titles get a start-aligned TopAppBar, while logo and
 * empty titles get a CenterAlignedTopAppBar; both share the same title content and buttons.
 */
package com.cylara.identity.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cylara.identity.analytics.EventService
import com.cylara.identity.ui.IdentityTheme
import com.cylara.identity.ui.providers.LocalImageOverrides

/**
 * Title, divider and close visibility come from config; a new config recomposes the bar.
 */
@Composable
internal fun IdentityTopAppBar(
    config: TopAppBarConfig,
    service: EventService = EventService,
    appBarModifier: Modifier = Modifier,
    modifier: Modifier = Modifier
) {
    // Read on each composition; with no override provided this is null, and the logo branch then
    // passes a null image.
    val imgOverrides = LocalImageOverrides.current

    val title = config.title
    val showDivider = config.showDivider
    val showClose = config.showCloseButton

    // Called on every composition with the page name, before any of the bar's own content is
    // built.
    AndroidDropoutBackPressHandler(config.pageName)

    // Remembered so an open dialog survives recomposition; it starts closed.
    var showDialog by remember { mutableStateOf(false) }
    val onCloseConfirmed = { showDialog = false }
    // The dialog exists only while showDialog is true, so when the dialog calls this, the toggle
    // sets it back to false.
    val onCloseDismissed = { showDialog = !showDialog }

    // Built once and handed to whichever bar variant is chosen below, so both variants render
    // titles the same way.
    val titleContent: @Composable () -> Unit = {
        Crossfade(title) { _ ->
            when (val currTitle = title) {
                is TopAppBarTitle.BrandLogo -> {
                    IdentityLocalImage(
                        image = imgOverrides?.brandImage,
                        modifier = Modifier.sizeIn(maxWidth = 200.dp, maxHeight = 30.dp)
                    )
                }
                is TopAppBarTitle.Text -> {
                    // Text titles are uppercased, so "Verify id" shows as "VERIFY ID".
                    Text(
                        text = currTitle.text.uppercase(),
                        color = Color.Black,
                        fontWeight = FontWeight.Bold
                    )
                }
                is TopAppBarTitle.Empty -> { }
            }
        }
    }

    if (showDialog) {
        IdentityDropoutDialog(
            config.pageName,
            null,
            onCloseConfirmed,
            onCloseDismissed
        )
    }

    // The full-width default comes first and the caller's modifier is chained after it;
    // appBarModifier goes to the bar alone.
    Column(modifier = Modifier.fillMaxWidth().then(modifier)) {
        // Only Text titles use the start-aligned bar; BrandLogo and Empty fall to the centered
        // variant.
        if (title is TopAppBarTitle.Text) {
            TopAppBar(
                title = titleContent,
                modifier = appBarModifier,
                navigationIcon = {
                    NavBackButton(
                        pageName = config.pageName,
                        service = service
                    )
                },
                actions = {
                    NavCloseButton(
                        pageName = config.pageName,
                        show = showClose,
                        service = service
                    ) { showDialog = !showDialog }
                }
            )
        } else {
            CenterAlignedTopAppBar(
                title = titleContent,
                modifier = appBarModifier,
                navigationIcon = {
                    NavBackButton(
                        pageName = config.pageName,
                        service = service
                    )
                },
                actions = {
                    NavCloseButton(
                        pageName = config.pageName,
                        show = showClose,
                        service = service
                    ) { showDialog = !showDialog }
                }
            )
        }

        // Inset 20dp on each side, so the divider is narrower than the bar.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                color = IdentityTheme.colors.dividerColor
            )
        }
    }
}
