/*
 * Supplies the right column of the microbes table, one row per item showing ten value fields from
 * a MicrobeRow. Rows are striped by position the same way as the left adapter, so paired rows in
 * the two lists share a look.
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
import unnamed.MicrobesRightItemBinding;

public final class MicrobesRightAdapter extends BaseAdapter2 {
   public final List items;

   public MicrobesRightAdapter(List items) {
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(IndexedItem2 holder, int position) {
      MicrobesRightItemBinding binding = (MicrobesRightItemBinding) ((BindingViewHolder) holder).binding;
      MicrobeRow row = (MicrobeRow) this.items.get(position);
      // The ten text views are filled in order from the row's first through tenth values. The
      // layout must hold all ten views.
      binding.firstValueText.setText(row.firstValue);
      binding.secondValueText.setText(row.secondValue);
      binding.thirdValueText.setText(row.thirdValue);
      binding.fourthValueText.setText(row.fourthValue);
      binding.fifthValueText.setText(row.fifthValue);
      binding.sixthValueText.setText(row.sixthValue);
      binding.seventhValueText.setText(row.seventhValue);
      binding.eighthValueText.setText(row.eighthValue);
      binding.ninthValueText.setText(row.ninthValue);
      binding.tenthValueText.setText(row.tenthValue);
      View root = binding.root;
      // Same parity rule as the left list: position 3 is selected and position 4 is not, so a row
      // and its left-hand partner match.
      root.setSelected(position % 2 == 1);
   }

   @Override
   public final IndexedItem2 onCreateViewHolder(ViewGroup group, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(group.getContext());
      MicrobesRightItemBinding binding = (MicrobesRightItemBinding) BindingInflater.inflate(inflater, R.layout.layout_home_microbes_right_item, group, false);
      return new BindingViewHolder(binding);
   }
}
