package library.issuedbooks.ui;

import kotlin.text.StringsKt;

public final class IsoDateTrimmerKt {
    
    /**
     * Cuts the string at the first "T". When there is no "T", the whole input comes back as the
     * result.
     */
    public static final String stripTime(String dateTime) {
        return cutAtTimeMarker(dateTime);
    }
    
    // keeps only the part before the first "T" of an ISO date-time
    private static final String cutAtTimeMarker(String dateTime) {
        return StringsKt.substringBefore(dateTime, "T", dateTime);
    }
    
}
