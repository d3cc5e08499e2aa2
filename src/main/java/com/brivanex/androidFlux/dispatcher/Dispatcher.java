package com.brivanex.androidFlux.dispatcher;

import com.brivanex.androidFlux.actions.Action;
import com.brivanex.androidFlux.stores.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * The one dispatcher of the app: every action goes to each registered store, whose changes reach
 * the subscriber that registered it (through the store's EventBus events).
 */
public class Dispatcher {

    private static Dispatcher instance;
    private final List<Store> stores = new ArrayList<>();

    public static Dispatcher get() {
        if (instance == null) {
            instance = new Dispatcher();
        }
        return instance;
    }

    public void register(Object subscriber, Store store) {
        store.register(subscriber);
        if (!stores.contains(store)) {
            stores.add(store);
        }
    }

    public void unregister(Object subscriber, Store store) {
        store.unRegister(subscriber);
        stores.remove(store);
    }

    public void dispatch(Action action) {
        if (action == null || action.getType() == null) {
            return;
        }
        for (Store store : new ArrayList<>(stores)) {
            store.onAction(action);
        }
    }
}
