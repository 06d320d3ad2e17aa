package com.cylara.news.ui.compose
