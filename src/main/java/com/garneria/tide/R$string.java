/*
 * An empty final class in this package with no members.
 */
package com.garneria.tide;

public final class R$string {}
