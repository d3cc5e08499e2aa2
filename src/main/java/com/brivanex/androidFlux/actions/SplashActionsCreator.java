/*
 * Builds SplashActions from a type and a payload and sends them through the inherited
 * actionsCreator. getInstance lazily creates one shared instance on the global Dispatcher.
 */
package com.brivanex.androidFlux.actions;

import com.brivanex.androidFlux.dispatcher.Dispatcher;

import java.util.Map;

public class SplashActionsCreator extends ActionsCreatorFactory {

    static SplashActionsCreator instance;

    public static SplashActionsCreator getInstance() {
        if (instance == null) {
            // This instance is created on the first call only. The public constructor still allows
            // other instances.
            instance = new SplashActionsCreator(Dispatcher.get());
        }
        return instance;
    }

    public SplashActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public void sendMessage(String type, Object obj){
        actionsCreator.sendMessage(new SplashAction.SplashActionEntity().setObiect(obj).buildWithType(type));
    }

    public void sendMessageMap(String type, Map<String, String> map,Object obj){
        // A fresh entity per call means mapObj stays null here.
        actionsCreator.sendMessage(new SplashAction.SplashActionEntity().setObiect(obj,map).buildWithType(type));
    }

}
