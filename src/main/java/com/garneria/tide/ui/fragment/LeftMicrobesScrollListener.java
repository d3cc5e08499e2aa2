/*
 * Keeps the right microbes list in step with the left one by replaying each left-list scroll delta
 * on the fragment's right list.
 */
package com.garneria.tide.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;


public final class LeftMicrobesScrollListener extends RecyclerView.OnScrollListener {
   public final HomeFragment4.MicrobesFragment fragment;

   public LeftMicrobesScrollListener(HomeFragment4.MicrobesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // Only mirror scrolls the user started on this list
      if (recyclerView.getScrollState() != 0) {
         this.fragment.bindingValue().rightList.scrollBy(dx, dy);
      }

   }
}
