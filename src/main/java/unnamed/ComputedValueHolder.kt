/*
 * Adapts a function to Provider by calling it with the given scope.
 */
package unnamed

internal data class ComputedValueHolder(
    val compute: (Scope) -> Any?
) : Provider {

    override fun compute(scope: Scope): Any? = compute.invoke(scope)
}
