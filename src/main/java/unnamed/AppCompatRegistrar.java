/*
 * When the lifecycle callback fires, installs the activity's delegate, consumes the
 * "androidx:appcompat" saved-state entry, then calls create on that same delegate.
 */
package unnamed;

public final class AppCompatRegistrar implements LifecycleCallback {
    public final AppCompatActivity activity;

    public AppCompatRegistrar(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public final void onLifecycle(LifecycleOwner lifecycleOwner) {
        AppCompatActivity appCompatActivity = this.activity;
        FragmentTransaction transaction = appCompatActivity.getDelegate();
        transaction.install();
        // The consume step sits between install and create.
        appCompatActivity.savedStateController.registry.consume("androidx:appcompat");
        transaction.create();
    }
}
