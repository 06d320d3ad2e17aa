package androidx.navigation.common;

public final class R {

    public static final class attr {
    }

    public static final class styleable {

        public static final int[] a = new int[]{ 16842960, 2130969012, 2130969080, 2130969095, 2130969335, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969817 };
        public static final int[] b = new int[]{ 16842755, 16843245, 2130968655, 2130969699 };
        public static final int[] c = new int[]{ 16844014, 2130968578, 2130969623, 2130970223 };
        public static final int[] d = new int[]{ 2130969953 };
        public static final int[] e = new int[]{ 16842753, 16842960, 2130969824 };
    }
}
