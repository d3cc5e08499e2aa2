/*
 * List adapter that shows each Vip benefit as a row with an icon, a title and a text.
 * onCreateViewHolder inflates one row layout into an IconTitleContentBindingBase wrapped in a
 * BindingViewHolder, and onBindViewHolder fills it from the benefit at the same position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garneria.tide.network.Vip;
import com.brivanex.R;

import java.util.List;

public final class BenefitAdapter extends BaseAdapter2 {
    public final List items;

    public BenefitAdapter(List list) {
        // getClass acts as a null check, so a null list fails here rather than on the first
        // getItemCount.
        list.getClass();
        this.items = list;
    }

    @Override // unnamed.BaseAdapter2
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // unnamed.BaseAdapter2
    public final void onBindViewHolder(IndexedItem2 holder, int i) {
        IconTitleContentBindingBase iconTitleContentBindingBase = (IconTitleContentBindingBase) ((BindingViewHolder) holder).binding;
        // Items are cast to Vip.VipInfo.Benefit, so the list must hold only that type.
        Vip.VipInfo.Benefit benefit = (Vip.VipInfo.Benefit) this.items.get(i);
        ImageView imageView = iconTitleContentBindingBase.icon;
        imageView.getClass();
        ItemSelector.load(imageView, benefit.getIcon());
        iconTitleContentBindingBase.title.setText(benefit.getTitle());
        iconTitleContentBindingBase.text.setText(benefit.getText());
    }

    @Override // unnamed.BaseAdapter2
    public final IndexedItem2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        // viewType is ignored and every row uses the same layout; attachToRoot false leaves
        // attaching the row to the list.
        IconTitleContentBindingBase iconTitleContentBindingBase = (IconTitleContentBindingBase) BindingInflater.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_vip_buy_good_desc_item, viewGroup, false);
        iconTitleContentBindingBase.getClass();
        return new BindingViewHolder(iconTitleContentBindingBase);
    }
}
