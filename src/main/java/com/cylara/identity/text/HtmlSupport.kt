/*
 * Turns a string with a few HTML-like tags into a Compose AnnotatedString. The text is split into
 * tag tokens and plain runs; runs are appended unchanged, a br tag becomes a newline, and b,
 * strong and u tags push a bold or underline style. A map from close tag to a stack of style
 * indexes links each closing tag back to its open style. Any tag it does not recognise, including
 * a close tag with nothing open, is appended as literal text.
 */
package com.cylara.identity.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.toLowerCase

internal fun String.toAnnotatedString(): AnnotatedString {
    // For example, "Hi <b>there</b>!" splits into "Hi ", "<b>", "there", "</b>", "!".
    val tokens = tokenPattern.findAll(this).map { it.value }.toList()
    val tagsWithStyle = mutableMapOf<String, MutableList<Int>>()

    return buildAnnotatedString {
        for (token in tokens) {
            if (token.isEmpty()) {
                continue
            }
            when {
                !tagPattern.matches(token) -> append(token)

                else -> {
                    // Matching uses the lowercased tag, so "<B>" and "</b>" pair up, while an
                    // unrecognised tag is appended in its original case.
                    token.toLowerCase(Locale.current).let { tag ->

                        // A closing tag without an open style falls through and is kept as text
                        val openIndex = if (tag.startsWith("</")) {
                            // Open styles are stacked per close tag and removed newest first, so
                            // two "<b>" then "</b>" closes the second push.
                            tagsWithStyle[tag]?.takeIf { it.isNotEmpty() }?.let { it.removeAt(it.lastIndex) }
                        } else {
                            null
                        }

                        if (openIndex != null) {
                            // pop(index) ends the matched style along with any styles pushed after
                            // it that are still open.
                            pop(openIndex)

                        } else if (tag.startsWith("<br")) {
                            // This is a prefix test, so "<br>", "<br/>" and "<BR />" all give a
                            // newline.
                            append('\n')

                        } else {
                            when {
                                // pushStyle returns the new style's index, paired here with the
                                // close tag that will end it; prefix tests mean "<b class=x>" is
                                // bold too.
                                tag.startsWith("<strong") ->
                                    pushStyle(SpanStyle(fontWeight = FontWeight.Bold)) to "</strong>"

                                tag.startsWith("<b") ->
                                    pushStyle(SpanStyle(fontWeight = FontWeight.Bold)) to "</b>"

                                tag.startsWith("<u") ->
                                    pushStyle(SpanStyle(textDecoration = TextDecoration.Underline)) to "</u>"

                                else -> {
                                    // A null result falls through to appending the raw token as
                                    // text.
                                    null
                                }
                            }?.also { (index, closeTag) ->
                                tagsWithStyle.getOrPut(closeTag, ::mutableListOf).add(index)
                            } ?: append(token)
                        }
                    }

                }
            }
        }
    }
}

/**
 * Each match is either a tag, where the trailing "+" lets "<b>>" count as one tag, or a run with
 * no angle brackets.
 */
@OptIn(ExperimentalStdlibApi::class)
private val tokenPattern = "(<[^>]*>+|[^<>]+)".toRegex()

/**
 * Text tokens hold no angle brackets, so only tag tokens fully match this.
 */
@OptIn(ExperimentalStdlibApi::class)
private val tagPattern = "<[^>]*>+".toRegex()
