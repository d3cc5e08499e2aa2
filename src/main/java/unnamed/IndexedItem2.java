package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder type of the app's list adapters ({@link BaseAdapter2}).
 */
public abstract class IndexedItem2 extends RecyclerView.ViewHolder {
    public IndexedItem2(View itemView) {
        super(itemView);
    }
}
