// Stands in for the data-binding runtime (androidx.databinding:databinding-runtime), which Maven Central doesn't serve.
package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's generated mapper and, through its
 * collectDependencies(), the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garnero.app.DataBinderMapperImpl());
  }
}
