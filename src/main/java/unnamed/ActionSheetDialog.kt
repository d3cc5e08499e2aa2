/*
 * Shows one of several dialogs chosen by an integer type fixed at construction: an alarm-warning
 * list, a confirm that posts AddOrRemoveWeatherData, a pay-method picker, a privacy consent, an
 * upgrade notice, a tap-to-close sheet and a VIP privacy confirm. The public constructors each pin
 * a type and a theme, and the private one stores an untyped payload. getLayoutId and onCreate
 * branch on the same type. Each branch casts binding and contend to what its layout needs, so the
 * two tables must stay aligned.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.garneria.tide.network.AlarmWarning
import com.garneria.tide.network.Upgrade
import com.garneria.tide.ui.activity.VipBuyActivity
import com.brivanex.R

class ActionSheetDialog : BaseDialog {
    private val type: Int
    /**
     * Each branch casts this payload to what it needs: a List for 0, a String for 1, a
     * one-argument function for 2, a no-argument function for 3 and Upgrade for 4. Type 6 and the
     * fallback branch never read it.
     */
    private val contend: Any

    /**
     * Reorders its arguments for the private constructor. An unlisted type gets the VIP privacy
     * layout and the fallback branch in onCreate.
     */
    constructor(context: Context, contend: Any, type: Int) : this(
        context,
        type,
        contend,
        R.style.ActionSheetDialogStyleSelf
    )

    constructor(context: Context, contend: List<*>) : this(
        context,
        0,
        contend,
        R.style.ActionSheetDialogStyleSelf
    )

    constructor(context: Context, contend: () -> Unit) : this(
        context,
        3,
        contend,
        R.style.ActionSheetDialogPopInStyle
    )

    /**
     * A PayCallback opens the pay picker, type 2, and the confirm handler calls it with the chosen
     * pay type.
     */
    constructor(context: Context, contend: PayCallback) : this(
        context,
        2,
        contend,
        R.style.ActionSheetDialogPopInStyle
    )

    /**
     * @param type
     * 0 prompt
     * 1 collect
     * 2 pay
     * 3 privacy
     * 4 upgrade
     * 5 vip privacy
     * 6 favourites limit
     * */
    private constructor(context: Context, type: Int, contend: Any, themeResId: Int) : super(
        context,
        themeResId
    ) {
        this.type = type
        this.contend = contend
    }

    /**
     * Every branch calls super.onCreate before reading binding or window. Only types 2, 3 and 6
     * pin the window to the bottom.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        when (type) {
            0 -> {

                super.onCreate(savedInstanceState)

                window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)

                (binding as CloseLayerBinding).closeLayer.setOnClickListener {
                    dismiss()
                }

                var context = context
                var lineItem = context.resources.getDimensionPixelSize(R.dimen.dp_1)
                var itemDecoration = ListItemDecoration(
                    context,
                    1
                )
                // The gap between rows is 12 times dp_1, for example 36 px when dp_1 is 3 px.
                // Divider colour 0 is fully transparent in ARGB.
                itemDecoration.thickness = lineItem * 12
                itemDecoration.lastItemDecorated = false
                itemDecoration.setDividerColor(0)
                var binding = binding as CloseLayerBinding
                binding.recyclerView.addItemDecoration(itemDecoration)
                binding.recyclerView.adapter =
                    AlarmWarningAdapter(contend as List<AlarmWarning?>)
            }

            1 -> {
                super.onCreate(savedInstanceState)

                window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)

                (binding as CollectionCancelBinding).cancelButton.setOnClickListener {
                    dismiss()
                }
                (binding as CollectionCancelBinding).confirmButton.setOnClickListener {

                    // Only confirm posts the event on the default EventBus, carrying contend as a
                    // String. Cancel just closes the dialog.
                    EventBus.getDefault().post(AddOrRemoveWeatherData(contend as String))
                    dismiss()

                }
            }

            2 -> {
                super.onCreate(savedInstanceState)

                var binding = binding as PayPickerBinding
                // The direct children of optionsLayout form a single-choice group. Each child's
                // tag must be a String naming the pay type.
                val options1 = binding.optionsLayout.children.toList()
                options1.forEach { option ->
                    option.setOnClickListener {
                        // Clearing every option before marking the clicked one keeps at most one
                        // option selected.
                        options1.forEach { it.isSelected = false }
                        option.isSelected = true
                    }
                }

                // Preselects the first option so the confirm handler's first { it.isSelected } always
                // finds one. first() throws if optionsLayout has no children.
                options1.first().performClick()

                (binding as PayPickerBinding).cancelButton.setOnClickListener {
                    dismiss()
                }
                (binding as PayPickerBinding).confirmButton.setOnClickListener {

                    // Reads the selected option's tag and passes it to contend before dismissing,
                    // so the callback runs while the dialog is still showing.
                    var payType = options1.first { it.isSelected }.tag as String
                    (contend as Function1<String, Unit>)(payType)

                    dismiss()
                }

                window!!.setGravity(Gravity.BOTTOM)

                window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
            }

            3 -> {

                super.onCreate(savedInstanceState)

                PrivacyTextHelper.setPrivacyText(
                    context,
                    null,
                    (binding as PrivacyDialogBinding).privacyText
                )
                (binding as PrivacyDialogBinding).disagreeButton.setOnClickListener {
                    dismiss()
                }
                (binding as PrivacyDialogBinding).agreeButton.setOnClickListener {
                    // Only agreeing runs the callback, after the dialog is dismissed; disagreeing
                    // just closes it.
                    dismiss()
                    (contend as Function0<Unit>)()
                }
                window!!.setGravity(Gravity.BOTTOM)

                window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
            }

            4 -> {

                // Smart-casts contend to Upgrade for the rest of the branch. Any other payload
                // throws ClassCastException here, before super.onCreate runs.
                contend as Upgrade
                super.onCreate(savedInstanceState)

                // Back presses and outside taps cannot close this dialog, which leaves only its
                // buttons.
                setCanceledOnTouchOutside(false)
                setCancelable(false)

                val metrics = AppContext.appContext().resources.displayMetrics
                val width = metrics.widthPixels
                val height = metrics.heightPixels

                var layoutParams =
                    (binding as UpgradeDialogBinding).scroll.layoutParams as ConstraintLayout.LayoutParams
                // Caps the scroll area at 4/15 of the screen height read from the app context, for
                // example 640 px on a 2400 px screen.
                layoutParams.matchConstraintMaxHeight = (height * (4.0 / 15)).toInt()
                (binding as UpgradeDialogBinding).scroll.layoutParams = layoutParams
                contend.let {
                    var forceUpgrade = it.forceUpgrade
                    (binding as UpgradeDialogBinding).upDimis.visibility =
                        if (!forceUpgrade) VISIBLE else GONE
                    (binding as UpgradeDialogBinding).upVersion.text = it.version
                    // Inflates one row per content string straight into upUpgradeLayout, in list
                    // order. An empty list adds no rows.
                    it.content.forEach { value ->
                        UpgradeItemBinding.inflate(
                            layoutInflater,
                            (binding as UpgradeDialogBinding).upUpgradeLayout,
                            true
                        ).let { binding ->
                            binding.contentText.text = value
                        }
                    }

                    (binding as UpgradeDialogBinding).upUpgrade.setOnClickListener {
                        dismiss()
                    }
                    (binding as UpgradeDialogBinding).upDimis.setOnClickListener {
                        dismiss()
                    }
                    window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                }
            }

            // Closes on a tap anywhere on the root view and never reads contend.
            6 -> {
                super.onCreate(savedInstanceState)
                window!!.setGravity(Gravity.BOTTOM)
                window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                binding.root.setOnClickListener { dismiss() }
            }

            else -> {

                // Type 5 and any unlisted type land here, so the fallback layout must yield a
                // DialogCloseBinding.
                super.onCreate(savedInstanceState)
                window!!.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, WRAP_CONTENT)
                window!!.setSoftInputMode(4)
                val context = context

                (binding as DialogCloseBinding).run {

                    contentText.text = AppUtils.applyColorSpan(
                        context.getText(R.string.vip_buy_privacy),
                        ForegroundColorSpanFactory(
                            context.getColor(R.color.theme_color),
                            2
                        )
                    )
                    // A transparent highlight hides the tap tint, and LinkMovementMethod lets
                    // clickable spans in the text react to taps.
                    contentText.setHighlightColor(Color.TRANSPARENT)
                    contentText.movementMethod = LinkMovementMethod.getInstance()

                    closeButton.setOnClickListener {

                        dismiss()
                    }
                    // Dismisses first, then starts VipBuyActivity from the dialog's context.
                    confirmButton.setOnClickListener {
                        dismiss()
                        context.startActivity(ScreenHelper.createIntent(context, VipBuyActivity::class.java))
                    }

                }
            }
        }
    }

    /**
     * Maps type to its layout. Each id must match the binding class that the matching onCreate
     * branch casts to.
     */
    override fun getLayoutId(): Int {

        // Any type outside 0–4 and 6 falls back to this layout, matching the else branch in onCreate.
        var layoutId = R.layout.dialog_vip_privacy_confirm
        when (type) {
            0 -> layoutId = R.layout.dialog_alarm_warning
            1 -> layoutId = R.layout.dialog_collection_cancel
            2 -> layoutId = R.layout.dialog_pay_picker
            3 -> layoutId = R.layout.dialog_privacy_confirm
            4 -> layoutId = R.layout.dialog_upgrade
            6 -> layoutId = R.layout.dialog_collection_limit
        }
        return layoutId
    }
}
