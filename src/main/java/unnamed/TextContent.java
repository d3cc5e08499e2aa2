/*
 * Mutable pair of primary and secondary text, both starting as empty strings.
 */
package unnamed;

public final class TextContent {

    public String primaryText = "";

    public String secondaryText = "";
}
