/*
 * Adapts a Context into a one-argument Kotlin function that turns an Integer into a value from one
 * of two resource helpers, chosen by the fixed variant. Variants 1, 2 and 4 call LayoutUtils.j,
 * while 0, 3 and every other value call ResourceUtils.a, each with the stored context.
 */
package app.layout.convert;

import android.content.Context;

import com.urbanairship.android.layout.shape.Shape;
import com.urbanairship.android.layout.util.LayoutUtils;
import com.urbanairship.android.layout.util.ResourceUtils;

import kotlin.jvm.functions.Function1;

public final class ResourceConverter implements Function1 {
    /**
     * Fixed at construction; values outside 0 to 4 behave like 0 and 3.
     */
    public final int variant;
    public final Context context;

    public ResourceConverter(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Context context = this.context;
                // The argument is cast to Integer, so any other type fails with
                // ClassCastException, while null passes the cast and goes on to the helper.
                Integer num = (Integer) obj;
                int[] iArr = Shape.f;
                return ResourceUtils.a(context, num);
            case 1:
                return LayoutUtils.j(this.context, (Integer) obj);
            case 2:
                return LayoutUtils.j(this.context, (Integer) obj);
            case 3:
                Context context2 = this.context;
                Integer num2 = (Integer) obj;
                return ResourceUtils.a(context2, num2);
            case 4:
                return LayoutUtils.j(this.context, (Integer) obj);
            default:
                Context context3 = this.context;
                Integer num3 = (Integer) obj;
                return ResourceUtils.a(context3, num3);
        }
    }
}
