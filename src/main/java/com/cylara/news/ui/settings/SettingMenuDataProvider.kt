package com.cylara.news.ui.settings
