package app.util;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponentBase implements AppInjector, j.a.a.b.c.b.c, j.a.a.b.c.f_2.a, GeneratedComponent {

}
