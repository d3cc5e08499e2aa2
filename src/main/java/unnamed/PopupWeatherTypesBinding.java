package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brivanex.R;

/**
 * Binding of layout/popup_weather_types.xml: the popup listing the weather curve types. The mapper
 * maps the views by viewsWithIds and passes in the container whose children are the types.
 */
public final class PopupWeatherTypesBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root FrameLayout and slot 1 the types container.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.types_container, 1);
    }

    public final LinearLayout typesContainer;
    public long dirtyFlags;

    public PopupWeatherTypesBinding(Object bindingComponent, View root, LinearLayout typesContainer) {
        super(0, root, bindingComponent);
        this.typesContainer = typesContainer;
    }

    @Override
    public void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
