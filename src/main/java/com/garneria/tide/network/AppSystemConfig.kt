/*
 * Holds config payload shapes: a typed name/value entry and a particle switch.
 */
package com.garneria.tide.network

object AppSystemConfig {
  data class BaseConfig<out T : Any>(val type: String, val name: String, val value: T)


  data class Particle(val open: Boolean)

}
