/*
 * Handles a tap on one marker row. It passes a MarkerAction for the marker and adapter to
 * FloatFormatter.dispatch with the tapped view. A value of 0 builds the action with mode 0, and
 * any other value builds it with mode 1.
 */
package unnamed;

import android.view.View;

import com.garneria.tide.network.Collect;

public final class MarkerClickListener implements View.OnClickListener {
    public final int value;

    public final Collect.Marker ch;

    public final MarkerListAdapter style;

    public MarkerClickListener(MarkerListAdapter style, Collect.Marker ch, int value) {
        this.value = value;
        this.style = style;
        this.ch = ch;
    }

    @Override
    public final void onClick(View view) {
        int value = this.value;
        Collect.Marker ch = this.ch;
        MarkerListAdapter style = this.style;
        switch (value) {
            case 0:
                FloatFormatter.dispatch(3, view, new MarkerAction(style, ch, 0));
                break;
            default:
                FloatFormatter.dispatch(3, view, new MarkerAction(style, ch, 1));
                break;
        }
    }
}
