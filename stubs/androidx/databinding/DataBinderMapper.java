// Stands in for the data-binding runtime (androidx.databinding:databinding-runtime), which Maven Central doesn't serve.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Builds the binding class for an inflated layout; each module's generated mapper extends it. */
public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId);

  /** The layout id for a root tag such as "layout/foo_0", or 0 when the tag is not this module's. */
  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);

  /** Mappers of the modules this one depends on; they are asked for layouts this one lacks. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
