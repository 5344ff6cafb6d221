package net.brirenex.gps_wrapper;

/** The binding variable ids, as the data-binding compiler numbers them (alphabetical, _all first). */
public class BR {
  /**
   * Id 0 (_all) notifies every binding variable at once.
   */
  public static final int _all = 0;
  public static final int grunt = 1;
  public static final int item = 2;
  public static final int location = 3;
  public static final int text = 4;
  public static final int viewModel = 5;
}
