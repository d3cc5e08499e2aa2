/*
 * Serves as the click listener for rows of two adapters, choosing its behaviour by kind. Kinds 0
 * and 1 belong to marker list rows and hand the click to FloatFormatter.dispatch together with a
 * follow-up handler. Any other kind belongs to fish picker rows: it moves the adapter's single
 * selection to the clicked row and refreshes the old and new rows.
 */
package unnamed;

import android.view.View;

import com.garneria.tide.network.Collect;

import kotlin.Pair;

public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public final BaseAdapter2 owner;
    public final Object payload;
    public final BindingViewHolder holder;

    /**
     * Picker rows always use kind 2, which falls to the default branch.
     */
    public ClickHandler3(FishPickerAdapter adapter, BindingViewHolder holder, String name) {
        this.kind = 2;
        this.owner = adapter;
        this.holder = holder;
        this.payload = name;
    }

    public ClickHandler3(MarkerListAdapter adapter, Collect.Marker data, BindingViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.payload = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.payload;
        BindingViewHolder viewHolder = this.holder;
        BaseAdapter2 adapter = this.owner;
        switch (i) {
            case 0:
                MarkerListAdapter adapter2 = (MarkerListAdapter) adapter;
                Collect.Marker data = (Collect.Marker) obj;
                // Kinds 0 and 1 build a MarkerClickHandler3 with the opposite kind and pass it to
                // FloatFormatter.dispatch along with the view.
                FloatFormatter.dispatch(3, view, new MarkerClickHandler3(adapter2, data, viewHolder, 1));
                break;
            case 1:
                MarkerListAdapter adapter3 = (MarkerListAdapter) adapter;
                Collect.Marker data2 = (Collect.Marker) obj;
                FloatFormatter.dispatch(3, view, new MarkerClickHandler3(adapter3, data2, viewHolder, 0));
                break;
            default:
                FishPickerAdapter adapter4 = (FishPickerAdapter) adapter;
                String name = (String) obj;
                // Clicking a row that is already selected changes nothing.
                if (!view.isSelected()) {
                    Pair last = (Pair) adapter4.selectedPick.get();
                    if (last == null) {
                        last = null;
                    }
                    // With no earlier pick an empty pair is used, so oldId is null and only the
                    // new row gets refreshed.
                    Pair oldPickPair = last != null ? last : new Pair(null, null);
                    Integer oldId = ((Integer) oldPickPair.component1());
                    // Moving from row 2 to row 5 stores (5, name), then calls notifyItemChanged
                    // for 2 and then for 5.
                    int newId = viewHolder.getPosition();
                    adapter4.selectedPick.set(new Pair(newId, name));
                    if (oldId != null) {
                        adapter4.notifyItemChanged(oldId);
                    }
                    adapter4.notifyItemChanged(newId);
                    break;
                }
                break;
        }
    }
}
