/*
 * Attaches one throwable as a suppressed exception of another for Kotlin's platform layer. It
 * calls Throwable.addSuppressed directly when the Android SDK level is 19 or higher, or cannot be
 * read, and takes the superclass route otherwise. The level is read once, by reflection, when the
 * nested holder class is first initialized.
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SuppressCompat
        extends kotlin.internal.PlatformImplementations {
    private final boolean isSdkAtLeast(int sdk) {
        Integer n = SdkVersion.sdkInt;
        // A null level counts as supported, so off Android the JVM method is used; sdkInt 18
        // checked against 19 yields false.
        return n == null || (int) n >= sdk;
    }

    @Override
    public void addSuppressed(@NotNull Throwable cause,
                                       @NotNull Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    private static final class SdkVersion {
        // Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive.
        @Nullable
        public static final Integer sdkInt;
        public static final SdkVersion INSTANCE = new SdkVersion();

        static {
            Integer value;
            try {
                Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                value = field instanceof Integer ? (Integer) field : null;
            } catch (Throwable e) {
                value = null;
            }
            sdkInt = value != null && value > 0 ? value : null;
        }
    }
}
