package unnamed;

/**
 * Implementation of {@link OperatorBase}, {@link ResetStep} implements {@link
 * #reset(OperandReader, IncludedLayouts, ExecutionContext, OpListener)} by {@link
 * ExecutionContext#clearState()} and reset all registers.
 */
public final class ResetStep extends OperatorBase {

    /**
     * Shared instance with no int or object operands.
     */
    public static final ResetStep INSTANCE = new ResetStep(0, 0, 3);

    public ResetStep(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public void reset(OperandReader reader, IncludedLayouts layouts, ExecutionContext context, OpListener listener) {
        // A reset is refused while inserts are pending.
        if (context.pendingInserts != 0) {
            Errors.fail("Cannot reset when inserting");
            throw null;
        }
        context.clearState();
        context.position = 0;
        // The limit is the length left after the offset. For example, total 10 and offset 4 give a
        // limit of 6.
        context.limit = context.totalLength() - context.offset;
        context.cursor = 0;
        context.index = 0;
        context.count = 0;
    }
}
