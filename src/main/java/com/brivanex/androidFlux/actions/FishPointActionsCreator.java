/*
 * Turns a type plus a payload into a FishPointAction and sends it through the inherited
 * actionsCreator. getInstance lazily creates one shared instance on the global Dispatcher.
 */
package com.brivanex.androidFlux.actions;

import com.brivanex.androidFlux.dispatcher.Dispatcher;

import java.util.Map;

public class FishPointActionsCreator extends ActionsCreatorFactory {

    static FishPointActionsCreator instance;

    public static FishPointActionsCreator getInstance() {
        if (instance == null) {
            // This instance is created on the first call only. The public constructor still allows
            // extra instances with another dispatcher.
            instance = new FishPointActionsCreator(Dispatcher.get());
        }
        return instance;
    }

    public FishPointActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public void sendMessage(String type, Object obj){
        // A fresh entity is built per call, so only obj is set and both map fields stay null.
        actionsCreator.sendMessage(new FishPointAction.FishPointActionEntity().setObiect(obj).buildWithType(type));
    }

    public void sendMessageMap(String type, Map<String, String> map,Object obj){
        actionsCreator.sendMessage(new FishPointAction.FishPointActionEntity().setObiect(obj,map).buildWithType(type));
    }

}
