/*
 * Abstract binding base holding eleven non-null views that a concrete subclass passes to the
 * constructor, and ten further mutable view fields that the constructor leaves null for later
 * assignment. It adds no binding logic of its own.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TidalItemBinding extends DataBindingBase {
    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView valueLabel;
    @NonNull
    public final TextView extraLabel;
    // The row views TidalAdapter fills; HomeTidalItemBinding sets them from the layout.
    public TextView titleText;
    public TextView subtitleText;
    public TextView descriptionText;
    public TextView temperatureText;
    public View primaryArrow;
    public TextView primaryDegreesText;
    public TextView primaryLabelText;
    public View secondaryArrow;
    public TextView secondaryDegreesText;
    public TextView secondaryLabelText;

    /**
     * Parameters fill, in order, container, titleView, subtitleView, valueView, iconView,
     * labelView, valueLabel, arrowIcon, extraLabel, footerView and footerLabel; this differs from
     * the declaration order, so a subclass must pass views in parameter order or fields get the
     * wrong views.
     */
    public TidalItemBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, ImageView imageView, TextView textView4, TextView textView5, ImageView arrowIcon, TextView extraLabel, TextView textView6, TextView textView7) {
        super(0, view, dataBindingComponent);
        this.container = linearLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.iconView = imageView;
        this.labelView = textView4;
        this.valueLabel = textView5;
        this.arrowIcon = arrowIcon;
        this.extraLabel = extraLabel;
        this.footerView = textView6;
        this.footerLabel = textView7;
    }
}
