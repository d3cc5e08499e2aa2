package unnamed;

/** What a row of {@link MarkerListAdapter} calls with the marker whose direction button was tapped. */
public interface MarkerShareHandler {
    Object invoke(Object target);
}
