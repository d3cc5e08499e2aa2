/*
 * Builds up a WorkSpec under a fresh random id and turns it into a work request. The constructor
 * sets the id, the worker class name and a tag equal to that name. build picks the request type
 * and rejects expedited specs that carry unsupported constraints or a delay. On success it swaps
 * in a copied WorkSpec under a new id, so the next build is independent.
 */
package unnamed;

import java.util.HashSet;
import java.util.UUID;

public final class WorkRequestBuilder {
    public UUID mId;
    public WorkSpec mWorkSpec;
    /**
     * The same set instance is passed to every request this builder produces.
     */
    public final HashSet mTags;
    /**
     * 0 builds a UuidTaskSet; any other value takes the periodic path.
     */
    public final int mRequestType;

    public WorkRequestBuilder(
            Class workerClass,
            int requestType) {
        mRequestType = requestType;
        mTags = new HashSet();
        mId = UUID.randomUUID();
        mWorkSpec = new WorkSpec(mId.toString(), workerClass.getName());
        mTags.add(workerClass.getName());
    }

    public final WorkRequest build() {
        WorkRequest workRequest;
        switch (mRequestType) {
            case 0:
                workRequest = new UuidTaskSet(mId, mWorkSpec, mTags);
                break;
            default:
                // On the periodic path, an expedited spec yields null after the error is reported.
                workRequest = (mWorkSpec.expedited) ? null : new PeriodicTaskSet(mId, mWorkSpec, mTags);
                if (mWorkSpec.expedited) {
                    Errors.report("PeriodicWorkRequests cannot be expedited");
                }
                break;
        }

        // A constraint counts when there is at least one content URI trigger or when
        // battery-not-low, charging or device-idle is required. Network and storage settings are
        // not checked here.
        LoadOptions constraints = mWorkSpec.constraints;
        boolean hasConstraint = constraints.contentUriTriggers.triggers.size() > 0
                || constraints.requiresBatteryNotLow
                || constraints.requiresCharging
                || constraints.requiresDeviceIdle;

        WorkSpec workSpec = mWorkSpec;
        // For example, an expedited spec with requiresCharging true returns null at the first
        // check. One with no such constraint but an initialDelay of 5000 returns null at the
        // second. Both early returns skip the reset below, so the builder keeps its current id.
        if (workSpec.expedited) {
            if (hasConstraint) {
                Errors.report("Expedited jobs only support network and storage constraints");
                return null;
            } else if (workSpec.initialDelay > 0) {
                Errors.report("Expedited jobs cannot be delayed");
                return null;
            }
        }

        // Create a new id and WorkSpec to use with the next WorkRequest being built.
        mId = UUID.randomUUID();
        WorkSpec oldWorkSpec = mWorkSpec;
        // Starts from defaults, then takes each field from the old spec.
        WorkSpec newWorkSpec = new WorkSpec();
        newWorkSpec.state = 1;
        newWorkSpec.input = WorkerResults.EMPTY;
        newWorkSpec.output = WorkerResults.EMPTY;
        newWorkSpec.constraints = LoadOptions.DEFAULT_OPTIONS;
        newWorkSpec.backoffPolicy = 1;
        newWorkSpec.backoffDelayDuration = 30_000L;
        newWorkSpec.generation = -1L;
        newWorkSpec.outOfQuotaPolicy = 1;

        newWorkSpec.id = oldWorkSpec.id;
        newWorkSpec.workerClassName = oldWorkSpec.workerClassName;
        newWorkSpec.state = oldWorkSpec.state;
        newWorkSpec.inputMergerClassName = oldWorkSpec.inputMergerClassName;
        // Input and output are wrapped in new WorkerResults built from the old ones.
        newWorkSpec.input = new WorkerResults(oldWorkSpec.input);
        newWorkSpec.output = new WorkerResults(oldWorkSpec.output);
        newWorkSpec.initialDelay = oldWorkSpec.initialDelay;
        newWorkSpec.intervalDuration = oldWorkSpec.intervalDuration;
        newWorkSpec.flexDuration = oldWorkSpec.flexDuration;
        LoadOptions oldConstraints = oldWorkSpec.constraints;
        LoadOptions newConstraints = new LoadOptions(0);
        newConstraints.requiredNetworkType = 1;
        newConstraints.triggerContentUpdateDelay = -1L;
        newConstraints.triggerMaxContentDelay = -1L;
        newConstraints.contentUriTriggers = new UriTriggers();
        newConstraints.requiresCharging = oldConstraints.requiresCharging;
        newConstraints.requiresDeviceIdle = oldConstraints.requiresDeviceIdle;
        newConstraints.requiredNetworkType = oldConstraints.requiredNetworkType;
        newConstraints.requiresBatteryNotLow = oldConstraints.requiresBatteryNotLow;
        newConstraints.requiresStorageNotLow = oldConstraints.requiresStorageNotLow;
        // The triggers object is shared with the old constraints, not duplicated.
        newConstraints.contentUriTriggers = oldConstraints.contentUriTriggers;
        newWorkSpec.constraints = newConstraints;
        newWorkSpec.runAttemptCount = oldWorkSpec.runAttemptCount;
        newWorkSpec.backoffPolicy = oldWorkSpec.backoffPolicy;
        newWorkSpec.backoffDelayDuration = oldWorkSpec.backoffDelayDuration;
        newWorkSpec.lastEnqueueTime = oldWorkSpec.lastEnqueueTime;
        newWorkSpec.periodCount = oldWorkSpec.periodCount;
        newWorkSpec.generation = oldWorkSpec.generation;
        newWorkSpec.expedited = oldWorkSpec.expedited;
        newWorkSpec.outOfQuotaPolicy = oldWorkSpec.outOfQuotaPolicy;

        mWorkSpec = newWorkSpec;
        // Points the spec id at the new UUID so it matches mId for the next build.
        mWorkSpec.id = mId.toString();

        return workRequest;
    }
}
