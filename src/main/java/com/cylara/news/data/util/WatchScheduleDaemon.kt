package com.cylara.news.data.util
