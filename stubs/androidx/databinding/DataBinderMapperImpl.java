// Stands in for the data-binding runtime (androidx.databinding:databinding-runtime), which Maven Central doesn't serve.
package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's generated mapper and, through its
 * collectDependencies(), the libraries' mappers.
 * The app's mapper (com.garnero.app.DataBinderMapperImpl) is not in the build yet (it needs every
 * app/databinding class); once it compiles the constructor becomes
 * {@code addMapper(new com.garnero.app.DataBinderMapperImpl());}.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
  }
}
