/*
 * Empty abstract subclass of BaseFragment; it adds no members or behavior of its own.
 */
package unnamed;

public abstract class AbstractModifierNode extends BaseFragment {}
