/*
 * Abstract binding for one line of the upgrade notes. It holds only its content TextView and binds
 * no values here.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivanex.R;

/**
 * Base of one line of the upgrade notes.
 */
public abstract class UpgradeItemBinding extends DataBindingBase {
    public final TextView contentText;

    public UpgradeItemBinding(DataBindingComponent component, View root, TextView contentText) {
        super(0, root, component);
        this.contentText = contentText;
    }

    /**
     * DataBindingUtil.inflate picks the concrete binding for layout_upgrade_content_item, and
     * attachToRoot decides whether the new row is added to root.
     */
    public static UpgradeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_upgrade_content_item, root, attachToRoot);
    }
}
