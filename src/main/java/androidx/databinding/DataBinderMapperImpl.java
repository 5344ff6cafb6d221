package androidx.databinding;

/**
 * What the data-binding compiler generates: DataBindingUtil does {@code new DataBinderMapperImpl()} and
 * the runtime AAR does not ship this class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers this module's generated mapper so the merged lookup consults it.
    addMapper(new net.brirenex.gps_wrapper.DataBinderMapperImpl());
  }
}
