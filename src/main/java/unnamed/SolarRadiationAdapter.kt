/*
 * Subclasses Gson's TypeToken so that the SolarRadiation type is captured for Gson.
 */
package unnamed

import com.garneria.tide.network.SolarRadiation
import com.google.gson.reflect.TypeToken

class SolarRadiationAdapter : TypeToken<SolarRadiation>()
