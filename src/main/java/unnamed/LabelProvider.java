/*
 * Declares one method that returns a label string.
 */
package unnamed;

public interface LabelProvider {
    String getLabel();
}
