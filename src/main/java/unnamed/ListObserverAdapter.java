/*
 * Adapter observer whose kind selects one of two behaviours. Kind 0 turns every event into a full
 * data change on a DataChangeHandler. Other kinds treat target as a WrappedAdapter inside a
 * combined adapter. They keep the wrapper's cached item count in step and shift local positions by
 * the number of items before the wrapper before notifying the combined adapter.
 */
package unnamed;

public final class ListObserverAdapter extends AdapterObserver {
    public final Object target;
    public final int kind;

    public ListObserverAdapter(Object target, int i) {
        super();
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ((DataChangeHandler) this.target).onDataChanged(true);
                return;
            default:
                WrappedAdapter wrapper = (WrappedAdapter) this.target;
                // Refreshes the cached count from the wrapped adapter, then sends the combined
                // adapter a full change and re-evaluates the state restore policy.
                wrapper.cachedItemCount = wrapper.adapter.itemCount();
                AdapterController controller = wrapper.controller;
                CombinedAdapter combined = (CombinedAdapter) controller.host;
                combined.notifyAllChanged();
                controller.updateStatePolicy();
                return;
        }
    }

    @Override
    public final void onItemRangeInserted(int i) {
        switch (this.kind) {
            case 0:
                onChanged();
                return;
            default:
                WrappedAdapter wrapper = (WrappedAdapter) this.target;
                AdapterController controller = wrapper.controller;
                // The offset turns a local position into a combined one; for example, 5 items
                // before the wrapper and local position 2 give position 7.
                int offset = controller.countItemsBefore(wrapper);
                CombinedAdapter combined = (CombinedAdapter) controller.host;
                combined.observable.notifyChanged(offset + i);
                return;
        }
    }

    @Override
    public final void onItemRangeChanged(int i, int i2) {
        switch (this.kind) {
            case 0:
                onChanged();
                return;
            default:
                WrappedAdapter wrapper = (WrappedAdapter) this.target;
                // Adds i2 to the cached count before the offset is computed, then forwards the
                // range to the combined adapter as an insertion at offset plus i.
                wrapper.cachedItemCount += i2;
                AdapterController controller = wrapper.controller;
                int offset = controller.countItemsBefore(wrapper);
                CombinedAdapter combined = (CombinedAdapter) controller.host;
                combined.notifyInserted(offset + i, i2);
                // With restore policy 2, the policy is re-evaluated only when the wrapper holds at
                // least one item after the change.
                if (wrapper.cachedItemCount > 0 && wrapper.adapter.restorePolicy == 2) {
                    controller.updateStatePolicy();
                }
                return;
        }
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        switch (this.kind) {
            case 0:
                onChanged();
                return;
            default:
                WrappedAdapter wrapper = (WrappedAdapter) this.target;
                // Subtracts the removed count first, so the check below sees the size after
                // removal.
                wrapper.cachedItemCount -= i2;
                AdapterController controller = wrapper.controller;
                int offset = controller.countItemsBefore(wrapper);
                CombinedAdapter combined = (CombinedAdapter) controller.host;
                combined.notifyRemoved(offset + i, i2);
                // With restore policy 2, the policy is re-evaluated once the wrapper is down to
                // zero items or fewer.
                if (wrapper.cachedItemCount < 1 && wrapper.adapter.restorePolicy == 2) {
                    controller.updateStatePolicy();
                }
                return;
        }
    }

    @Override
    public void onStateChanged() {
        switch (this.kind) {
            // Only kind 1 reacts here, unlike the other callbacks where every kind other than 0
            // takes the wrapper path.
            case 1:
                ((WrappedAdapter) this.target).controller.updateStatePolicy();
                return;
            default:
                return;
        }
    }

}
