package unnamed;

/** What a row of {@link MarkerListAdapter} calls with the point of a tapped row. */
public interface MarkerOpenHandler {
    Object invoke(Object target);
}
