package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * The screen the app's checks prompt on (the upgrade check of UpgradeCheckLambda): its loading
 * indicator shows the check, its lifecycle bounds the prompt.
 */
class PromptChecker(@JvmField val screen: AppCompatActivity)
