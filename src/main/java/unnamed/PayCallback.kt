package unnamed

/** Takes the tag of the payment option that the pay sheet's confirm button reports. */
interface PayCallback : (String) -> Unit
