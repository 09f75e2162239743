package androidx.databinding;

/**
 * DataBindingUtil does "new androidx.databinding.DataBinderMapperImpl()"; the data binding compiler
 * normally generates this class in the app. It registers the app's mapper, whose
 * collectDependencies() brings in the databinding-adapters mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sysavex.motp.DataBinderMapperImpl());
  }
}
