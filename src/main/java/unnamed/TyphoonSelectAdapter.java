/*
 * Serves two list types chosen by kind. Kind 0, from the empty constructor, shows photo items with
 * a selection dot and expects items to be an ArrayList of PhotoItem and listener a LayoutInflater
 * before use. Kind 1 shows Typhoon titles through a data-bound row. On construction it moves the
 * selection to the first typhoon and reports that typhoon to the ReferenceDispatch.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garneria.tide.network.Typhoon;
import com.brivanex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;

public final class TyphoonSelectAdapter extends BaseAdapter2 {
    public final int kind;
    public List items;
    public Object listener;

    public TyphoonSelectAdapter() {
        super();
        // items and listener stay null here, so they must be assigned before the list is shown.
        this.kind = 0;
    }

    public TyphoonSelectAdapter(List list, ReferenceDispatch referenceDispatch) {
        super();
        this.kind = 1;
        this.items = list;
        this.listener = referenceDispatch;
        // Walks backwards from the end to find the last selected typhoon. After previous returns
        // index k, nextIndex gives k, so with index 2 selected in four items the search stops at
        // 2.
        ListIterator listIterator = list.listIterator(list.size());
        int nextIndex = -1;
        while (true) {
            if (listIterator.hasPrevious()) {
                if (((Typhoon) listIterator.previous()).isSelected()) {
                    nextIndex = listIterator.nextIndex();
                    break;
                }
            } else {
                break;
            }
        }
        // Only that one entry is cleared and redrawn; earlier selected entries keep their flag.
        if (nextIndex > -1) {
            ((Typhoon) list.get(nextIndex)).setSelected(false);
            notifyItemChanged(nextIndex);
        }
        Unit unit = Unit.INSTANCE;
        // An empty list makes get(0) throw. Otherwise item 0 is selected even if it was just
        // cleared, and the listener then receives position 0 and that typhoon.
        Typhoon typhoon = (Typhoon) list.get(0);
        typhoon.setSelected(true);
        notifyItemChanged(0);
        ((ReferenceDispatch) this.listener).invoke(0, typhoon);
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((ArrayList) this.items).size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final IndexedItem2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 uses listener as the inflater, and the holder caches both image views so
                // binding need not look them up again.
                View view = ((LayoutInflater) this.listener).inflate(R.layout.ucrop_picture_gf_adapter_edit_list, viewGroup, false);
                PhotoViewHolder photoViewHolder = new PhotoViewHolder(view);
                photoViewHolder.photo = (ImageView) view.findViewById(R.id.iv_photo);
                photoViewHolder.dot = (ImageView) view.findViewById(R.id.iv_dot);
                return photoViewHolder;
            default:
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
                int i2 = AbstractTextBinding.NO_FLAGS;
                AbstractTextBinding abstractTextBinding = (AbstractTextBinding) BindingInflater.inflate(layoutInflaterFrom, R.layout.layout_typhoon_item, viewGroup, false);
                return new BindingViewHolder(abstractTextBinding);
        }
    }

    @Override
    public final void onBindViewHolder(IndexedItem2 indexedItem2, int i) {
        switch (this.kind) {
            case 0:
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) indexedItem2;
                PhotoItem photoItem = (PhotoItem) ((ArrayList) this.items).get(i);
                boolean selected = photoItem.selected;
                ImageView dot = photoViewHolder.dot;
                if (selected) {
                    // Visibility 0 shows the dot with its drawable, and 8 hides it without keeping
                    // its space.
                    dot.setVisibility(0);
                    dot.setImageResource(R.drawable.ucrop_oval_true);
                } else {
                    dot.setVisibility(8);
                }
                RequestConfig requestConfig = (ImageRequestOptions) new ImageRequestOptions().placeholder(R.color.ucrop_color_grey);
                ScaleStrategy scaleStrategy = ScaleStrategy.DEFAULT;
                ImageRequestOptions options = (ImageRequestOptions) ((ImageRequestOptions) requestConfig.transform(new ImageTransform())).diskCacheStrategy(CacheStrategy.DEFAULT);
                // The photo is loaded from its path with a grey placeholder, a transform and the
                // default disk cache strategy.
                ItemSelector.loadInto(photoViewHolder.photo, new LoadRequest(options, 3, photoItem.path));
                break;
            default:
                BindingViewHolder bindingViewHolder = (BindingViewHolder) indexedItem2;
                DataBindingBase dataBinding = bindingViewHolder.binding;
                AbstractTextBinding abstractTextBinding = (AbstractTextBinding) dataBinding;
                Typhoon typhoon = (Typhoon) this.items.get(i);
                boolean isSelected = typhoon.isSelected();
                View root = abstractTextBinding.root;
                // The row's selected state mirrors the typhoon's flag, and the click listener
                // captures this bind's position i.
                root.setSelected(isSelected);
                abstractTextBinding.textView.setText(typhoon.typhoonTitle());
                root.setOnClickListener(new IndexedClickListener(i, 2, this));
                break;
        }
    }
}
