package unnamed

import android.app.Activity
import android.view.View
import com.brivanex.R
import com.garneria.tide.ui.activity.MapActivity

/**
 * The click listener of the app's fixed buttons, chosen by [kind]: most open a screen through
 * SettingsNavigationAction. Mine: 5 settings, 6 the map of spots, 7 the profile (signed in), 8 login (signed out).
 * Point forecast: 1 parameters, 2 the tide datum (tide tab). Settings: 11 about, 12 system permissions, 13 feedback, 14 privacy policy, 15 user agreement,
 * 16 personal information list, 17 widgets, 18 mode, 19 parameters, 20 profile, 21 language.
 * Parameter settings: 9 the help page, 10 the tide datum. Profile: 22 renew (VIP purchase). Weather map: 4 close.
 */
class ActionClickListener(val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            4 -> (view.context as Activity).finish()
            6 -> view.context.startActivity(ScreenHelper.createIntent(view.context, MapActivity::class.java))
            9 -> ScreenHelper.openWebPage(view.context, view.context.getString(R.string.Home_Settings_Help), ScreenHelper.buildUrl("help"))
            14 -> ScreenHelper.openPrivacyAgreement(view.context)
            15 -> ScreenHelper.openUserAgreement(view.context)
            else -> navigation(kind)?.let { FloatFormatter.dispatch(3, view, SettingsNavigationAction(it)) }
        }
    }

    /** The SettingsNavigationAction case that opens this button's screen, or null for none. */
    private fun navigation(kind: Int): Int? = when (kind) {
        1 -> 20
        2 -> 8
        5 -> 3
        7 -> 17
        8 -> 0
        10 -> 8
        11 -> 16
        12 -> 12
        13 -> 10
        16 -> 18
        17 -> 11
        18 -> 15
        19 -> 20
        20 -> 17
        21 -> 19
        // Any case outside 0-28 opens the VIP purchase screen.
        22 -> -1
        else -> null
    }
}
