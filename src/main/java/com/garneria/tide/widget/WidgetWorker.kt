package com.garneria.tide.widget

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import unnamed.WidgetHelper
import java.util.concurrent.TimeUnit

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

    companion object {
        /**
         * Keeps the widgets of [provider] fresh: one periodic WidgetWorker per provider, kept when
         * it is already scheduled. 15 minutes is the shortest period WorkManager allows.
         */
        @JvmStatic
        fun schedule(context: Context, provider: Class<*>) {
            val request = PeriodicWorkRequest.Builder(WidgetWorker::class.java, 15, TimeUnit.MINUTES).build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(provider.name, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
