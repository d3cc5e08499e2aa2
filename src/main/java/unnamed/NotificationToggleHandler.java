/*
 * Preference handler that always sets activeKey to true and stores one ToggleValue under an action
 * key chosen by enabled.
 */
package unnamed;

public final class NotificationToggleHandler extends DelegatingNode implements Listener2 {
    public ComparisonHost settingsStore;
    public boolean enabled;

    @Override
    public final void applyPreferences(final Event event) {
        final PreferenceKey activeKey = PreferenceKeys.activeKey;
        final Boolean value = true;
        event.set(activeKey, value);
        // Built from two FloatValueLambda instances on this handler, modes 0 and 1; the same value
        // goes under whichever key is chosen.
        final ToggleValue toggleValue = new ToggleValue(new FloatValueLambda(this, 0), new FloatValueLambda(this, 1));
        if (this.enabled) {
            final PreferenceKey enabledKey = PreferenceKeys.enabledActionKey;
            event.set(enabledKey, toggleValue);
        }
        else {
            final PreferenceKey disabledKey = PreferenceKeys.disabledActionKey;
            event.set(disabledKey, toggleValue);
        }
    }
}
