package app.loginredirect;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Pager adapter with a fixed page count set at construction. The context is checked for null but
 * never stored.
 */
public final class DetailsPagerAdapter extends g.m.c.v {
    public int pageCount;

    public DetailsPagerAdapter(@NotNull Context myContext, @NotNull g.m.c.q_2 fm, int pageCount) {
        super(fm);
        Intrinsics.checkNotNullParameter(myContext, "myContext");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.pageCount = pageCount;
    }

    // Number of pages, as given to the constructor
    public final int c() {
        return this.pageCount;
    }
}
