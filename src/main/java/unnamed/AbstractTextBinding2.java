/*
 * Base binding for a layout with two text views. It passes the component and root view up to
 * DataBindingBase with a zero first argument, then keeps the views in public final fields.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractTextBinding2 extends DataBindingBase {

  public static final int DEFAULT_VALUE = 0;
  @NonNull
  public final android.widget.TextView primaryText;
  @NonNull
  public final android.widget.TextView secondaryText;

  public AbstractTextBinding2(@Nullable DataBindingComponent component, @NonNull View originView,
      @NonNull android.widget.TextView primaryText, @NonNull android.widget.TextView secondaryText) {
    super(0, originView, component);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
