package com.cylara.news.player
