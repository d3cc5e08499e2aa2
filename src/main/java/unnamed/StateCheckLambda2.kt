/*
 * Kind 0 checks that currentIndex is above zero; other kinds check that it is below count.
 */
package unnamed

class StateCheckLambda2(private val host: ComparisonHost<Any?>, private val kind: Int) :
    Function0<Boolean> {
    override fun invoke(): Boolean = when (kind) {
        0 -> host.currentIndex.intValue() > 0
        else -> host.currentIndex.intValue() < host.count.intValue()
    }
}
