/*
 * Holds three attribute resource IDs as fixed integer constants.
 */
package res.ids;

/**
 * Attribute resource IDs.
 */
public final class AttrIds {

  public static final int firstId = 2130968622;
  public static final int secondId = 2130969195;
  public static final int thirdId = 2130969450;
}
