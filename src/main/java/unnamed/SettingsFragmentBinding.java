/*
 * Binds the settings screen layout: fourteen text views plus an included toolbar layout that has
 * its own binding. The constructor resolves 17 slots, points the toolbar back at this binding,
 * calls invalidateAll on it and requests a rebind. executeBindings, hasPendingBindings and
 * setLifecycleOwner each act on this binding first and then forward to the toolbar, so the two
 * behave as one unit.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class SettingsFragmentBinding extends DataBindingBase {

  public static final IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // 17 slots: the root at 0, the included toolbar at 1, and view ids at 2 to 16.
    sIncludes = new IncludedLayouts(17);
    // The include belongs to the root (index 0) and places the toolbar layout's binding in slot 1.
    // That is why slot 1 is cast to ToolbarBinding rather than to a view.
    sIncludes.setIncludes(0
                , new String[] {"layout_toolbar"}
                , new int[] {1}
                , new int[] {R.layout.layout_toolbar});
    // Plain views map from resource id to slot, starting at 2, after the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menus, 2);
    sViewsWithIds.put(R.id.model_settings, 3);
    sViewsWithIds.put(R.id.parameter_settings, 4);
    sViewsWithIds.put(R.id.widget, 5);
    sViewsWithIds.put(R.id.profile, 6);
    sViewsWithIds.put(R.id.language, 7);
    sViewsWithIds.put(R.id.feedback, 8);
    sViewsWithIds.put(R.id.privacy_policy, 9);
    sViewsWithIds.put(R.id.user_agreement, 10);
    sViewsWithIds.put(R.id.third_share_orders, 11);
    sViewsWithIds.put(R.id.personal_info_orders, 12);
    sViewsWithIds.put(R.id.withdrawal_privacy, 13);
    sViewsWithIds.put(R.id.system_permission_manager, 14);
    sViewsWithIds.put(R.id.about, 15);
    sViewsWithIds.put(R.id.sign_out, 16);
  }
  @NonNull
  public final android.widget.TextView about;
  @NonNull
  public final android.widget.TextView feedback;
  @NonNull
  public final android.widget.TextView language;
  @NonNull
  public final android.widget.TextView modelSettings;
  @NonNull
  public final android.widget.TextView parameterSettings;
  @NonNull
  public final android.widget.TextView personalInfoOrders;
  @NonNull
  public final android.widget.TextView privacyPolicy;
  @NonNull
  public final android.widget.TextView profile;
  @NonNull
  public final android.widget.TextView signOut;
  @NonNull
  public final android.widget.TextView systemPermissionManager;
  @NonNull
  public final android.widget.TextView thirdShareOrders;
  /**
   * Binding of the included toolbar layout, taken from slot 1. Its pending state counts toward
   * this binding's.
   */
  @NonNull
  public final ToolbarBinding toolbar;
  @NonNull
  public final android.widget.TextView userAgreement;
  @NonNull
  public final android.widget.TextView widget;
  @NonNull
  public final android.widget.TextView withdrawalPrivacy;

  /**
   * Holds -1 until the constructor sets it; this binding uses the bit value 0x2.
   */
  public long dirtyFlags = -1L;

  public SettingsFragmentBinding(@NonNull View originView) {
    this(originView, DataBindingBase.mapBindings(originView, 17, sIncludes, sViewsWithIds));
  }

  private SettingsFragmentBinding(View originView, Object[] bindings) {
    super(1, originView, null);
    this.about = (android.widget.TextView) bindings[15];
    this.feedback = (android.widget.TextView) bindings[8];
    this.language = (android.widget.TextView) bindings[7];
    this.modelSettings = (android.widget.TextView) bindings[3];
    this.parameterSettings = (android.widget.TextView) bindings[4];
    this.personalInfoOrders = (android.widget.TextView) bindings[12];
    this.privacyPolicy = (android.widget.TextView) bindings[9];
    this.profile = (android.widget.TextView) bindings[6];
    this.signOut = (android.widget.TextView) bindings[16];
    this.systemPermissionManager = (android.widget.TextView) bindings[14];
    this.thirdShareOrders = (android.widget.TextView) bindings[11];
    this.toolbar = (ToolbarBinding) bindings[1];
    this.userAgreement = (android.widget.TextView) bindings[10];
    this.widget = (android.widget.TextView) bindings[5];
    this.withdrawalPrivacy = (android.widget.TextView) bindings[13];
    ((ConstraintLayout) bindings[0]).setTag(null);
    if (this.toolbar != null) {
      // Sets the included binding's containingBinding to this binding before the root tag and the
      // rebind are set up.
      this.toolbar.containingBinding = this;
    }
    setRootTag(originView);
    // Marks this binding dirty and calls invalidateAll on the toolbar before requestRebind, so
    // both report pending work until executed.
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    // The toolbar's pending bindings run after this binding clears its bit, so one call flushes
    // both.
    toolbar.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar also counts, so this returns true while either binding is dirty.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the same owner so both bindings share it.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
}
