/*
 * Gives DataBindingUtil a single mapper which, through MergedDataBinderMapper, finds every
 * layout's binding in the app's own mapper.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name. It merges this app's layout mapper, which in turn
 * names the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.lannerel.mitra.DataBinderMapperImpl());
  }
}
