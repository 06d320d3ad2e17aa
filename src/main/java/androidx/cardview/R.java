package androidx.cardview;

public final class R {
    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] a = {android.R.attr.minWidth, android.R.attr.minHeight, 2130968771, 2130968772, 2130968773, 2130968775, 2130968776, 2130968777, 2130968944, 2130968945, 2130968947, 2130968948, 2130968950};
    }
}
