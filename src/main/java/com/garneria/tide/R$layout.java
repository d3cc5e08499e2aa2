/*
 * Empty final class with no fields or methods declared here.
 */
package com.garneria.tide;

public final class R$layout {}
