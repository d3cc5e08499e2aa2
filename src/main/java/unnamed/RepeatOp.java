/*
 * Operator that calls up() on the target once for each unit of the integer count read from
 * argument 0. The shared INSTANCE is constructed with an argument count of 1.
 */
package unnamed;

public final class RepeatOp extends OperatorBase {
	public static final RepeatOp INSTANCE = new RepeatOp(1, 0, 2);

	public RepeatOp(int argumentCount, int optionBits, int signSig) {
		super(argumentCount, optionBits,
				signSig);
	}

	@Override
	public final void execute(OperandReader reader, IncludedLayouts target, ExecutionContext context, OpListener listener) {
		int count = reader.getInt(0);

		// A count of 0 or less never calls up().
		for(int index = 0; index < count; ++index) {
			target.up();
		}

	}

	@Override
	public final String getArgName(int index) {
		// Names argument 0 "count". Every other index falls back to the base class.
		return index == 0 ? "count" : super.getArgName(index);
	}
}
