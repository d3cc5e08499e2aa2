package unnamed;

/** What {@link MarkerListAdapter} calls when a row's remove button is tapped: adapter, marker, row position. */
public interface MarkerRemoveHandler {
    Object invoke(Object adapter, Object marker, Object position);
}
