package com.cylara.identity.core;

public final class R {
}
