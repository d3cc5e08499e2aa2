package unnamed;

/**
 * A callback handed one result: the map screens get the location permission grants
 * (permission -> granted) from EventDispatcher; EventTask hands the payment SDK's result string.
 */
public interface ResultCallback {
    void onResult(Object result);
}
