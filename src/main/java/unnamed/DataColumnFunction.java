/*
 * Operator whose column 0 is named "data" and whose result is simply its first argument.
 */
package unnamed;

public final class DataColumnFunction extends OperatorBase {
    public static final DataColumnFunction INSTANCE = new DataColumnFunction(0, 1, 1);

    public DataColumnFunction(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final String getColumnName(int i) {
        // Index 0 is "data"; any other index falls back to the base naming.
        return i == 0 ? "data" : super.getColumnName(i);
    }

    @Override
    public final void apply(OperandReader arguments, IncludedLayouts outputStack, ExecutionContext executionContext, OpListener listener) {
        executionContext.setResult(arguments.read(0));
    }
}
