/*
 * Defines four operations that edit a slot table and a node tree: create a node, insert a node
 * under the current one, set a slot value located through a group anchor, and update a slot value
 * in the current group. Each static instance passes its int and object operand counts to the base
 * class, and execute reads those operands from operandReader at fixed positions. Anchors are
 * turned into group and slot indexes through executionContext before slots are written. When a
 * replaced slot value is a ReferenceHolder, opListener is told of the removal; a replaced
 * Releasable is released instead.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ComposerOperation extends ComposerOperationBase {
    public static final ComposerOperation CREATE_NODE;
    public static final ComposerOperation INSERT_NODE;
    public static final ComposerOperation SET_VALUE;
    public static final ComposerOperation UPDATE_VALUE;

    /**
     * Kinds 0 to 2 have their own case in every switch. Any other value, here 3 for UPDATE_VALUE,
     * takes the default branch.
     */
    public final int kind;
    static {
        CREATE_NODE = new ComposerOperation(1, 2, 0);
        INSERT_NODE = new ComposerOperation(1, 1, 1);
        SET_VALUE = new ComposerOperation(1, 2, 2);
        UPDATE_VALUE = new ComposerOperation(1, 1, 3);
    }
    public ComposerOperation(int intCount, int objectCount, int kind) {
        super(intCount, objectCount);
        this.kind = kind;
    }

    @Override
    public final void execute(
            OperandReader operandReader,
            IncludedLayouts includedLayouts,
            ExecutionContext executionContext,
            OpListener opListener
    ) {
        switch (this.kind) {
            case 0: {
                // Kind 0 invokes the factory operand to build the node, stores it in the slot of
                // the group the anchor resolves to, and then makes it the current node through
                // includedLayouts.enterNode.
                Object node = ((Function0) operandReader.getObject(0)).invoke();
                LocationHolder groupAnchor = (LocationHolder) operandReader.getObject(1);
                operandReader.getInt(0);
                // getClass() works as a null check here: a null anchor throws NullPointerException
                // before any slot is written.
                groupAnchor.getClass();
                executionContext.updateSlot(executionContext.indexOf(groupAnchor), node);
                includedLayouts.enterNode(node);
                return;
            }
            case 1: {
                // Kind 1 takes the node already stored in the anchored group's slot and inserts it
                // into the current node's child list at insertIndex.
                LocationHolder groupAnchor = (LocationHolder) operandReader.getObject(0);
                int insertIndex = operandReader.getInt(0);
                includedLayouts.prepareInsert();
                groupAnchor.getClass();
                int groupIndex = executionContext.indexOf(groupAnchor);
                int anchorIndex = executionContext.anchorAt(groupIndex);
                // The node is read from the group's slot only when ColorResources.isOccupied
                // reports the group at anchorIndex; otherwise node is null.
                RequestTarget node = ColorResources.isOccupied(executionContext.groups, anchorIndex) ? (RequestTarget) executionContext.slots[executionContext.slotIndexOf(executionContext.groupOf(executionContext.groups, anchorIndex))] : null;
                RequestTarget current = (RequestTarget) includedLayouts.target;
                current.getClass();
                // A node may be inserted only if it has no parent and no owner. Either violation
                // builds a message describing both trees and throws through
                // CoroutineUtils.throwIllegalState.
                if (node.parent != null) {
                    StringBuilder sb = new StringBuilder("Cannot insert ");
                    sb.append(node);
                    sb.append(" because it already has a parent. This tree: ");
                    sb.append(current.describe(0));
                    sb.append(" Other tree: ");
                    RequestTarget requestTarget = node.parent;
                    sb.append(requestTarget != null ? requestTarget.describe(0) : null);
                    CoroutineUtils.throwIllegalState(sb.toString());
                    throw null;
                }
                if (node.owner != null) {
                    CoroutineUtils.throwIllegalState("Cannot insert " + node + " because it already has an owner. This tree: " + current.describe(0) + " Other tree: " + node.describe(0));
                    throw null;
                }
                // After the parent link is set, the list insert runs, then the list callback,
                // markDirty, the nodeCount increment for counting nodes, notifyChanged, and
                // finally attach when the parent already has an owner.
                node.parent = current;
                FontLoader2 nodes = current.channel;
                ((NodeList) nodes.nodes).insertAt(insertIndex, node);
                ((Invalidator) nodes.callback).invoke();
                current.markDirty();
                if (node.countsAsNode) {
                    current.nodeCount++;
                }
                current.notifyChanged();
                NodeOwner nodeOwner = current.owner;
                if (nodeOwner != null) {
                    node.attach(nodeOwner);
                }
                // A child with a positive measure count raises the parent's count by one. For
                // example, a child count of 2 and a parent count of 0 leave the parent at 1.
                if (node.measureState.count > 0) {
                    MeasureState measureState = current.measureState;
                    measureState.setCount(measureState.count + 1);
                    return;
                }
                return;
            }
            case 2: {
                // Kind 2 locates the target slot from the anchor's group index plus
                // groupSlotIndex.
                Object value = operandReader.getObject(0);
                LocationHolder anchor = (LocationHolder) operandReader.getObject(1);
                int groupSlotIndex = operandReader.getInt(0);
                // A ReferenceHolder value has its listener queued in opListener.listeners before
                // the slot is written.
                if (value instanceof ReferenceHolder) {
                    LifecycleListener listener = ((ReferenceHolder) value).listener;
                    ((ArrayList) opListener.listeners).add(listener);
                }
                int groupIndex = executionContext.indexOf(anchor);
                int slotAnchor = executionContext.anchorOf(groupIndex, groupSlotIndex);
                Object[] slots = executionContext.slots;
                int slotIndex = executionContext.slotIndexOf(slotAnchor);
                // The old value is kept so it can be reported or released after it has been
                // replaced.
                Object previous = slots[slotIndex];
                slots[slotIndex] = value;
                if (previous instanceof ReferenceHolder) {
                    // The removal index is counted from the end of the slot array: with slotCount
                    // 20 and a slot anchor of 15 it is 5.
                    int removedIndex = executionContext.slotCount() - executionContext.anchorOf(groupIndex, groupSlotIndex);
                    ReferenceHolder holder = (ReferenceHolder) previous;
                    LocationHolder holderAnchor = holder.anchor;
                    int holderGroup = -1;
                    int endIndex;
                    // Only a holder with a valid anchor reports its group index and an end index,
                    // taken from the group that follows it (holderGroup plus its size) and also
                    // counted from the end. An invalid or null anchor reports -1 for both.
                    if (holderAnchor != null && holderAnchor.isValid()) {
                        holderGroup = executionContext.indexOf(holderAnchor);
                        endIndex = executionContext.slotCount() - executionContext.groupOf(executionContext.groups, executionContext.anchorAt(executionContext.groupSize(holderGroup) + holderGroup));
                    } else {
                        endIndex = -1;
                    }
                    opListener.onNodeRemoved(removedIndex, holderGroup, endIndex, holder.listener);
                    return;
                } else {
                    if (previous instanceof Releasable) {
                        ((Releasable) previous).release();
                        return;
                    }
                    return;
                }
            }
            // Kind 3 works like kind 2 but uses executionContext.currentGroup instead of an
            // anchor, and reports -1 as both the group and the end index.
            default: {
                Object value = operandReader.getObject(0);
                int groupSlotIndex = operandReader.getInt(0);
                if (value instanceof ReferenceHolder) {
                    LifecycleListener listener = ((ReferenceHolder) value).listener;
                    ((ArrayList) opListener.listeners).add(listener);
                }
                int slotIndex = executionContext.slotIndexOf(executionContext.anchorOf(executionContext.currentGroup, groupSlotIndex));
                Object[] slots = executionContext.slots;
                Object previous = slots[slotIndex];
                slots[slotIndex] = value;
                if (previous instanceof ReferenceHolder) {
                    opListener.onNodeRemoved(executionContext.slotCount() - executionContext.anchorOf(executionContext.currentGroup, groupSlotIndex), -1, -1, ((ReferenceHolder) previous).listener);
                    return;
                } else {
                    if (previous instanceof Releasable) {
                        ((Releasable) previous).release();
                        return;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final String getParameterName(int i) {
        switch (this.kind) {
            case 0:
                return i != 0 ? super.getParameterName(i) : "insertIndex";
            case 1:
                return i != 0 ? super.getParameterName(i) : "insertIndex";
            case 2:
                return i != 0 ? super.getParameterName(i) : "groupSlotIndex";
            default:
                return i != 0 ? super.getParameterName(i) : "groupSlotIndex";
        }
    }

    @Override
    public final String getArgumentName(int i) {
        switch (this.kind) {
            case 0:
                if (i == 0) {
                    return "factory";
                }
                if (i != 1) {
                    return super.getArgumentName(i);
                }
                return "groupAnchor";
            case 1:
                return i != 0 ? super.getArgumentName(i) : "groupAnchor";
            case 2:
                if (i != 0) {
                    return i != 1 ? super.getArgumentName(i) : "anchor";
                }
                return "value";
            default:
                return i != 0 ? super.getArgumentName(i) : "value";
        }
    }
}
