/*
 * Integer codes shared across the app: map point categories numbered 0 to 15, a map-service
 * choice, a temperature unit and a map layer. Each group starts again at 0, so a value only has
 * meaning together with the group it is compared against.
 */
package com.brivanex.util.constant;

public interface IntFinal {

	/**
	 * Point-type codes run from 0 to 15 with no gaps, so a new type would take 16.
	 */
	public static final int MAP_POINT_TYPE_MY = 0;
	public static final int MAP_POINT_TYPE_CITY = 1;
	public static final int MAP_POINT_TYPE_ISLAND = 2;
	public static final int MAP_POINT_TYPE_LAKE = 3;
	public static final int MAP_POINT_TYPE_HARBOR = 4;
	public static final int MAP_POINT_TYPE_POND = 5;

	public static final int MAP_POINT_TYPE_BROOK = 6;
	public static final int MAP_POINT_TYPE_RIVER = 7;
	public static final int MAP_POINT_TYPE_BEACH = 8;
	public static final int MAP_POINT_TYPE_WHARF = 9;
	public static final int MAP_POINT_TYPE_SEAWALL = 10;
	public static final int MAP_POINT_TYPE_STECK = 11;

	public static final int MAP_POINT_TYPE_REEF = 12;
	public static final int MAP_POINT_TYPE_WRECK = 13;
	public static final int MAP_POINT_TYPE_OIL_WELL = 14;
	public static final int MAP_POINT_TYPE_MONITOR = 15;

	/**
	 * 0 here is the automatic choice; 1 and 2 each select one specific service.
	 */
	public static final int MAP_SERVICE_AUTO = 0;
	public static final int MAP_SERVICE_GAODE = 1;
	public static final int MAP_SERVICE_GOOGLE = 2;

	public static final int TEMPERATURE_UNIT_C = 0;
	public static final int TEMPERATURE_UNIT_F = 1;

	public static final int MAP_LAYER_2D = 0;
	public static final int MAP_LAYER_SATELLITE = 1;

}
