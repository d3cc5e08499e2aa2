/*
 * Drawable constant state with two behaviours, chosen by kind. For kind 0 the delegate is another
 * ConstantState: changing configurations and theme support come from it. Each newDrawable variant
 * also wraps a fresh drawable from the delegate in a WrappingDrawable, whose callback field
 * becomes the new drawable's callback. For any other kind, changing configurations are 0 and the
 * resource-only newDrawable variants return a ResourceWrapper around this state. The themed
 * variant and canApplyTheme fall back to the platform defaults.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {

    /**
     * Must be a Drawable.ConstantState when kind is 0, or the casts below throw
     * ClassCastException.
     */
    public final Object delegate;

    public WrappedConstantState(Object delegate, int kind) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int getChangingConfigurations() {
        int configurations;
        switch (this.kind) {
            case 0:
                configurations = ((Drawable.ConstantState)this.delegate).getChangingConfigurations();
                break;
            default:
                configurations = 0;
        }

        return configurations;
    }

    @Override
    public final Drawable newDrawable() {
        Drawable result;
        switch (this.kind) {
            case 0:
                WrappingDrawable wrapper = new WrappingDrawable(null);
                wrapper.wrapped = ((Drawable.ConstantState)this.delegate).newDrawable();
                // Connects the inner drawable to the wrapper's callback object, so that its
                // invalidate and schedule calls pass through the wrapper.
                wrapper.wrapped.setCallback(wrapper.callback);
                result = wrapper;
                break;
            default:
                result = new ResourceWrapper(this);
        }

        return result;
    }


    @Override
    public final Drawable newDrawable(Resources res) {
        Drawable result;
        switch (this.kind) {
            case 0:
                WrappingDrawable wrapper = new WrappingDrawable(null);
                wrapper.wrapped = ((Drawable.ConstantState)this.delegate).newDrawable(res);
                wrapper.wrapped.setCallback(wrapper.callback);
                result = wrapper;
                break;
            default:
                result = new ResourceWrapper(this);
        }

        return result;
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        Drawable result;
        switch (this.kind) {
            case 0:
                WrappingDrawable wrapper = new WrappingDrawable(null);
                wrapper.wrapped = ((Drawable.ConstantState)this.delegate).newDrawable(res, theme);
                wrapper.wrapped.setCallback(wrapper.callback);
                result = wrapper;
                break;
            default:
                // The platform default calls newDrawable(res), which here returns a
                // ResourceWrapper.
                return super.newDrawable(res, theme);
        }

        return result;
    }


    @Override
    public boolean canApplyTheme() {
        Drawable.ConstantState state;
        switch (this.kind) {
            case 0:
                state = (Drawable.ConstantState) this.delegate;
                return state.canApplyTheme();
            default:
                // The platform default returns false.
                return super.canApplyTheme();
        }
    }

    /**
     * 0 selects delegation; every other value selects the ResourceWrapper path.
     */
    public final int kind;
}
