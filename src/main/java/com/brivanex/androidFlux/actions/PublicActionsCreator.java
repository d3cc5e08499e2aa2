/*
 * Sends PublicActions through the inherited actionsCreator, with one method per payload shape:
 * object only, object with a string map, or object with an object map. Each call builds a fresh
 * entity. This class has no singleton, so each instance is built with its own dispatcher argument.
 */
package com.brivanex.androidFlux.actions;

import com.brivanex.androidFlux.dispatcher.Dispatcher;
import com.brivanex.util.Loger;

import java.util.Map;

public class PublicActionsCreator extends ActionsCreatorFactory
{
    private String tag = PublicActionsCreator.class.getSimpleName();
    /**
     * Counts this instance's sendMessage calls and is used only in the log text.
     */
    private int i = 0;

    public PublicActionsCreator(Dispatcher dispatcher)
    {
        super(dispatcher);
    }

    public void sendMessageMap(String type, Map<String, String> map, Object obj)
    {
        Loger.i(tag, "PublicActionsCreator");
        actionsCreator.sendMessage(new PublicAction.PublicActionEntity().setObiect(obj, map).buildWithType(type));
    }

    public void sendMessage(String type, Object obj)
    {
        i++;
        Loger.i(tag, "public actions" + i);
        actionsCreator.sendMessage(new PublicAction.PublicActionEntity().setObiect(obj).buildWithType(type));
    }

    /**
     * Unlike the other two send methods, this one writes no log line.
     */
    public void sendMessageObjMap(String type, Map<String, Object> mapObj, Object obj)
    {
        actionsCreator.sendMessage(new PublicAction.PublicActionEntity().setObjectMap(obj, mapObj).buildWithType(type));
    }
}
