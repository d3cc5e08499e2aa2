/*
 * Base binding for an item layout with one image view and four text views. The base class receives
 * the component, the root view and a zero first argument, and the views stay in public final
 * fields that callers read directly.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractItemBinding extends DataBindingBase {

  public static final int DEFAULT_VALUE = 0;
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final android.widget.TextView primaryText;
  @NonNull
  public final android.widget.TextView quaternaryText;
  @NonNull
  public final android.widget.TextView secondaryText;
  @NonNull
  public final android.widget.TextView tertiaryText;

  /**
   * Each view is stored by parameter name, not by position, so the quaternary text, although
   * passed last, is assigned before the secondary one.
   */
  public AbstractItemBinding(@Nullable DataBindingComponent component, @NonNull View originView,
      @NonNull android.widget.ImageView imageView, @NonNull android.widget.TextView primaryText,
      @NonNull android.widget.TextView secondaryText, @NonNull android.widget.TextView tertiaryText,
      @NonNull android.widget.TextView quaternaryText) {
    super(0, originView, component);
    this.imageView = imageView;
    this.primaryText = primaryText;
    this.quaternaryText = quaternaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }
}
