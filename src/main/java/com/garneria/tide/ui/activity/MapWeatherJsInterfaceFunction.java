package com.garneria.tide.ui.activity;

import kotlin.jvm.functions.Function1;

public final class MapWeatherJsInterfaceFunction implements Function1 {

    public MapWeatherJsInterfaceFunction() {
    }

    @Override
    public final Object invoke(Object target) {
        // Any argument that is not a MapWeatherParticleActivity fails with ClassCastException.
        return MapWeatherParticleActivity.JsInterface.startVipBuyActivity((MapWeatherParticleActivity) target);
    }
}
