package com.garneria.tide.utils

import kotlinx.coroutines.CoroutineScope
import unnamed.AppUtils
import unnamed.CoroutineLauncher

class PairedForecastLoader(
    private val impl: TideV2IMPL,
    private val ids: LongArray
) {

    // Starts both loads in the scope and waits for the pair of results
    suspend fun run(scope: CoroutineScope) =
        AppUtils.awaitPair(
            Pair(
                CoroutineLauncher.async(scope, TideV2ModelLambda(impl, ids, null, 0)),
                CoroutineLauncher.async(scope, TideV2ModelLambda(impl, ids, null, 1))
            )
        )
}
