/*
 * Callback that starts VipBuyActivity from the given MapWeatherParticleActivity and returns Unit.
 */
package com.garneria.tide.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.IntentUtils;

public final class MapWeatherJsInterfaceFunction implements Function1<MapWeatherParticleActivity, Unit> {

    public MapWeatherJsInterfaceFunction() {
    }

    @Override
    public final Unit invoke(MapWeatherParticleActivity target) {
        // The intent is built with the target as context, so the purchase screen opens from that
        // activity.
        target.startActivity(IntentUtils.createIntent(target, VipBuyActivity.class));
        return Unit.INSTANCE;
    }
}
