package com.cylara.news.home;

public final class BuildConfig {
}
