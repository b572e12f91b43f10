// Stand-in for the MoEngage SDK's background executor (com.moengage.core.internal.executor.TaskHandler;
// the code names it com.pushsdk.core.internal.executor.EventBus). The MoEngage SDK is not served by
// Maven Central and can't run here. Runs submitted work in order on one background thread.
package com.moengage.core.internal.executor;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskHandler {
    private static final TaskHandler instance = new TaskHandler();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "MoEngage-TaskHandler");
        t.setDaemon(true);
        return t;
    });

    private TaskHandler() {
    }

    public static TaskHandler getInstance() {
        return instance;
    }

    public void submit(Executable work) {
        executor.submit(() -> {
            try {
                work.execute();
            } catch (RuntimeException e) {
                Log.e("MoEngage", "TaskHandler: task failed", e);
            }
        });
    }
}
