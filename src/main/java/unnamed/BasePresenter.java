package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of a presenter that drives one binding's views. It receives the app's events (its
 * @Subscribe methods, such as WeatherCurvePresenter.onUnitChange) while the binding's root is
 * attached to a window.
 */
public abstract class BasePresenter implements View.OnAttachStateChangeListener {
    public BasePresenter(ViewDataBinding binding) {
        View root = binding.getRoot();
        root.addOnAttachStateChangeListener(this);
        if (root.isAttachedToWindow()) {
            onViewAttachedToWindow(root);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        EventBus.getDefault().unregister(this);
    }
}
