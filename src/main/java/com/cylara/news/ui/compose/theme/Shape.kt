package com.cylara.news.ui.compose.theme
