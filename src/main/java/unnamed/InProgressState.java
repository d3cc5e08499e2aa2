/*
 * A CoroutineLauncher whose only added behavior is printing itself as IN_PROGRESS.
 */
package unnamed;

public final class InProgressState extends CoroutineLauncher {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
