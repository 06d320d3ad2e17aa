package com.cylara.news.analytics;

public final class R {
}
