/*
 * Declares three private fields and no accessors or constructors.
 */
package com.brivanex.module.bean;

/**
 * des:我的config配置
 */
public class MyConfig {
    private String myLocation;
    private String myHasc;
    private int hasMyWeather;
}
