/*
 * Binds the activity_mine layout. viewsWithIds gives each of the eleven views with ids a slot,
 * mapBindings gathers them with the root at slot 0, and the constructor casts every slot into a
 * typed field. Callers reach the views through these fields; replaceSection, for one, reads list's
 * adapter as a ConcatAdapter and swaps the section at an index. dirtyFlags is set non-zero at
 * construction and cleared only by resetDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;

/**
 * Binding of layout/activity_mine.xml. The "mine" screen: user header (avatar, nickname, id, VIP),
 * buttons and the section list.
 */
public final class MineActivityBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 11.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.user_header, 1);
        viewsWithIds.put(R.id.avatar, 2);
        viewsWithIds.put(R.id.nickname, 3);
        viewsWithIds.put(R.id.user_id, 4);
        viewsWithIds.put(R.id.vip_badge, 5);
        viewsWithIds.put(R.id.vip_expires, 6);
        viewsWithIds.put(R.id.map_button, 7);
        viewsWithIds.put(R.id.settings, 8);
        viewsWithIds.put(R.id.fish_point, 9);
        viewsWithIds.put(R.id.list, 10);
        viewsWithIds.put(R.id.badge, 11);
    }

    public final ConstraintLayout userHeader;
    public final ImageView avatar;
    public final TextView nickname;
    public final TextView userId;
    public final ImageView vipBadge;
    public final TextView vipExpires;
    public final ImageView mapButton;
    public final ImageView settingsButton;
    public final TextView fishPoint;
    public final RecyclerView list;
    public final View badgeView;
    public long dirtyFlags;

    public MineActivityBinding(View root) {
        // 12 is the root's slot plus the eleven mapped ids; it has to track the highest slot in
        // viewsWithIds.
        this(root, mapBindings(root, 12, null, viewsWithIds));
    }

    private MineActivityBinding(View root, Object[] views) {
        super(0, root, null);
        this.userHeader = (ConstraintLayout) views[1];
        this.avatar = (ImageView) views[2];
        this.nickname = (TextView) views[3];
        this.userId = (TextView) views[4];
        this.vipBadge = (ImageView) views[5];
        this.vipExpires = (TextView) views[6];
        this.mapButton = (ImageView) views[7];
        this.settingsButton = (ImageView) views[8];
        this.fishPoint = (TextView) views[9];
        // replaceSection casts this list's adapter to ConcatAdapter, so a ConcatAdapter must be
        // set on it before any section is swapped.
        this.list = (RecyclerView) views[10];
        // Cast only to View, so the badge id may sit on any view type in the layout.
        this.badgeView = (View) views[11];
        dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
