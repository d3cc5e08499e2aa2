/*
 * Builds a context whose configuration uses the app language saved in preferences under
 * "LanguageApp".
 */
package com.ixnenor.common

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.LocaleList

import unnamed.LocaleUtils
import unnamed.PreferencesProvider

object ActivityImpl {

    const val DEFAULT_FLAG = 0

    fun applyLanguage(base: Context): Context {
        val config = Configuration(base.resources.configuration)
        val localeUtils by lazy { LocaleUtils(base) }
        val preferences: SharedPreferences by lazy { PreferencesProvider.getPreferences(base) }
        val locale = localeUtils.toLocale(preferences.getString("LanguageApp", "")!!)
        val locales = LocaleList(locale)
        // Also replaces the process-wide default locale list, not only this context's
        // configuration.
        LocaleList.setDefault(locales)
        config.setLocales(locales)
        // Only the returned context carries the new locale; base keeps its old configuration,
        // since config is a copy.
        return base.createConfigurationContext(config)
    }
}
