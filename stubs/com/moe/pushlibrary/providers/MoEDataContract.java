// Stand-in for the MoEngage SDK's content-provider contract (com.moe.pushlibrary.providers.MoEDataContract),
// here the device-trigger and in-app campaign tables. The MoEngage SDK is not served by Maven Central and can't run
// here; no provider answers the URI unless one is registered (queries then give null).
package com.moe.pushlibrary.providers;

import android.content.Context;
import android.net.Uri;

public final class MoEDataContract {
    private MoEDataContract() {
    }

    public static final class DTEntity {
        /** Columns in the order the trigger DAO reads them (0-17). */
        public static final String[] PROJECTION = {
                "_id", "campaign_id", "trigger_event_name", "payload", "campaign_payload", "campaign_type",
                "max_count", "minimum_delay", "should_show_offline", "max_sync_delay_time", "expiry_time",
                "priority", "last_show_time", "show_count", "last_updated_time", "status", "should_ignore_dnd",
                "delay_before_showing"};

        private DTEntity() {
        }

        public static Uri getContentUri(Context context) {
            return Uri.parse("content://" + context.getPackageName() + ".moengage.provider/dtcampaign");
        }
    }

    public static final class InAppV3Entity {
        /** Columns in the order the in-app marshaller reads them (0-10). */
        public static final String[] PROJECTION = {
                "_id", "campaign_id", "type", "status", "state", "priority", "last_updated_time", "template_type",
                "deletion_time", "last_received_time", "campaign_meta"};

        private InAppV3Entity() {
        }

        public static Uri getContentUri(Context context) {
            return Uri.parse("content://" + context.getPackageName() + ".moengage.provider/inapp_v3");
        }
    }
}
