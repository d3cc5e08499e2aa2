package unnamed

import com.garneria.tide.network.SolarRadiation

/**
 * The subclass keeps SolarRadiation as the superclass's type argument, so the type can be read at
 * runtime.
 */
class SolarRadiationAdapter : TypeToken<SolarRadiation>()
