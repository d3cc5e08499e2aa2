/*
 * Click callback for a recent-places row, bound at creation to one place and to a kind that picks
 * which adapter handler receives it.
 */
package unnamed;

import android.view.View;

import com.garneria.tide.network.Collect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceClickHandler implements Function1 {
    public final int kind;
    public final RecentPlacesAdapter owner;
    public final Collect.Place place;

    public PlaceClickHandler(RecentPlacesAdapter owner, Collect.Place place, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.place = place;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Collect.Place place = this.place;
        RecentPlacesAdapter owner = this.owner;
        View view = (View) arg;
        // Kind 0 sends the place's map tide point to onClick. Every other kind sends the place
        // itself to onDirect.
        switch (kind) {
            case 0:
                // The handler is fetched from the adapter on every click, so a handler set later
                // still receives it.
                owner.getOnClick().invoke(place.mapMapTidePoint());
                return Unit.INSTANCE;
            default:
                owner.getOnDirect().invoke(place);
                return Unit.INSTANCE;
        }
    }
}
