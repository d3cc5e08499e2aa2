/*
 * Declares one boolean query, isPending, for implementers to answer.
 */
package unnamed;

public interface PendingBindingCheck {
   boolean isPending();
}
