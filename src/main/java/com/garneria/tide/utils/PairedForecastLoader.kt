package com.garneria.tide.utils

import unnamed.AppUtils
import unnamed.AsyncScope
import unnamed.CoroutineLauncher

class PairedForecastLoader(
    private val impl: TideV2IMPL,
    private val ids: LongArray
) {

    // Starts both loads in the scope and waits for the pair of results
    suspend fun run(scope: AsyncScope) =
        AppUtils.awaitPair(
            Pair(
                CoroutineLauncher.async(scope, TideV2ModelLambda(impl, ids, null, 0)),
                CoroutineLauncher.async(scope, TideV2ModelLambda(impl, ids, null, 1))
            )
        )
}
