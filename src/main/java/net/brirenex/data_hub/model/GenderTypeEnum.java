/*
 * Gender filter choices, each pairing a numeric id with the drawable for its icon; the companion
 * turns a stored id back into a constant and falls back to ALL.
 */
package net.brirenex.data_hub.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import net.brirenex.gps_wrapper.R;

import kotlin.enums.EnumEntries;

public enum GenderTypeEnum {
  MALE(1, R.drawable.ic_male),
  FEMALE(2, R.drawable.ic_female),
  /**
   * ALL has id 0 but is also the answer for every unknown id, so valueOf(7) and valueOf(-1) both
   * give ALL.
   */
  ALL(0, R.drawable.ic_male_female);

  private final int id;

  private final int resId;

  public static final GenderTypeEnum.Companion Companion = new GenderTypeEnum.Companion(null);

  /**
   * Built once from values(), so getEntries returns the same list on each call.
   */
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(GenderTypeEnum.values());

  public static EnumEntries getEntries() {
    return entries;
  }

  GenderTypeEnum(int id, int resId) {
    this.id = id;
    this.resId = resId;
  }

  public final int getId() {
    return this.id;
  }

  public final int getResId() {
    return this.resId;
  }

  /** The companion's valueOf as a static, the way Kotlin callers name it. */
  public static GenderTypeEnum valueOf(int id) {
    return Companion.valueOf(id);
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Checks 1 first, then 2: valueOf(2) skips the MALE branch and returns FEMALE.
     */
    public final GenderTypeEnum valueOf(int id) {
      if (id != 1) {
        if (id != 2) {
          return GenderTypeEnum.ALL;
        }
        return GenderTypeEnum.FEMALE;
      }
      return GenderTypeEnum.MALE;
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
