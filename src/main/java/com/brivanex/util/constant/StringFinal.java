/*
 * String constants: lowercase currency codes, the tags that name each kind of map list, and the
 * temperature unit symbols, including a combined Celsius/Fahrenheit label.
 */
package com.brivanex.util.constant;

public interface StringFinal {

	public static final String US_DOLLER = "usd";

	public static final String CN_RMB = "cny";

	public static final String MAP_LISTS_TYPE_BAIT = "bait";

	public static final String MAP_LISTS_TYPE_FISH = "fish";

	public static final String MAP_LISTS_TYPE_PLACE = "place";

	public static final String MAP_LISTS_TYPE_CATCH_RECORD = "catchRecord";

	public static final String Unit_C = "℃";
	public static final String Unit_F = "℉";
	public static final String Unit_CF = "℃/℉";

}
