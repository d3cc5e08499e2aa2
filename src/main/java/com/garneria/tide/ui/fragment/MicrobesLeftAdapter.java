/*
 * Supplies the left column of the microbes table, one row per item showing only its name. Its row
 * striping matches the right column adapter.
 */
package com.garneria.tide.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivanex.R;

import java.util.List;

import unnamed.BaseAdapter2;
import unnamed.BindingInflater;
import unnamed.BindingViewHolder;
import unnamed.IndexedItem2;
import unnamed.MicrobeRow;
import unnamed.MicrobesLeftItemBinding;

public final class MicrobesLeftAdapter extends BaseAdapter2 {
   /**
    * Every element is cast to MicrobeRow on bind, so the list must hold only that type.
    */
   public final List items;

   public MicrobesLeftAdapter(List items) {
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(IndexedItem2 holder, int position) {
      MicrobesLeftItemBinding binding = (MicrobesLeftItemBinding) ((BindingViewHolder) holder).binding;
      MicrobeRow row = (MicrobeRow) this.items.get(position);
      binding.nameText.setText(row.name);
      View root = binding.root;
      // Odd positions (1, 3, 5) get the selected state and even ones clear it. The value is set
      // both ways because holders are recycled across positions.
      root.setSelected(position % 2 == 1);
   }

   @Override
   public final IndexedItem2 onCreateViewHolder(ViewGroup group, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(group.getContext());
      MicrobesLeftItemBinding binding = (MicrobesLeftItemBinding) BindingInflater.inflate(inflater, R.layout.layout_home_microbes_left_item, group, false);
      return new BindingViewHolder(binding);
   }
}
