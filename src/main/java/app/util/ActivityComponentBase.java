package app.util;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements j.a.a.a.a, j.a.a.b.c.a.a_2, GeneratedComponent {
}
