/*
 * Serializable model with no fields, so its instances carry no data.
 */
package com.brivanex.abp.setting.model;

import java.io.Serializable;

public class CityListBean implements Serializable {
}
