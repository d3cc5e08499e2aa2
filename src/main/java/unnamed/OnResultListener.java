/*
 * Single-method callback that receives a Disposable2 result.
 */
package unnamed;

public interface OnResultListener {
    void onResult(Disposable2 result);
}
