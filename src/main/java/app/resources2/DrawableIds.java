/*
 * Exposes one drawable resource id as an int, assigned once in the static initializer.
 */
package app.resources2;

public final class DrawableIds
{
    public static final int drawableId;
    
    static {
        drawableId = 2130837536;
    }
}
