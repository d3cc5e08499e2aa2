/*
 * Relays location and HASC results from PublicActions to subscribers as store events, without
 * network calls or stored state. Each action type is checked against Event. Success types pass the
 * payload object's toString() as event data, fail types pass null, and every event keeps the
 * incoming type name.
 */
package com.brivanex.androidFlux.stores;

import com.brivanex.androidFlux.actions.Action;
import com.brivanex.androidFlux.actions.PublicAction;
import com.brivanex.util.Loger;

public class LocationStore extends Store {

    String tag = "LocationStore";

    public enum Event {
        LOCATION_SUCCESS,
        LOCATION_FAIL,
        HASC_SUCCESS,
        HASC_FAIL,
    }

    public class MainStoreEvent extends StoreChangeEvent {
        public MainStoreEvent(String operationType, Object object) {
            super(operationType, object);
        }
    }

    @Override
    public void onAction(Action action) {

        if (action instanceof PublicAction) {
            String operationType = action.getType();

            try {
                // Rejects names outside Event before the cast, so unrelated PublicActions sent to
                // this store are ignored.
                Event.valueOf(operationType);
            } catch (Exception e) {
                return;
            }

            Loger.i(tag, "operationType:" + operationType);

            PublicAction.PublicActionEntity entity =
                    (PublicAction.PublicActionEntity) action.getData();

            switch (Event.valueOf(operationType)) {
                case LOCATION_SUCCESS:
                    // toString() throws NullPointerException if the success payload object is
                    // null, so senders must always supply one.
                    emitStoreChange(operationType, entity.getObject().toString());
                    break;

                case LOCATION_FAIL:
                    emitStoreChange(operationType, null);
                    break;

                case HASC_SUCCESS:
                    emitStoreChange(operationType, entity.getObject().toString());
                    break;

                case HASC_FAIL:
                    emitStoreChange(operationType, null);
                    break;
            }
        }
    }

    @Override
    public StoreChangeEvent changeEvent(String operationType, Object object) {
        return new MainStoreEvent(operationType, object);
    }

}
