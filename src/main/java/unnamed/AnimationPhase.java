/*
 * Lists the stages an animation passes through, from setup to finished.
 */
package unnamed;

public enum AnimationPhase {
    UNDEFINED,
    SETUP,
    MOVING,
    FINISHED
}
