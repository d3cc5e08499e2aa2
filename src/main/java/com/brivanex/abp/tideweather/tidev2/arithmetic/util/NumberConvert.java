package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

/** Whole numbers between base 10 and the bases up to 62 (digits 0-9, a-z, A-Z), as image URLs carry their sizes. */
public class NumberConvert {

    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** The value of number written in base: "Zz" in base 62 is 61 * 62 + 35 = 3817. */
    public static long _any_to_10(String number, int base) {
        long value = 0;
        for (char c : number.toCharArray()) {
            value = value * base + DIGITS.indexOf(c);
        }
        return value;
    }

    /** number written in base: 120 in base 11 is "aa". */
    public static String _10_to_any(long number, int base) {
        StringBuilder digits = new StringBuilder();
        do {
            digits.insert(0, DIGITS.charAt((int) (number % base)));
            number /= base;
        } while (number > 0);
        return digits.toString();
    }
}
