/*
 * Lets a caller obtain a BindingDelegate from any implementing object.
 */
package unnamed;

public interface BindingProvider {
    BindingDelegate getBinding();
}
