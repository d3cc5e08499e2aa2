/*
 * When a transition ends, removes it from the list runningTransitions keeps for the scene root and
 * then detaches itself from the transition.
 */
package unnamed;

import java.util.ArrayList;

public final class TransitionEndRemover extends AbstractListenerAdapter {
    public final ArrayMapBase runningTransitions;
    public final SceneHolder sceneHolder;

    public TransitionEndRemover(SceneHolder sceneHolder, ArrayMapBase arrayMapBase) {
        this.sceneHolder = sceneHolder;
        this.runningTransitions = arrayMapBase;
    }

    /**
     * A list must already exist for sceneRoot, because the result of get is used with no null
     * check.
     */
    @Override
    public final void onTransitionEnd(Event2 transition) {
        ((ArrayList) this.runningTransitions.get(this.sceneHolder.sceneRoot)).remove(transition);
        transition.removeListener(this);
    }
}
