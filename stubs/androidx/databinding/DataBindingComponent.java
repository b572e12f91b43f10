// Stands in for the data-binding runtime (androidx.databinding:databinding-runtime), which Maven Central doesn't serve.
package androidx.databinding;

/**
 * The per-app component that carries instance binding adapters. This app has none, so the
 * interface is empty and bindings are always built with a null component.
 */
public interface DataBindingComponent {
}
