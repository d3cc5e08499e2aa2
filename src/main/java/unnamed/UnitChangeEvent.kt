package unnamed

/** Posted when display units change; [units] names the changed unit kinds ("LengthUnit", "SpeedUnit", ...). */
data class UnitChangeEvent(@JvmField val units: Set<String>)
