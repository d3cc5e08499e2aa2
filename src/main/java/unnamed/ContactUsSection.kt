/*
 * Lays out a scrollable contact screen as a column holding up to two sections, customer service
 * and cooperation, each with a title, a divider and a tinted body column of label/value rows.
 * invoke first obtains a ScrollPosition through the saveable state registry, restoring it under a
 * key derived from the composite key hash, and queues a side effect that keeps the registration
 * current. It then emits layout nodes in strict start/end nesting: outer column, section bodies,
 * one row per non-empty string. Each optional part opens a replace group whose key differs between
 * its shown and hidden branches, so the composer can tell the branches apart when it recomposes.
 */
package unnamed

import com.garneria.tide.ui.activity.ContactUsActivity
import com.brivanex.R
import java.util.Arrays

/**
 * Each Boolean hides a whole section, while each String hides only its own row when empty, so a
 * section can show its title and divider with no rows under it.
 */
class ContactUsSection(
    val isShowCustomerService: Boolean,
    val activity: ContactUsActivity,
    val isShowCooperation: Boolean,
    val email: String,
    val phone: String,
    val website: String,
    val cooperationPhone: String,
    val cooperationEmail: String,
    val contacts: String
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Masking keeps the low two bits. For example, 2 and 6 both give 2, and then the body is
        // skipped only if the composer also reports skipping. A value of 1 gives 1, so everything
        // is emitted again.
        if ((changedFlags and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val fillModifier = androidx.compose.foundation.layout.c.a
            // Scroll state kept through the saveable state registry
            val inputs = arrayOfNulls<Any>(0)
            val saver = ScrollPosition.saver
            // changedInt compares the constant 0 with the value stored in the slot, so after the
            // first pass this is normally false and the remembered factory is reused.
            val keyChanged = composer.changedInt(0)
            var initialFactory = composer.rememberedValue()
            val empty = ComposerSentinels.empty
            if (keyChanged || initialFactory === empty) {
                initialFactory = IndexedLambda(0, 23)
                composer.updateRememberedValue(initialFactory)
            }
            val init = initialFactory as Function0<*>
            // Base 36 keeps the registry key short. For example, a hash of 35 gives "z" and a hash
            // of 36 gives "10". The same position in the tree therefore yields the same key, which
            // lets a saved scroll position find its way back.
            val key = composer.compoundKeyHash.toString(36)
            val registry = composer.consume(RegistryLocals.localRegistry) as StateRegistry?
            var holderValue = composer.rememberedValue()
            // The holder is built only on the first composition of this slot. Later passes reuse
            // it even if the registry or key differ, and HolderUpdater is what catches those
            // differences.
            if (holderValue === empty) {
                // The value saved earlier under this key is run through saver.restore. If nothing
                // was saved, or restore yields null, the factory's fresh value is used instead.
                val restored = registry?.consumeRestored(key)
                val restoredValue = if (restored != null) {
                    (saver.restore as Function1<Any?, Any?>).invoke(restored)
                } else {
                    null
                }
                val value = restoredValue ?: init.invoke()
                holderValue = SaveableHolder(saver, registry, key, value, inputs)
                composer.updateRememberedValue(holderValue)
            }
            val holder = holderValue as SaveableHolder
            // Both arrays are empty here, so Arrays.equals is true and the holder's stored value
            // is reused. A mismatch would discard it and start over from the factory.
            var state: Any? = if (Arrays.equals(inputs, holder.inputs)) holder.value else null
            if (state == null) {
                state = init.invoke()
            }
            // Non-short-circuit or makes every changed check run. Each check reads and writes its
            // own slot, so stopping early would leave the later slots out of step on the next
            // pass.
            val needsUpdate = composer.changedInstance(holder) or composer.changedInstance(saver) or
                composer.changedInstance(registry) or composer.changed(key) or
                composer.changedInstance(state) or composer.changedInstance(inputs)
            var updaterValue = composer.rememberedValue()
            // The updater is rebuilt whenever the holder, saver, registry, key, state or inputs
            // changed, so the side effect below always registers with current values.
            if (needsUpdate || updaterValue === empty) {
                val updater = HolderUpdater(holder, saver, registry, key, state, inputs)
                composer.updateRememberedValue(updater)
                updaterValue = updater
            }
            val register = updaterValue as Function0<*>
            // Queue the registration as a side effect
            val operations = composer.changeListWriter.changeList.operations
            val sideEffect = Operation.sideEffect
            val objectCount = sideEffect.objects
            operations.push(sideEffect)
            OperationArgs.setObject(operations, 0, register)
            val pushedInts = operations.pushedIntMask
            val intCount = sideEffect.ints
            // The masks of arguments actually pushed must match the masks expected for the
            // operation's int and object counts. On any mismatch, names are collected for the
            // error text and the method throws.
            if (pushedInts != OperationStack.createExpectedArgMask(operations, intCount) ||
                operations.pushedObjectMask != OperationStack.createExpectedArgMask(operations, objectCount)
            ) {
                var missingObjects = 0
                val intNames = StringBuilder()
                var missingInts = 0
                // The bits of pushedIntMask are walked in index order, and the parameter name of
                // each set bit is appended, separated by commas. With an int count of 0 the loop
                // does not run, so the list stays empty.
                for (index in 0 until intCount) {
                    if ((operations.pushedIntMask and (1 shl index)) != 0) {
                        if (missingInts > 0) {
                            intNames.append(", ")
                        }
                        intNames.append(sideEffect.intParamName(index))
                        missingInts++
                    }
                }
                val intList = intNames.toString()
                val objectNames = StringBuilder()
                // Object parameter names are gathered the same way from pushedObjectMask, with
                // missingObjects counting how many bits were set.
                for (index in 0 until objectCount) {
                    if (((1 shl index) and operations.pushedObjectMask) != 0) {
                        if (missingInts > 0) {
                            objectNames.append(", ")
                        }
                        objectNames.append(sideEffect.objectParamName(index))
                        missingObjects++
                    }
                }
                val objectList = objectNames.toString()
                val message = StringBuilder("Error while pushing ")
                message.append(sideEffect)
                message.append(". Not all arguments were provided. Missing ")
                message.append(missingInts)
                message.append(" int arguments (")
                TextAppends.appendCount(message, intList, ") and ", missingObjects, " object arguments (")
                TextAppends.appendPair(message, objectList, ").")
                // Throwing stops the composition here, so no layout is emitted after an operation
                // whose arguments did not match.
                throw NullPointerException()
            }
            // The cast holds because the state came either from saver.restore or from the factory
            // paired with ScrollPosition.saver.
            val scrollState = state as ScrollPosition
            val containerModifier = ScrollDefaults.containerModifier
            val scrollElement = androidx.compose.foundation.b(scrollState, 1)
            // The scroll element built from the remembered position sits after the container
            // modifier and is chained onto the fill modifier, giving the outer column its
            // scrolling behaviour.
            val columnModifier = fillModifier.then(ChainedModifier(containerModifier, scrollElement))
            val columnPolicy = ColumnLayouts.columnPolicy(composer)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocals()
            val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
            val nodeFactory = NodeSetters.constructor
            // The node is created only while inserting. On recomposition the existing node at this
            // position is reused, so the setters below update it in place.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            // Setters run in a fixed order: measure policy, composition locals, key hash, then the
            // materialized modifier. Each one targets the node just created or reused.
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.set(composer, columnLocals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written to the node only when inserting or when it differs from the
            // remembered hash, which avoids rewriting it on every pass.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash)
                composer.applyValue(columnHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composer, columnMaterialized, setModifier)
            // When the flag is false, only an empty group keyed differently from the shown branch
            // is opened. The cooperation section uses that same hidden key.
            if (isShowCustomerService) {
                composer.startReplaceGroup(1535976204)
                activity.SectionTitle(R.string.customer_service, composer, 0)
                activity.SectionDivider(composer, 0)
                // The body column takes the fill modifier plus SectionColors.background, and the
                // rows below become its children.
                val bodyModifier = androidx.compose.foundation.a.a(fillModifier, SectionColors.background)
                val bodyPolicy = ColumnLayouts.columnPolicy(composer)
                val bodyHash = composer.compoundKeyHash
                val bodyLocals = composer.currentLocals()
                val bodyMaterialized = ModifierMaterializer.materialize(composer, bodyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, bodyPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, bodyLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != bodyHash) {
                    composer.updateRememberedValue(bodyHash)
                    composer.applyValue(bodyHash, setKeyHash)
                }
                NodeUpdater.set(composer, bodyMaterialized, setModifier)
                // An empty email skips both the row and the divider after it. For example, "" has
                // length 0, so only the hidden group is opened.
                if (email.length > 0) {
                    composer.startReplaceGroup(2062337996)
                    val rowModifier = ContactUsActivity.itemRowModifier()
                    val rowPolicy = RowLayouts.rowPolicy()
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.applyValue(rowHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    activity.ItemLabel(R.string.email, composer, 6)
                    activity.ItemText(email, composer, 6)
                    // end(true) closes the row node and end(false) below closes its replace group.
                    // Each start must be matched in this order, or the composer's groups fall out
                    // of alignment.
                    composer.end(true)
                    activity.SectionDivider(composer, 0)
                } else {
                    // All three customer-service rows share this hidden key. They still sit in
                    // separate groups because each has its own end(false).
                    composer.startReplaceGroup(2057647169)
                }
                composer.end(false)
                // The phone row uses PhoneText rather than ItemText for its value. Like the email
                // row, it is skipped entirely when the string is empty.
                if (phone.length > 0) {
                    composer.startReplaceGroup(2062702029)
                    val rowModifier = ContactUsActivity.itemRowModifier()
                    val rowPolicy = RowLayouts.rowPolicy()
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.applyValue(rowHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    activity.ItemLabel(R.string.phone, composer, 6)
                    activity.PhoneText(phone, composer, 6)
                    composer.end(true)
                    activity.SectionDivider(composer, 0)
                } else {
                    composer.startReplaceGroup(2057647169)
                }
                composer.end(false)
                // The website row shows its value through WebsiteText under the official_website
                // label.
                if (website.length > 0) {
                    composer.startReplaceGroup(2063063365)
                    val rowModifier = ContactUsActivity.itemRowModifier()
                    val rowPolicy = RowLayouts.rowPolicy()
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.applyValue(rowHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    activity.ItemLabel(R.string.official_website, composer, 6)
                    activity.WebsiteText(website, composer, 6)
                    composer.end(true)
                    activity.SectionDivider(composer, 0)
                } else {
                    composer.startReplaceGroup(2057647169)
                }
                composer.end(false)
                // Closes the body column node, after which end(false) closes the section's replace
                // group.
                composer.end(true)
            } else {
                composer.startReplaceGroup(1531567570)
            }
            composer.end(false)
            // The cooperation section repeats the customer-service structure with its own group
            // keys and three optional rows: phone, email and contacts.
            if (isShowCooperation) {
                composer.startReplaceGroup(1537417363)
                activity.SectionTitle(R.string.cooperation, composer, 0)
                activity.SectionDivider(composer, 0)
                val bodyModifier = androidx.compose.foundation.a.a(fillModifier, SectionColors.background)
                val bodyPolicy = ColumnLayouts.columnPolicy(composer)
                val bodyHash = composer.compoundKeyHash
                val bodyLocals = composer.currentLocals()
                val bodyMaterialized = ModifierMaterializer.materialize(composer, bodyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, bodyPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, bodyLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != bodyHash) {
                    composer.updateRememberedValue(bodyHash)
                    composer.applyValue(bodyHash, setKeyHash)
                }
                NodeUpdater.set(composer, bodyMaterialized, setModifier)
                // The cooperation phone reuses the phone label and PhoneText, just like the
                // customer-service phone row.
                if (cooperationPhone.length > 0) {
                    composer.startReplaceGroup(-514507663)
                    val rowModifier = ContactUsActivity.itemRowModifier()
                    val rowPolicy = RowLayouts.rowPolicy()
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.applyValue(rowHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    activity.ItemLabel(R.string.phone, composer, 6)
                    activity.PhoneText(cooperationPhone, composer, 6)
                    composer.end(true)
                    activity.SectionDivider(composer, 0)
                } else {
                    composer.startReplaceGroup(-520606262)
                }
                composer.end(false)
                if (cooperationEmail.length > 0) {
                    composer.startReplaceGroup(-514134640)
                    val rowModifier = ContactUsActivity.itemRowModifier()
                    val rowPolicy = RowLayouts.rowPolicy()
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.applyValue(rowHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    activity.ItemLabel(R.string.email, composer, 6)
                    activity.ItemText(cooperationEmail, composer, 6)
                    composer.end(true)
                    activity.SectionDivider(composer, 0)
                } else {
                    composer.startReplaceGroup(-520606262)
                }
                composer.end(false)
                // The contacts row is the last optional row. Its divider, like every row's, is
                // emitted only when the row itself is shown.
                if (contacts.length > 0) {
                    composer.startReplaceGroup(-513758517)
                    val rowModifier = ContactUsActivity.itemRowModifier()
                    val rowPolicy = RowLayouts.rowPolicy()
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.applyValue(rowHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    activity.ItemLabel(R.string.contacts, composer, 6)
                    activity.ItemText(contacts, composer, 6)
                    composer.end(true)
                    activity.SectionDivider(composer, 0)
                } else {
                    composer.startReplaceGroup(-520606262)
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.startReplaceGroup(1531567570)
            }
            composer.end(false)
            // Closes the outer scrolling column node, balancing the startReusableNode call made
            // before the sections.
            composer.end(true)
        }
    }
}
