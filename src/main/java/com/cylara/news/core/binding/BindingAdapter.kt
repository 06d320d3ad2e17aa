package com.cylara.news.core.binding
