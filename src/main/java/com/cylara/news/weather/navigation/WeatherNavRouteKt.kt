package com.cylara.news.weather.navigation
