/*
 * Wraps any payload in a ChooselocalimageEntity, builds the action with the given type, and hands
 * it to the inherited actionsCreator's sendMessage; the Dispatcher is passed up at construction.
 */
package com.brivanex.util.imagelocal.action;

import com.brivanex.androidFlux.actions.ActionsCreatorFactory;
import com.brivanex.androidFlux.dispatcher.Dispatcher;

public class ChooselocalimageActionsCreator extends ActionsCreatorFactory {

    public ChooselocalimageActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 发送通知的接口
     */
    public void sendMessage(String messageType,Object obj) {
        actionsCreator.sendMessage(new ChooselocalimageAction.ChooselocalimageEntity()
                .setObiect(obj).buildWithType(messageType));
    }

}
