package app.util;

import app.home.adapter.HomeFragmentAction;

import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements HomeFragmentAction, j.a.a.b.b.b, GeneratedComponent {
}
