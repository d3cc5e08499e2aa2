/*
 * Runs in two passes over the execution context. The first visits the doomed slots to notify or
 * release their contents. The second removes them and shifts currentSlot so it keeps pointing at
 * the same data.
 */
package unnamed;

/**
 * Removes the last {@code count} slots of the current parent group and tells the listener
 * about remembered values that are dropped.
 */
public final class ElementRemovalOp extends ComposerOperationBase {
    public static final ElementRemovalOp INSTANCE = new ElementRemovalOp(1, 0, 2);

    public ElementRemovalOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void apply(OperandReader operandReader, IncludedLayouts includedLayouts, ExecutionContext executionContext, OpListener opListener) {
        int e = operandReader.getInt(0);
        int o = executionContext.slotsSize();
        int i = executionContext.parent;
        int D = executionContext.dataIndex(executionContext.groups, executionContext.groupAddress(i));
        int f0 = executionContext.slotIndex(executionContext.groups, executionContext.groupAddress(i + 1));
        // The start is clamped to the group's first data slot: with data starting at 10, the group
        // ending at 15 and count 3, slots 12 to 14 are visited.
        int max = Math.max(D, f0 - e);
        for (int i2 = max; i2 < f0; i2++) {
            Object obj = executionContext.slots[executionContext.slotAddress(i2)];
            if (obj instanceof RememberedHolder) {
                // Remembered values are reported with their distance from the end of the slot
                // array; ReleasableScope entries are released directly.
                opListener.onForgotten(o - i2, -1, -1, ((RememberedHolder) obj).value);
            } else if (obj instanceof ReleasableScope) {
                ((ReleasableScope) obj).release();
            }
        }
        RuntimeChecks.check(e > 0);
        int i3 = executionContext.parent;
        int D2 = executionContext.dataIndex(executionContext.groups, executionContext.groupAddress(i3));
        int f = executionContext.slotIndex(executionContext.groups, executionContext.groupAddress(i3 + 1)) - e;
        RuntimeChecks.check(f >= D2);
        executionContext.removeSlots(f, e, i3);
        int i4 = executionContext.currentSlot;
        // A cursor at or after the group's data start moves back by count, so with count 3 slot 14
        // becomes 11.
        if (i4 >= D2) {
            executionContext.currentSlot = i4 - e;
        }
    }

    @Override
    public final String name(int i) {
        return i == 0 ? "count" : super.name(i);
    }
}
