package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it merges the app's root mapper, which adds the
 * module mappers as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.meep.DataBinderMapperImpl());
  }
}
