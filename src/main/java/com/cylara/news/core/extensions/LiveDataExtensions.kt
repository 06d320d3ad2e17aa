package com.cylara.news.core.extensions
