package com.cylara.news.core;

public final class R {
  public static final class bool {
  }

  public static final class string {
  }
}
