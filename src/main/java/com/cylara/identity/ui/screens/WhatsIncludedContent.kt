package com.cylara.identity.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylara.identity.ui.components.IdentityLocalImage
import com.cylara.identity.viewmodels.WhatsIncludedViewModel

/** What an account includes: the brands it signs into, one row each, as the view model lists them. */
@Composable
internal fun WhatsIncludedContent(viewModel: WhatsIncludedViewModel) {
    // Recomposes the column whenever brandLogos emits a new list.
    val brands by viewModel.brandLogos.collectAsState()
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Every logo gets the same 96 by 40 dp box, so rows line up whatever the image's own size.
        brands.forEach { IdentityLocalImage(image = it, modifier = Modifier.size(width = 96.dp, height = 40.dp)) }
    }
}

/** One line of the what's-included list. */
@Composable
internal fun WhatsIncludedContent(text: String) {
    // Same name as the screen overload. The String parameter picks this one.
    Text(text = text)
}
