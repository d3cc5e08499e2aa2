/*
 * Supplies context-bound objects by kind. Kind 0 builds a new LocaleUtils, and every other kind
 * returns the private SharedPreferences file named MyPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;


import kotlin.jvm.functions.Function0;

public final class PreferencesProvider implements Function0 {

	public final Context context;
	public final int kind;

	/** The app's preferences file, as kind 1 gives it. */
	public static SharedPreferences getPreferences(Context context) {
		// MODE_PRIVATE limits the file to this app, and invoke uses the same file name, so both
		// paths read one store.
		return context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
	}

	public PreferencesProvider(Context context, int kind) {
		this.kind = kind;
		this.context = context;
	}

	@Override
	public Object invoke() {
		int kind = this.kind;
		Context context = this.context;
		switch (kind) {
			case 0: {
				return new LocaleUtils(context);
			}
			case 1: {
				return context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
			}
			default: {
				return context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
			}
		}
	}
}
