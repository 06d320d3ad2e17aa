package com.cylara.news.network;

public final class R {
}
