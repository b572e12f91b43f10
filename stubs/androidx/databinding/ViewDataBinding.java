// Stands in for the data-binding runtime (androidx.databinding:databinding-runtime), which Maven Central doesn't serve.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.garnero.app.R;

/**
 * Base of every generated binding. It keeps the root view, finds the bound views of a freshly
 * inflated layout ({@link #mapBindings}), and runs {@link #executeBindings()} either at once
 * ({@link #executePendingBindings()}) or posted to the main thread ({@link #requestRebind()}).
 */
public abstract class ViewDataBinding extends BaseObservable {
  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

  private static Handler sUiHandler;

  protected final DataBindingComponent mBindingComponent;
  protected final View mRoot;

  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      executePendingBindings();
    }
  };

  /**
   * localFieldCount is ignored here. The library's constructor uses it to size its table of
   * observed-field listeners, and this stub keeps no such table.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
    mRoot = root;
  }

  private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
    if (bindingComponent == null) {
      return null;
    }
    if (!(bindingComponent instanceof DataBindingComponent)) {
      throw new IllegalArgumentException("The provided bindingComponent parameter must be an"
          + " instance of DataBindingComponent.");
    }
    return (DataBindingComponent) bindingComponent;
  }

  /** The outermost view of the layout this binding belongs to. */
  public View getRoot() {
    return mRoot;
  }

  /** Marks the root view as belonging to this binding (see {@link DataBindingUtil#getBinding}). */
  protected void setRootTag(View view) {
    view.setTag(R.id.dataBinding, this);
  }

  protected void setRootTag(View[] views) {
    for (View view : views) {
      view.setTag(R.id.dataBinding, this);
    }
  }

  /** Writes the current variable values into the views. */
  protected abstract void executeBindings();

  /** True when a variable changed since the last {@link #executeBindings()}. */
  public abstract boolean hasPendingBindings();

  /** Marks every binding expression dirty and schedules a rebind. */
  public void invalidateAll() {
    // This stub has a plain method here that only schedules a rebind. In the library it is
    // abstract, and generated bindings also mark all their dirty flags.
    requestRebind();
  }

  /** Sets the variable with this BR id; false when the layout has no such variable. */
  public boolean setVariable(int variableId, Object value) {
    // Always false in this stub. In the library this method is abstract, and each generated
    // binding implements it.
    return false;
  }

  /** Called when an observed field changes; true when the change needs a rebind. */
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false in this stub. In the library this method is abstract, and generated bindings
    // decide for each observed field.
    return false;
  }

  /** Runs the pending bindings now, on the calling thread. */
  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /** Schedules {@link #executePendingBindings()} on the main thread, once per batch of changes. */
  protected void requestRebind() {
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    // Always posts to a main-looper Handler. The library also honours a lifecycle owner, and on
    // newer Android versions it waits for the next frame through Choreographer instead.
    uiHandler().post(mRebindRunnable);
  }

  private static synchronized Handler uiHandler() {
    if (sUiHandler == null) {
      sUiHandler = new Handler(Looper.getMainLooper());
    }
    return sUiHandler;
  }

  /**
   * Walks the view tree under {@code root} and returns its bound views by index: the root by its
   * {@code layout/<name>_N} tag, views tagged {@code binding_N} at N, untagged views whose id is
   * a key of {@code viewsWithIds} at its value, and the roots of included layouts (as their
   * bindings) where {@code includes} names them. A slot keeps the first view found for it.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    for (View root : roots) {
      mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    }
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (DataBindingUtil.getBinding(view) != null) {
      // already bound by another binding (an included layout)
      return;
    }
    Object objTag = view.getTag();
    String tag = objTag instanceof String ? (String) objTag : null;
    boolean isBound = false;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      int underscoreIndex = tag.lastIndexOf('_');
      if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
        int index = parseTagInt(tag, underscoreIndex + 1);
        if (bindings[index] == null) {
          bindings[index] = view;
        }
        isBound = true;
      }
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      int index = parseTagInt(tag, BINDING_NUMBER_START);
      if (bindings[index] == null) {
        bindings[index] = view;
      }
      isBound = true;
    }
    if (!isBound) {
      int id = view.getId();
      if (id > 0 && viewsWithIds != null) {
        int index = viewsWithIds.get(id, -1);
        if (index >= 0 && bindings[index] == null) {
          bindings[index] = view;
        }
      }
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup viewGroup = (ViewGroup) view;
    int indexInIncludes = -1;
    if (includes != null && tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      indexInIncludes = parseTagInt(tag, BINDING_NUMBER_START);
    }
    for (int i = 0; i < viewGroup.getChildCount(); i++) {
      View child = viewGroup.getChildAt(i);
      if (indexInIncludes >= 0 && bindIncluded(bindingComponent, child, bindings, includes,
          indexInIncludes)) {
        continue;
      }
      mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
    }
  }

  /** Binds {@code child} as an included layout when its root tag names one the parent includes. */
  private static boolean bindIncluded(DataBindingComponent bindingComponent, View child,
      Object[] bindings, IncludedLayouts includes, int parentIndex) {
    Object childTag = child.getTag();
    if (!(childTag instanceof String) || !((String) childTag).endsWith("_0")) {
      return false;
    }
    String layoutName = ((String) childTag).substring(0, ((String) childTag).length() - 2);
    String[] layouts = includes.layouts[parentIndex];
    if (layouts == null) {
      return false;
    }
    for (int k = 0; k < layouts.length; k++) {
      if (layoutName.equals(layouts[k])) {
        int index = includes.indexes[parentIndex][k];
        if (bindings[index] == null) {
          bindings[index] = DataBindingUtil.bind(bindingComponent, child,
              includes.layoutIds[parentIndex][k]);
        }
        return true;
      }
    }
    return false;
  }

  private static boolean isNumeric(String tag, int start) {
    int length = tag.length();
    if (length == start) {
      return false;
    }
    for (int i = start; i < length; i++) {
      if (!Character.isDigit(tag.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  private static int parseTagInt(String str, int startIndex) {
    int val = 0;
    for (int i = startIndex; i < str.length(); i++) {
      val = val * 10 + (str.charAt(i) - '0');
    }
    return val;
  }

  /** For each bound ViewGroup index, the layouts included in it and the slots their bindings take. */
  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
