package com.cylara.news.ui.state
