/*
 * Stores final references to the card's views, each handed in already found; subclasses read these
 * fields, and the root view and binding component go to the base class.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base of the fish picker card: cover image, Latin and common name, VIP badge and the selectable
 * container.
 */
public abstract class CardItemBindingBase extends DataBindingBase {
    public final ShapeableImageView imageView;
    public final TextView latinNameText;
    public final TextView nameText;
    public final ImageView vipBadge;
    public final ConstraintLayout itemContainer;

    /**
     * Each view argument lands in the field of the same role, so callers must pass them in this
     * order.
     */
    public CardItemBindingBase(DataBindingComponent component, View root, ShapeableImageView imageView, TextView latinNameText, TextView nameText, ImageView vipBadge, ConstraintLayout itemContainer) {
        super(0, root, component);
        this.imageView = imageView;
        this.latinNameText = latinNameText;
        this.nameText = nameText;
        this.vipBadge = vipBadge;
        this.itemContainer = itemContainer;
    }
}
