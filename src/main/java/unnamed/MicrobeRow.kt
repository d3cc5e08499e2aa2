package unnamed

/** One row of the microbes table: the depth on the left, then the ten measured values as texts. */
data class MicrobeRow(
    @JvmField val name: CharSequence?,
    @JvmField val firstValue: CharSequence?,
    @JvmField val secondValue: CharSequence?,
    @JvmField val thirdValue: CharSequence?,
    @JvmField val fourthValue: CharSequence?,
    @JvmField val fifthValue: CharSequence?,
    @JvmField val sixthValue: CharSequence?,
    @JvmField val seventhValue: CharSequence?,
    @JvmField val eighthValue: CharSequence?,
    @JvmField val ninthValue: CharSequence?,
    @JvmField val tenthValue: CharSequence?
)
