/*
 * Supplies the share-target grid for SelectSharePopupWindow. Each row is a fixed platform key in
 * res. Its icon comes from a drawable name built from that key, and its label comes from a
 * locale-dependent name array at the same index. A tap reports the row's key to the registered
 * listener, and that key becomes the platform passed to showShare.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.util.ArrayUtil;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.StringUtils;
import com.brivanex.util.system.ResourceUtil;

public class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private ItemClickListener mItemClickListener;
    private final String[] res;
    private final String[] nameArray;

    public ShareAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

        // Both branches use the same three keys; only the label array depends on
        // LanguageUtil.isChina. nameArray must hold at least three entries, since it is indexed by
        // the same position as res.
        if (LanguageUtil.isChina(context)) {
            res = new String[]{"Wechat", "WechatMoments", "QQ"};
            nameArray = ArrayUtil.goShareCN();
        } else {
            res = new String[]{"Wechat", "WechatMoments", "QQ"};
            nameArray = ArrayUtil.goShare();
        }
    }

    public void setOnItemClickListener(ItemClickListener paramOnItemClickListener) {
        mItemClickListener = paramOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        return new ViewHolder(mLayoutInflater.inflate(com.brivanex.R.layout.share_gridview_item, paramViewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder localViewHolder = (ViewHolder) holder;

            // For example "WechatMoments" becomes "share_wechatmoments", the drawable name that
            // ResourceUtil resolves to an id.
            String platformName = "share_" + res[position].toLowerCase();

            int resource = ResourceUtil.getDrawableId(mContext, platformName);//将字符串转成res id
            localViewHolder.iconIv.setImageResource(resource);

            String string = nameArray[position];
            // An empty label leaves whatever text the view already shows.
            if (!StringUtils.isStringNull(string)) {
                localViewHolder.strTv.setText(string);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always three, the length of res.
        return res == null ? 0 : res.length;
    }

    public interface ItemClickListener {
        void onItemClick(View paramView, String painName);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public SimpleDraweeView iconIv;
        public TextView strTv;

        ViewHolder(View paramView) {
            super(paramView);
            this.iconIv = paramView.findViewById(com.brivanex.R.id.iconIv);
            this.strTv = paramView.findViewById(com.brivanex.R.id.strTv);
            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View paramView) {
            // With no listener set, taps are ignored; the listener gets the platform key at the
            // layout position, not the display label.
            if (ShareAdapter.this.mItemClickListener != null) {
                ShareAdapter.this.mItemClickListener.onItemClick(paramView, res[getLayoutPosition()]);
            }
        }
    }
}
