/*
 * Holds three bindings together as one immutable value with data-class equality.
 */
package unnamed

data class EffectGroup(val dms: EditFieldsBinding, val dm: TwoValueBinding, val dd: InputBinding)
