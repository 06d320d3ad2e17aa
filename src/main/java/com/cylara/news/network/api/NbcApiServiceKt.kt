package com.cylara.news.network.api
