/*
 * Contract for a modifier node that draws into a LayerDrawScope, with an optional no-op reset
 * hook.
 */
package unnamed;

public interface DrawingModifier  extends ModifierNode{

    public default void onReset() {}

	public abstract void draw(LayerDrawScope contentDrawScope);
}
