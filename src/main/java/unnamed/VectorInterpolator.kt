/*
 * Animates a vector with several dimensions by giving each dimension to the AnimationSet node at
 * the same index. Value, velocity and end velocity are each written into one vector that is
 * created on first use and then reused. Every call therefore returns the same object, and the next
 * call overwrites it. Duration is the longest of the per-dimension durations.
 */
package unnamed

class VectorInterpolator(
    nodes: AnimationSet,
) : VectorAnimator {

    private val nodes: AnimationSet = nodes

    /**
     * Builds the node set by wrapping the provider in a ClickListener.
     */
    constructor(provider: ContextProvider) : this(ClickListener(provider))

    /**
     * Created from the first initialValue and sized by it; later calls need vectors with at least
     * that many dimensions.
     */
    private lateinit var valueVector: Vector

    private lateinit var velocityVector: Vector

    private lateinit var endVelocityVector: Vector

    override fun getValue(
        playTime: Long,
        initialValue: Vector,
        targetValue: Vector,
        initialVelocity: Vector
    ): Vector {
        if (!::valueVector.isInitialized) {
            valueVector = initialValue.newVector()
        }
        // The loop runs over valueVector's size, so nodes must supply one node per index and each
        // input must have that many entries.
        repeat(valueVector.size()) { index ->
            val node = nodes.get(index)
            valueVector.set(
                node.getValue(
                    playTime,
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index)
                ),
                index
            )
        }
        return valueVector
    }

    override fun getEndVelocity(
        initialValue: Vector,
        targetValue: Vector,
        initialVelocity: Vector
    ): Vector {
        if (!::endVelocityVector.isInitialized) {
            endVelocityVector = initialVelocity.newVector()
        }
        repeat(endVelocityVector.size()) { index ->
            val node = nodes.get(index)
            endVelocityVector.set(
                node.getEndVelocity(
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index)
                ),
                index
            )
        }
        return endVelocityVector
    }

    override fun getDuration(
        initialValue: Vector,
        targetValue: Vector,
        initialVelocity: Vector
    ): Long {
        var maxDuration = 0L

        // Example: dimension durations of 200 and 350 give 350, and a vector with no dimensions
        // gives 0.
        repeat(initialValue.size()) { index ->
            val node = nodes.get(index)
            maxDuration = maxOf(
                maxDuration,
                node.getDuration(
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index)
                )
            )
        }
        return maxDuration
    }

    override fun getVelocity(
        playTime: Long,
        initialValue: Vector,
        targetValue: Vector,
        initialVelocity: Vector
    ): Vector {
        if (!::velocityVector.isInitialized) {
            velocityVector = initialVelocity.newVector()
        }
        repeat(velocityVector.size()) { index ->
            val node = nodes.get(index)
            velocityVector.set(
                node.getVelocity(
                    playTime,
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index)
                ),
                index
            )
        }
        return velocityVector
    }
}
