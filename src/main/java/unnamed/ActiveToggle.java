/*
 * Tracks whether one observer is active inside an owning Scope2 and keeps the scope's activeCount
 * in step, so each real flip of setActive adds or removes one. The scope's changingActiveState
 * flag guards a settling loop, so only the outermost call runs it. A toggle that turns on hands
 * itself to the scope's dispatchValue.
 */
package unnamed;

public final class ActiveToggle {
    public final Observer observer;

    public final Scope2 owner;
    public boolean active;
    public int lastVersion;

    public ActiveToggle(Scope2 owner, Observer observer) {
        this.owner = owner;
        this.lastVersion = -1;
        this.observer = observer;
    }

    public final void setActive(boolean state) {
        // Repeated calls with the same state return early, so the count changes only on a real
        // flip.
        if (state == this.active) {
            return;
        }
        this.active = state;
        Scope2 scope = this.owner;
        int delta = this.active ? 1 : -1;
        int previousCount = scope.activeCount;
        scope.activeCount = delta + previousCount;
        // Only a caller that finds the flag clear runs the loop; a nested call just adjusts the
        // count. The flag is cleared on exit or on a throw, so later calls can run the loop again.
        if (!scope.changingActiveState) {
            scope.changingActiveState = true;
            int lastCount = previousCount;
            // Loop until the active count stops changing
            while (true) {
                try {
                    int currentCount = scope.activeCount;
                    if (lastCount == currentCount) {
                        scope.changingActiveState = false;
                        break;
                    }
                    lastCount = currentCount;
                } catch (Throwable th) {
                    scope.changingActiveState = false;
                    throw th;
                }
            }
        }
        // Dispatch comes after the count is updated, and only when turning on.
        if (this.active) {
            scope.dispatchValue(this);
        }
    }
}
