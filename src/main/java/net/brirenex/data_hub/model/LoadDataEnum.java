/*
 * Three load actions, START_SERVICE, RESET and NONE, with their entries list built once.
 */
package net.brirenex.data_hub.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LoadDataEnum {
  START_SERVICE,
  RESET,
  NONE;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(LoadDataEnum.values());

  public static EnumEntries getEntries() {
    return entries;
  }
}
