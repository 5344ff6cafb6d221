package net.brirenex.data_hub.model;

import com.bumptech.glide.e_2;

import v7.EnumEntries;

public enum LoadDataEnum {
  START_SERVICE,
  RESET,
  NONE;

  /**
   * Entries follow declaration order, so reordering the constants changes this list.
   */
  private static final EnumEntries entries = e_2.t(LoadDataEnum.values());

  public static EnumEntries getEntries() {
    return entries;
  }
}
