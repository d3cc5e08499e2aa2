/*
 * Declares the compile-time application identifier constant shared across this package.
 */
package com.garneria.tide.network

const val APP_ID = "tidepro"
