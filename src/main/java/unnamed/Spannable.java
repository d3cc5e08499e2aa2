package unnamed;

/**
 * Combines AsyncScope and EventSink2 and adds no members of its own.
 */
public interface Spannable extends AsyncScope, EventSink2 {
}
