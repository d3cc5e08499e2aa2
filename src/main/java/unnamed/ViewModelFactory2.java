/*
 * Ignores the requested class and extras and builds a new LocationViewModel on every call.
 */
package unnamed;

public final class ViewModelFactory2 implements ViewModelFactory {
    @Override
    public final ModelInstance create(Class modelClass, ModelExtras modelExtras) {
        LocationViewModel locationViewModel = new LocationViewModel();
        return locationViewModel;
    }
}
