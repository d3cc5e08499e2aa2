/*
 * Five plain enum constants with no fields or behaviour of their own.
 */
package unnamed;

public enum LoadState {

    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST,
    ;

    private LoadState() {
    }
}
