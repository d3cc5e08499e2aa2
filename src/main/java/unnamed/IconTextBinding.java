/*
 * Abstract binding base that keeps the icon ImageView and TextView passed in by a subclass and
 * forwards the root view and binding component to DataBindingBase.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconTextBinding extends DataBindingBase {
    public static final int DEFAULT_FLAG = 0;
    public final ImageView iconView;
    public final TextView textView;

    public IconTextBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView) {
        super(0, view, dataBindingComponent);
        this.iconView = imageView;
        this.textView = textView;
    }
}
