/*
 * Operator with two operands: a value in slot 0 and a Function2 block in slot 1. It calls the
 * block with the callback list's input and that value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Operation that invokes a block with a value.
 */
public final class ArgPairAction extends OperatorBase {
	public static final ArgPairAction DEFAULT = new ArgPairAction(0, 2, 0x1);

	@Override
	public String getParameterName(int i) {
		if (i == 0) {
			return "value";
		} else if (i == 1) {
			return "block";
		}
		// Any index other than 0 or 1 falls back to OperatorBase's naming.
		return super.getParameterName(i);
	}

	@Override
	public void apply(OperandReader operandReader, IncludedLayouts opCallbackList, ExecutionContext evalContext, OpListener operatorListener) {
		Object value = operandReader.readOperand(0);
		// The cast throws ClassCastException if operand 1 is not a Function2.
		Function2 block = (Function2) operandReader.readOperand(1);
		block.invoke(opCallbackList.input, value);
	}

	public ArgPairAction(int i, int i1, int i2) {
		super(i, i1, i2);
	}
}
