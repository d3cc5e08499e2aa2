package com.garneria.tide.widget

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import unnamed.WidgetHelper

public class WidgetWorker(
    appContext: Context,
    workerParams: WorkerParameters):
    CoroutineWorker(appContext, workerParams)
{

    override suspend fun doWork(): Result {

        // If this throws, CoroutineWorker reports failure instead of reaching the return below.
        WidgetHelper.updateAllWidgets(applicationContext)

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }
}
