/*
 * Turns HomeFragment.onBannerClick into a Kotlin one-argument function that BannerAdapter can
 * hold. invoke casts its argument to String, passes it with the bound fragment (receiver) to
 * onBannerClick, and returns Unit.
 */
package com.garnero.app.bottomnavigation.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BannerClickFunction extends FunctionReferenceImpl implements Function1 {

    public BannerClickFunction(HomeFragment homeFragment) {
        super(1, homeFragment, HomeFragment.class, "onBannerClick", "onBannerClick(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        HomeFragment.onBannerClick((HomeFragment) this.receiver, str);
        return Unit.INSTANCE;
    }
}
