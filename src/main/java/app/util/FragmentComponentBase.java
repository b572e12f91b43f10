/*
 * Abstract base joining the home fragment's injector interface with Hilt's fragment component and
 * view-model entry point.
 */
package app.util;

import app.home.adapter.HomeFragmentAction;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements HomeFragmentAction, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
