package com.cylara.identity.ui;

public final class R {
    public static final class color {
    }
    public static final class id {
    }
    public static final class integer {
    }
    public static final class string {
    }
    public static final class style {
    }
}
