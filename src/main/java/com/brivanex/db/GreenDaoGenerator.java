/*
 * Entry point with an empty main; running it does nothing.
 */
package com.brivanex.db;

/**
 * 数据库生成器
 */
public class GreenDaoGenerator {
    public static void main(String[] args) throws Exception {
    }
}
