package library.issuedbooks.ui;

import text.StringUtils;

public final class IsoDateTrimmerKt {
    
    /**
     * Cuts the string at the first "T". When there is no "T", the whole input comes back as the
     * result.
     */
    public static final String stripTime(String $this$stripTime) {
        return cutAtTimeMarker($this$stripTime);
    }
    
    // keeps only the part before the first "T" of an ISO date-time
    private static final String cutAtTimeMarker(String $this$cutAtTimeMarker) {
        return StringUtils.substringBefore($this$cutAtTimeMarker, "T", null, 2, null);
    }
    
}
