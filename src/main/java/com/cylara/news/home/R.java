package com.cylara.news.home;

public final class R {
  public static final class array extends com.veldato.nbcots.nbcwashington.android.R.array {
  }
  public static final class color extends com.veldato.nbcots.nbcwashington.android.R.color {
  }
  public static final class drawable extends com.veldato.nbcots.nbcwashington.android.R.drawable {
  }
  public static final class id extends com.veldato.nbcots.nbcwashington.android.R.id {
  }
  public static final class layout extends com.veldato.nbcots.nbcwashington.android.R.layout {
  }
  public static final class menu extends com.veldato.nbcots.nbcwashington.android.R.menu {
  }
  public static final class mipmap extends com.veldato.nbcots.nbcwashington.android.R.mipmap {
  }
  public static final class navigation extends com.veldato.nbcots.nbcwashington.android.R.navigation {
  }
  public static final class raw extends com.veldato.nbcots.nbcwashington.android.R.raw {
  }
  public static final class string extends com.veldato.nbcots.nbcwashington.android.R.string {
  }
  public static final class style extends com.veldato.nbcots.nbcwashington.android.R.style {
  }
  public static final class xml extends com.veldato.nbcots.nbcwashington.android.R.xml {
  }
}
