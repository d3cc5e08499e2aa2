/*
 * Abstract binding base that keeps an icon, a title and a content view passed in by a subclass,
 * and forwards the root view and binding component to DataBindingBase.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemTextImageBinding extends DataBindingBase {
    public static final int DEFAULT_FLAG = 0;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView contentView;

    public ItemTextImageBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(0, view, dataBindingComponent);
        this.iconView = imageView;
        this.titleView = textView;
        this.contentView = textView2;
    }
}
