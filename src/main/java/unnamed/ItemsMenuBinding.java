/*
 * Data binding for a menu layout with no bound expressions. A static map ties each menu view id to
 * a binding slot from 1 to 8. executeBindings only clears the dirty flags, and hasPendingBindings
 * reports whether any flag is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brivanex.R;

public final class ItemsMenuBinding extends MenuBindingBase {
   public static final SparseIntArray menuIdIndex = new SparseIntArray();
   public long mDirtyFlags;

   static {
      menuIdIndex.put(R.id.menus, 1);
      menuIdIndex.put(R.id.m_10, 2);
      menuIdIndex.put(R.id.m_20, 3);
      menuIdIndex.put(R.id.m_30, 4);
      menuIdIndex.put(R.id.m_40, 5);
      menuIdIndex.put(R.id.m_50, 6);
      menuIdIndex.put(R.id.m_80, 7);
      menuIdIndex.put(R.id.m_100, 8);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0L;
      }
   }
   
   @Override
   public final boolean hasPendingBindings() {
      // Reads the flags under the same lock that executeBindings uses to clear them.
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
   }

   public ItemsMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout m_100, LinearLayout m_10) {
      super(bindingComponent, root, m_100, m_10);
   }
}
