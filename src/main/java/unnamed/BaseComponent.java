/*
 * Abstract fragment base that adds only a public constant ZERO to BaseFragment.
 */
package unnamed;

public abstract class BaseComponent extends BaseFragment {
    public static final int ZERO = 0;
}
