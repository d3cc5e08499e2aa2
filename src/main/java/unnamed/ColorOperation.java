/*
 * Singleton composer operation: on execute it calls CanvasGradients.removeCurrentGroup with the
 * context, the list and 0, then makes the context skip its group.
 */
package unnamed;

public final class ColorOperation extends ComposerOperationBase {

	public static final ColorOperation INSTANCE = new ColorOperation(0, 0, 3);

	public ColorOperation(int i10, int i11, int i12) {
		super(i10, i11, i12);
	}

	@Override
	public final void execute(OperandReader reader, IncludedLayouts list, ExecutionContext context, OpListener listener) {
		CanvasGradients.removeCurrentGroup(context, list, 0);
		context.skipGroup();
	}
}
