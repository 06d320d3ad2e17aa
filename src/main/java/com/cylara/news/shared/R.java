package com.cylara.news.shared;

public final class R {
	public static final class anim extends com.veldato.nbcots.nbcwashington.android.R.anim {
	}

	public static final class animator extends com.veldato.nbcots.nbcwashington.android.R.animator {
	}

	public static final class array extends com.veldato.nbcots.nbcwashington.android.R.array {
	}

	public static final class attr extends com.veldato.nbcots.nbcwashington.android.R.attr {
	}

	public static final class color extends com.veldato.nbcots.nbcwashington.android.R.color {
	}

	public static final class dimen extends com.veldato.nbcots.nbcwashington.android.R.dimen {
	}

	public static final class drawable extends com.veldato.nbcots.nbcwashington.android.R.drawable {
	}

	public static final class font extends com.veldato.nbcots.nbcwashington.android.R.font {
	}

	public static final class id extends com.veldato.nbcots.nbcwashington.android.R.id {
	}

	public static final class integer extends com.veldato.nbcots.nbcwashington.android.R.integer {
	}

	public static final class layout extends com.veldato.nbcots.nbcwashington.android.R.layout {
	}

	public static final class menu extends com.veldato.nbcots.nbcwashington.android.R.menu {
	}

	public static final class navigation extends com.veldato.nbcots.nbcwashington.android.R.navigation {
	}

	public static final class string extends com.veldato.nbcots.nbcwashington.android.R.string {
	}

	public static final class style extends com.veldato.nbcots.nbcwashington.android.R.style {
	}

	public static final class styleable extends com.veldato.nbcots.nbcwashington.android.R.styleable {
		public static final int[] BannerStripComposeView = { 2130969781, 2130969782, 2130969846 };

		public static final int[] ExpandableTextView = { 2130968750, 2130969252, 2130969258, 2130969612 };

		public static final int[] LinkedTextView = { 2130968749, 2130969984, 2130970159 };
	}

	public static final class xml extends com.veldato.nbcots.nbcwashington.android.R.xml {
	}
}
