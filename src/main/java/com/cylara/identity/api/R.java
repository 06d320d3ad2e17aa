package com.cylara.identity.api;

public final class R {
}
