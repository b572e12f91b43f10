// Stand-in for the MoEngage SDK's work dispatcher (com.moengage.core.MoEDispatcher; named also
// com.pushsdk.core.internal.MoEDispatcher in the code). The MoEngage SDK is not served by Maven
// Central and sends to MoEngage's servers, so it can't run here. This one sends nothing: it keeps the
// device attributes it is given and counts the data syncs asked for, where a test can read them.
package com.moengage.core;

import android.content.Context;

import com.moengage.core.executor.SDKTask;
import com.moengage.core.internal.executor.TaskHandler;
import com.moengage.core.internal.model.DeviceAttribute;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MoEDispatcher {
    private static MoEDispatcher instance;

    private final Map<String, String> deviceAttributes = new LinkedHashMap<>();
    private final DataManager dataManager = new DataManager();

    private MoEDispatcher() {
    }

    public static synchronized MoEDispatcher getInstance(Context context) {
        if (instance == null) instance = new MoEDispatcher();
        return instance;
    }

    public DataManager dataManager() {
        return dataManager;
    }

    /** Runs the task on the SDK's background thread. */
    public void addTaskToQueue(SDKTask task) {
        TaskHandler.getInstance().submit(task::execute);
    }

    public synchronized void trackDeviceAttribute(DeviceAttribute attribute) {
        deviceAttributes.put(attribute.name, attribute.value);
    }

    // ---- what a test can read ----

    public synchronized Map<String, String> getDeviceAttributes() {
        return new LinkedHashMap<>(deviceAttributes);
    }

    /** Forgets everything recorded (for a test's setup). */
    public static synchronized void reset() {
        instance = null;
    }

    /** Sends the tracked data to the server in the SDK; here it only counts the requests. */
    public static final class DataManager {
        private int syncCount;
        private int batchCount;

        public synchronized void syncWith(Context context) {
            syncCount++;
        }

        /** Closes the current batch of tracked data (before a new session starts); here only counted. */
        public synchronized void batchData(Context context) {
            batchCount++;
        }

        public synchronized int getBatchCount() {
            return batchCount;
        }

        public synchronized int getSyncCount() {
            return syncCount;
        }
    }
}
