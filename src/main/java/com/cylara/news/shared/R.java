package com.cylara.news.shared;

public final class R {
	public static final class anim {
	}

	public static final class animator {
	}

	public static final class array {
	}

	public static final class attr {
	}

	public static final class color {
	}

	public static final class dimen {
	}

	public static final class drawable {
	}

	public static final class font {
	}

	public static final class id {
	}

	public static final class integer {
	}

	public static final class layout {
	}

	public static final class menu {
	}

	public static final class navigation {
	}

	public static final class string {
	}

	public static final class style {
	}

	public static final class styleable {
		public static final int[] BannerStripComposeView = { 2130969781, 2130969782, 2130969846 };

		public static final int[] ExpandableTextView = { 2130968750, 2130969252, 2130969258, 2130969612 };

		public static final int[] LinkedTextView = { 2130968749, 2130969984, 2130970159 };
	}

	public static final class xml {
	}
}
