/*
 * Converts the inset type and insets to their platform forms and sets them on the inherited
 * builder.
 */
package unnamed;

public class InsetsController extends InsetsBuilderBase {
    public InsetsController() {
    }

    public InsetsController(WindowInsetsState insets) {
        super(insets);
    }

    @Override
    public void applyInsets(int windowType, EdgeInsets insets) {
        builder.setInsets(InsetsTypes.toPlatformType(windowType), insets.toPlatformInsets());
    }
}
