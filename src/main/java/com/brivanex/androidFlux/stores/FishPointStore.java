/*
 * Store for FishPointAction events that follows the same name check and event wrapping as the
 * other stores. Its FishPointEvent enum declares no constants, so valueOf rejects every type name
 * and onAction returns before the payload cast. Any event it posts would be wrapped as its own
 * MainStoreEvent.
 */
package com.brivanex.androidFlux.stores;

import com.brivanex.androidFlux.actions.Action;
import com.brivanex.androidFlux.actions.FishPointAction;

public class FishPointStore extends Store {
    private static final String tag = "FishPointStore";

    public FishPointStore() {
    }

    @Override
    public StoreChangeEvent changeEvent(String operationType, Object object) {
        return new MainStoreEvent(operationType, object);
    }

    public class MainStoreEvent extends StoreChangeEvent {
        public MainStoreEvent(String operationType, Object object) {
            super(operationType, object);
        }
    }

    public enum FishPointEvent {}

    @Override
    public void onAction(Action action) {
        if (action instanceof FishPointAction) {
            //得到事件名称
            String operationType = action.getType();
            try {
                FishPointEvent.valueOf(operationType);
            } catch (Exception e) {
                return;
            }
            FishPointAction.FishPointActionEntity entity = (FishPointAction.FishPointActionEntity) action.getData();
            switch (FishPointEvent.valueOf(operationType)) {}

        }
    }

}
