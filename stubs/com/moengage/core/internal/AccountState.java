// Stand-in for the MoEngage SDK's account settings (com.moengage.core.internal.AccountState; named
// com.sdk.core.internal.config.AccountState, core.internal.cache.AccountState and
// sdk.mobile.core.internal.account.AccountState in the code). The MoEngage SDK is not served by Maven
// Central and gets these from MoEngage's servers, so it can't run here. Defaults: a session ends after
// 30 minutes without interaction; no extra traffic-source keys beyond the UTM ones.
package com.moengage.core.internal;

import java.util.HashSet;
import java.util.Set;

public final class AccountState {
    public static final Settings settings = new Settings();

    private AccountState() {
    }

    public static final class Settings {
        /** Extra link/push keys kept in a session's traffic source. */
        public final Set<String> attributeKeys = new HashSet<>();
        public long sessionTimeoutMillis = 30 * 60 * 1000L;
        /** False when MoEngage has blocked the account; the SDK then makes no calls. */
        public boolean accountEnabled = true;
    }
}
