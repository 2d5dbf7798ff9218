package app.lessonplan.adapters;

import kotlin.text.StringsKt;

/**
 * Helpers for cutting an ISO date-time down to its date.
 */
public final class DateUtilsKt {
    // Keeps the part of an ISO date-time before the "T"
    private static final String trimTimeSuffix(String dateTime) {
        // If there is no "T", the whole input is returned unchanged.
        return StringsKt.substringBefore(dateTime, "T", dateTime);
    }

    public static final String getDatePart(String isoDateTime) {
        return trimTimeSuffix(isoDateTime);
    }
}
