/*
 * Ten marker categories; ordinals follow declaration order, so adding new values at the end keeps
 * the earlier ordinals.
 */
package com.brivanex.util.map;

/***
 * 地图上可以显示的POI点种类
 */
public enum MapTypes {
    shop1, shop2, shop3, shop_all, harbour, place, spot, collection, history,shop;
    }
