/*
 * Two fixed int tables shared as public static arrays: GROUP_ONE with three consecutive values and
 * GROUP_TWO with the thirteen values that follow them.
 */
package unnamed;

public abstract class AttributeIdSets {

    public static final int GROUP_ONE[] = new int[]{
            2130970074,
            2130970075,
            2130970076
    };

    public static final int GROUP_TWO[] = new int[]{
            2130970077,
            2130970078,
            2130970079,
            2130970080,
            2130970081,
            2130970082,
            2130970083,
            2130970084,
            2130970085,
            2130970086,
            2130970087,
            2130970088,
            2130970089
    };
}
