/*
 * Lists fish entries so the user can pick one, inflating the picker item layout for each row and
 * holding the current pick that ClickHandler3 updates.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.garneria.tide.network.EntitysKt;
import com.garneria.tide.network.User;
import com.brivanex.R;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

public final class FishPickerAdapter extends FishListAdapter {
    /**
     * Holds the position and name of the picked row; it is null until the first pick.
     */
    public final AtomicReference<Pair<Integer, String>> selectedPick;
    public final boolean isVip;

    public FishPickerAdapter(LifecycleCoroutineScope viewModel) {
        super(viewModel);
        this.selectedPick = new AtomicReference<>(null);
        User.UserInfo userInfo = EntitysKt.getCurrentUserInfo();
        // True only when user info is available and its isVip() returns 1.
        this.isVip = userInfo != null && userInfo.isVip() == 1;
    }

    @Override
    public final IndexedItem2 onCreateViewHolder(ViewGroup parent, int i) {
        return new BindingViewHolder((CardItemBinding) BindingInflater.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_fish_picker_item,
                parent,
                false));
    }
}
