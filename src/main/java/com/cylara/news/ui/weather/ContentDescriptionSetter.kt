package com.cylara.news.ui.weather

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Used with clearAndSetSemantics. Sets the joined text as the contentDescription.
class ContentDescriptionSetter(val property: String, val value: String) :
    Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The description is the two strings joined with no separator, so "Temp" and "72" give
        // "Temp72".
        receiver.contentDescription = property + value
    }
}
