package unnamed;

/** What {@link MarkerListAdapter} calls when a row's edit button is tapped: adapter, marker, row position. */
public interface MarkerEditHandler {
    Object invoke(Object adapter, Object marker, Object position);
}
