/*
 * Kotlin Function1 click callback that returns Unit. It reads onEdit or onRemove from the adapter
 * at click time, so the handler current on the adapter is used rather than one captured at
 * binding.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garneria.tide.network.Collect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for a marker row. Kind 0 calls onEdit and any other kind calls onRemove, each with
 * the host, the marker and the row position.
 */
public final class MarkerClickHandler3 implements Function1 {
    public final int kind;
    public final MarkerListAdapter host;
    public final Collect.Marker marker;
    public final BindingViewHolder holder;

    public MarkerClickHandler3(MarkerListAdapter host, Collect.Marker marker, BindingViewHolder holder, int kind) {
        this.kind = kind;
        this.host = host;
        this.marker = marker;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object it) {
        int kind = this.kind;
        int position = -1;
        IndexedItem2 holder = this.holder;
        Collect.Marker item = this.marker;
        MarkerListAdapter host = this.host;
        View v = (View) it;
        switch (kind) {
            case 0: {
                MarkerEditHandler onEdit = host.onEdit;
                // The position is read on click, not at binding, so it follows moves since then.
                // RecyclerView reports -1 when the row has no adapter position, and that value is
                // passed on as is.
                position = holder.getBindingAdapterPosition();
                onEdit.invoke(host, item, position);
                return Unit.INSTANCE;
            }
            default: {
                MarkerRemoveHandler onRemove = host.onRemove;
                position = holder.getBindingAdapterPosition();
                onRemove.invoke(host, item, position);
                return Unit.INSTANCE;
            }
        }
    }
}
