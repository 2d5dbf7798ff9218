/*
 * Singleton that converts dp to pixels by multiplying by the context's display density; for
 * example, 16 dp at density 1.5 gives 24 px. A null context is rejected by the Kotlin parameter
 * check.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class DensityUtils {

    public static final DensityUtils INSTANCE = new DensityUtils();

    private DensityUtils() {
    }


    public final float dpToPx(Context context, float valueInDp) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        return valueInDp * resources.getDisplayMetrics().density;
    }
}
