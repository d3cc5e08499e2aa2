/*
 * Empty final class; it declares neither fields nor methods.
 */
package com.garneria.tide;

public final class R$xml {}
