/*
 * Adds no behaviour to FragmentPagerBase; its constructor only forwards both arguments.
 */
package unnamed;

public abstract class FragmentStatePagerBase extends FragmentPagerBase {
    public FragmentStatePagerBase(androidx.fragment.app.m mVar, String str) {
        super(mVar, str);
    }
}
