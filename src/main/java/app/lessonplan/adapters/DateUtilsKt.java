package app.lessonplan.adapters;

import strings.StringUtils;

/**
 * Helpers for cutting an ISO date-time down to its date.
 */
public final class DateUtilsKt {
    // Keeps the part of an ISO date-time before the "T"
    private static final String trimTimeSuffix(String dateTime) {
        // If there is no "T", the whole input is returned unchanged.
        return StringUtils.substringBefore(dateTime, "T", null, 2, null);
    }

    public static final String getDatePart(String isoDateTime) {
        return trimTimeSuffix(isoDateTime);
    }
}
