package com.cylara.identity.ui;

public final class R {
    public static final class color extends com.veldato.nbcots.nbcwashington.android.R.color {
    }
    public static final class id extends com.veldato.nbcots.nbcwashington.android.R.id {
    }
    public static final class integer extends com.veldato.nbcots.nbcwashington.android.R.integer {
    }
    public static final class string extends com.veldato.nbcots.nbcwashington.android.R.string {
    }
    public static final class style extends com.veldato.nbcots.nbcwashington.android.R.style {
    }
}
