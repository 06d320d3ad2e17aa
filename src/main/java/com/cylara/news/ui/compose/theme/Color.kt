package com.cylara.news.ui.compose.theme

import androidx.compose.ui.graphics.Color

/** The blue of text-like buttons. */
val Blue05 = Color(0xFF1565C0)

/** The grey of rounded buttons, which carry white text. */
val Grey60 = Color(0xFF616161)
