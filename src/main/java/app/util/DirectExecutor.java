/*
 * Executor that runs each task at once on the calling thread. It is shared through one static
 * instance.
 */
package app.util;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class DirectExecutor implements Executor {

    public static final DirectExecutor instance = new DirectExecutor();

    @Override
    public final void execute(Runnable obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        obj.run();

    }
}
