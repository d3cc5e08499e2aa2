/*
 * Keeps the left microbes list in step with the right one by replaying each right-list scroll
 * delta on the fragment's left list.
 */
package com.garneria.tide.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;


public final class RightMicrobesScrollListener extends RecyclerView.OnScrollListener {
   public final HomeFragment4.MicrobesFragment fragment;

   public RightMicrobesScrollListener(HomeFragment4.MicrobesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // Only mirror scrolls the user started on this list
      if (recyclerView.getScrollState() != 0) {
         this.fragment.bindingValue().leftList.scrollBy(dx, dy);
      }

   }
}
