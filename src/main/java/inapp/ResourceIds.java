/*
 * Exposes a one-element array of attribute resource ids as a public constant.
 */
package inapp;

public final class ResourceIds {

  // attribute resource ids
  public static final int[] attrIds = new int[]{
      2130969457
  };
}
