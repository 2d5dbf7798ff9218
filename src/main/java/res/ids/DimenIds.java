/*
 * Holds two dimension resource IDs as fixed integer constants.
 */
package res.ids;

/**
 * Dimension resource IDs.
 */
public final class DimenIds {

  public static final int firstDimen = 2131165955;
  public static final int secondDimen = 2131165956;
}
