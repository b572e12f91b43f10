/*
 * Runnable whose work depends on the sync flag set at construction. When the flag is true, it
 * submits a DelayedShowEvent for the stored context and campaign id to the task handler. When the
 * flag is false, running it does nothing.
 */
package inapp.action;

import android.content.Context;

import com.moengage.inapp.internal.InAppController;

import com.moengage.core.internal.executor.TaskHandler;
import com.moengage.inapp.internal.DelayedShowEvent;

public class ConditionalSyncTask implements Runnable {

  public final boolean sync;
  public final Context context;
  public final String campaignId;

  public ConditionalSyncTask(InAppController controller, boolean sync, Context context, String campaignId) {
    this.sync = sync;
    this.context = context;
    this.campaignId = campaignId;
  }

  @Override
  public void run() {
    if (sync) {
      TaskHandler.getInstance().submit(new DelayedShowEvent(context, campaignId));
    }
  }
}
