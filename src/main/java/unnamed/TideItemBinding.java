/*
 * Abstract base binding that exposes an icon and a text view, handing the root view and binding
 * component to DataBindingBase with a first argument of zero.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TideItemBinding extends DataBindingBase {
   public static final int sBindingVersion = 0;
   public final ImageView icon;
   public final TextView text;

   public TideItemBinding(DataBindingComponent bindingComponent, View root, ImageView icon, TextView text) {
      super(0, root, bindingComponent);
      this.icon = icon;
      this.text = text;
   }
}
