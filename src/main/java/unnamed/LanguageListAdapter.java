/*
 * Adapter that lists languages. Each row inflates layout_language_item, shows the language's
 * display name, shows the indicator only for the selected item, and puts a click handler on its
 * container. The row count and the item at each position come straight from the list given at
 * construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garneria.tide.entitys.Language;
import com.brivanex.R;

import java.util.List;

import kotlin.Lazy;

public final class LanguageListAdapter extends BaseAdapter2 {
    public final List<LanguageItem> languages;

    public LanguageListAdapter(List<LanguageItem> languages) {
        super();
        // getClass throws NullPointerException for a null list, so the adapter never holds null.
        languages.getClass();
        this.languages = languages;
    }

    @Override
    public final IndexedItem2 onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemLanguageBinding binding = (ItemLanguageBinding) BindingInflater.inflate(inflater, R.layout.layout_language_item, parent, false);
        // The same null check is applied to the inflated binding before it is wrapped.
        binding.getClass();
        return new BindingViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(IndexedItem2 holder, int position) {
        BindingViewHolder vh = (BindingViewHolder) holder;
        DataBindingBase base = vh.binding;
        base.getClass();
        ItemLanguageBinding binding = (ItemLanguageBinding) base;
        LanguageItem item = languages.get(position);
        Language language = item.language;
        binding.nameText.setText(language.getShowName());
        View indicator = binding.indicator;
        indicator.getClass();
        // Unselected rows keep the indicator's space.
        indicator.setVisibility(!item.selected ? View.INVISIBLE : View.VISIBLE);
        // The handler receives the item, this adapter, the holder and the language, so a click can
        // act on any of them.
        ClickHandler2 handler = new ClickHandler2(1, item, this, vh, language);
        binding.container.setOnClickListener(handler);
    }

    @Override
    public final int getItemCount() {
        return languages.size();
    }
}
