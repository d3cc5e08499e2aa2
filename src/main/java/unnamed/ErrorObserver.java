/*
 * Observer that is told, through onError, about the Throwable that ended its source.
 */
package unnamed;

public interface ErrorObserver extends BaseObserver
{
    void onError(Throwable error);
}
