package unnamed;

import android.view.View;

import com.garneria.tide.network.Collect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click callback for a place row. The clicked View is ignored.
 */
public final class PlaceClickHandler implements Function1 {
    public final int kind;
    public final PlaceListAdapter owner;
    public final Collect.Place place;

    public PlaceClickHandler(PlaceListAdapter owner, Collect.Place place, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.place = place;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Collect.Place place = this.place;
        PlaceListAdapter owner = this.owner;
        View view = (View) arg;
        // Kind 0 sends the place's map tide point to onMapPointClick. Every other kind sends the
        // place itself to onPlaceClick.
        switch (kind) {
            case 0:
                owner.onMapPointClick.invoke(place.mapMapTidePoint());
                return Unit.INSTANCE;
            default:
                owner.onPlaceClick.invoke(place);
                return Unit.INSTANCE;
        }
    }
}
