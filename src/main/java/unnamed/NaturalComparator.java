/*
 * Compares two objects by calling the first one's compareTo. The first argument must be
 * Comparable, or a ClassCastException is thrown.
 */
package unnamed;

import java.util.Comparator;

public enum NaturalComparator implements Comparator {
   INSTANCE;

   @Override
   public final int compare(Object first, Object second) {
      Comparable comparable = (Comparable) first;
      return comparable.compareTo(second);
   }
}
