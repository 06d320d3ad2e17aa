package com.cylara.news.core;

public final class R {
  public static final class bool extends com.veldato.nbcots.nbcwashington.android.R.bool {
  }

  public static final class string extends com.veldato.nbcots.nbcwashington.android.R.string {
  }
}
