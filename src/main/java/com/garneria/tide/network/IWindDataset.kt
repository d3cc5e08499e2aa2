/*
 * Marker interface with no members, usable as a shared type.
 */
package com.garneria.tide.network

interface IWindDataset
