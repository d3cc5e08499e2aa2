package unnamed

import kotlin.jvm.functions.Function0

abstract class ProvidedValueResolver(defaultFactory: Function0<Any>) {
    val stateHolder = LazyProvider(defaultFactory)

    open fun getValueHolder(): Provider = stateHolder

    /**
     * Reuses previous where possible. A dynamic holder gets its state updated in place, a static
     * one is kept only when its value is equal, and a computed one only without compute. Anything
     * else gets a new holder.
     */
    fun resolveProvidedValue(current: ElevationSource, previous: Provider): Provider {
        val noValue = current.noValue
        val isDynamic = current.isDynamic
        // noValue stands for null; a null value without noValue fails with "Unexpected form of a
        // provided value".
        var value = current.value

        var result: Provider? = null

        // If we have a previous value
        if (previous is DynamicValueHolder) {
            // and that value was dynamic
            result = if (isDynamic) {
                // than re-use it.
                previous.state.value = if (noValue) null
                else value ?: RuntimeErrors.fail("Unexpected form of a provided value")
                previous
            } else {
                // otherwise clear it and create a new value below
                null
            }
        } else if (previous is StaticValueHolder) {
            // if we have a previous value, we can reuse the previous if the value
            // hasn't changed. If the current value doesn't have a value we can't reuse the previous
            // value as the value hasn't been read yet.
            result = if (!noValue && value == null || isDynamic) {
                null
            } else {
                val updatedValue = if (noValue) null
                else value ?: RuntimeErrors.fail("Unexpected form of a provided value")
                previous.takeIf { it.value == updatedValue }
            }
        } else if (previous is ComputedValueHolder) {
            // If the previous value cannot be updated we fall through to create a new value
            // below
            result = if (previous.compute != null) {
                null
            } else {
                previous
            }
        }

        // Provide a new value if we were unable to re-use the previous value.
        return result ?: if (isDynamic) {
            // The new state compares values with the given policy, or with structural equality
            // when none is given.
            DynamicValueHolder(
                SnapshotStates.mutableStateOf(value, current.policy ?: EqualityPolicies.structural)
            )
        } else {
            StaticValueHolder(
                if (noValue) null
                else value ?: RuntimeErrors.fail("Unexpected form of a provided value")
            )
        }

    }

    abstract fun createProvidedValue(value: Any?): ElevationSource
}
