package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the app's list adapters: rows are held by {@link IndexedItem2}.
 */
public abstract class BaseAdapter2 extends RecyclerView.Adapter<IndexedItem2> {
}
