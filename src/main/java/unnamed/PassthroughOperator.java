/*
 * An operator whose execute step does nothing of its own and forwards the execution context and
 * listener to OperatorSupport.forward.
 */
package unnamed;

public final class PassthroughOperator extends OperatorBase {
    /**
     * One shared instance built with the values 0, 0 and 3.
     */
    public static final PassthroughOperator DEFAULT = new PassthroughOperator(0, 0, 3);

    @Override
    public final void execute(OperandReader operandReader, IncludedLayouts includedLayouts, ExecutionContext executionContext, OpListener opListener) {
        OperatorSupport.forward(executionContext, opListener);
    }

    public PassthroughOperator(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
