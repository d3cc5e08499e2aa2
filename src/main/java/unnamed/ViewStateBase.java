/*
 * Abstract type with no members of its own; all of its behaviour comes from CoroutineUtils.
 */
package unnamed;

public abstract class ViewStateBase extends CoroutineUtils {}
