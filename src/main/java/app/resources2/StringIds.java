/*
 * Exposes one string resource id as an int, assigned once in the static initializer.
 */
package app.resources2;

public final class StringIds
{
    public static final int stringId;
    
    static {
        stringId = 2131232011;
    }
}
