package unnamed;

/**
 * Represents a failed result carrying the causing exception.
 */
public final class Failure extends CoroutineLauncher {

    public final Throwable exception;

    public Failure(Throwable exception) {
        super();
        this.exception = exception;
    }

    @Override
    public final String toString() {
        // Needs a non-null exception; renders like FAILURE (Connection reset).
        return StringUtils.concat("FAILURE (", exception.getMessage(), ")");
    }
}
