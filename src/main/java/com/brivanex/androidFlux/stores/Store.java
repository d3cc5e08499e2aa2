/*
 * Base for the flux stores, where each subclass turns actions into change events and broadcasts
 * them. A subclass handles onAction and, when it has a result, calls emitStoreChange. That method
 * wraps the name and data through the subclass's changeEvent and posts the result on the default
 * EventBus.
 */
package com.brivanex.androidFlux.stores;

import com.brivanex.androidFlux.actions.Action;
import com.brivanex.util.Loger;

import org.greenrobot.eventbus.EventBus;

/**
 * Store is abstract class that store data(May be response data and other
 * state data) and provides accessors to that data too.
 */

public abstract class Store {

    private String tag = "Store";

    public abstract void onAction(Action action);

    protected Store() {}

    public abstract StoreChangeEvent changeEvent(String operationType, Object object);

    public class StoreChangeEvent {

        private String operationType;
        private Object object;

        public String getOperationType() {
            return operationType;
        }

        public Object getObject() {
            return object;
        }

        public StoreChangeEvent(String operationType, Object object) {
            this.operationType = operationType;
            this.object = object;
        }
    }

    /**
     * register and unRegister act on the process-wide default bus, not on this store, so a
     * subscriber gets events from every store whose event class its handler methods accept.
     */
    public void register(Object subscriber) {//注册
        EventBus.getDefault().register(subscriber);
    }

    public void unRegister(Object subscriber) {//注销
        EventBus.getDefault().unregister(subscriber);
    }

    void emitStoreChange(String operationType, Object object) {//通过EventBus发送变化事件
        Loger.i(tag, "event bus post event..." + operationType);
        EventBus.getDefault().post(changeEvent(operationType, object));
    }
}
