/*
 * Wave parameters tied to a V2 dataset, with a conversion to the V1 WaveParams.
 */
package com.garneria.tide.network

data class WaveParamsV2(
        val dataset: WeatherParamsV2.Wam.Dataset,
        val ofDays: MutableList<Int>?,
) {
    companion object {
        /**
         * Returns null when waveDatesetV2ToV1 yields null. The same ofDays list is passed through.
         */
        fun waveV2ToV1(waveParamsV2: WaveParamsV2): WaveParams? {
            return WaveParams(WeatherParamsV2.waveDatesetV2ToV1(waveParamsV2.dataset) ?: return null,
                    waveParamsV2.ofDays)
        }
    }
}
