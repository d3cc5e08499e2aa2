/*
 * Base class for the action creators. Its constructor fetches an ActionsCreator for the given
 * dispatcher, and subclasses send their built actions through it.
 */
package com.brivanex.androidFlux.actions;

import com.brivanex.androidFlux.dispatcher.Dispatcher;

public abstract class ActionsCreatorFactory {

    public ActionsCreator actionsCreator;

    public ActionsCreatorFactory(Dispatcher dispatcher) {
        actionsCreator = ActionsCreator.get(dispatcher);
    }

}
