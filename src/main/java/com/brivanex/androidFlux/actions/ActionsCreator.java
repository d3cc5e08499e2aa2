/*
 * Keeps one shared creator tied to a dispatcher; sendMessage hands each action to that dispatcher
 * unchanged.
 */
package com.brivanex.androidFlux.actions;

import com.brivanex.androidFlux.dispatcher.Dispatcher;

/**
 * Hands the actions that the creators build to one dispatcher.
 */
public class ActionsCreator {

    private static ActionsCreator instance;
    private final Dispatcher dispatcher;

    private ActionsCreator(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static ActionsCreator get(Dispatcher dispatcher) {
        // Compared by reference: asking with another dispatcher replaces the shared creator, while
        // creators already handed out keep theirs.
        if (instance == null || instance.dispatcher != dispatcher) {
            instance = new ActionsCreator(dispatcher);
        }
        return instance;
    }

    public void sendMessage(Action action) {
        dispatcher.dispatch(action);
    }
}
