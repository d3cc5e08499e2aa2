/*
 * Stand-in for yanzhenjie SwipeRecyclerView (not served by a registry): a RecyclerView that puts
 * header views before the adapter's items, gives each item the right swipe menu its
 * SwipeMenuCreator makes for the item's view type (SwipeMenuLayout), and reports item taps and
 * menu taps with positions in the wrapped adapter. Left menus are not shown.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {
    private static final int HEADER_TYPE = 100000;

    private final List<View> headers = new ArrayList<>();
    private SwipeMenuCreator menuCreator;
    private SwipeItemClickListener itemClickListener;
    private SwipeMenuItemClickListener menuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyItemInserted(headers.size() - 1);
        }
    }

    public int getHeaderItemCount() {
        return headers.size();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter == null ? null : new Wrapper(adapter));
    }

    private static final class Holder extends ViewHolder {
        final ViewHolder inner;

        Holder(View itemView, ViewHolder inner) {
            super(itemView);
            this.inner = inner;
        }
    }

    /** The adapter the list shows: the header views, then the wrapped adapter's items in swipe layouts. */
    private final class Wrapper extends Adapter<Holder> {
        private final Adapter<ViewHolder> inner;

        Wrapper(Adapter<ViewHolder> inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headers.size(), count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headers.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headers.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headers.size() ? HEADER_TYPE + position : inner.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE) {
                View header = headers.get(viewType - HEADER_TYPE);
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new Holder(header, null);
            }
            ViewHolder innerHolder = inner.createViewHolder(parent, viewType);
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            if (menuCreator != null) {
                menuCreator.onCreateMenu(left, right, viewType);
            }
            LinearLayout menu = null;
            if (right.hasMenuItems()) {
                menu = new LinearLayout(parent.getContext());
                menu.setOrientation(LinearLayout.HORIZONTAL);
            }
            SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), innerHolder.itemView, menu);
            layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            Holder holder = new Holder(layout, innerHolder);
            if (menu != null) {
                List<SwipeMenuItem> items = right.getMenuItems();
                for (int i = 0; i < items.size(); i++) {
                    menu.addView(button(parent.getContext(), items.get(i), holder, layout, i));
                }
            }
            innerHolder.itemView.setOnClickListener(v -> {
                if (layout.isMenuOpen()) {
                    layout.closeMenu();
                } else if (itemClickListener != null && holder.getAdapterPosition() != NO_POSITION) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition() - headers.size());
                }
            });
            return holder;
        }

        private TextView button(Context context, SwipeMenuItem item, Holder holder, SwipeMenuLayout layout, int index) {
            TextView button = new TextView(context);
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
            button.setBackgroundColor(item.getBackgroundColor());
            button.setGravity(Gravity.CENTER);
            button.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
            button.setOnClickListener(v -> {
                if (menuItemClickListener != null && holder.getAdapterPosition() != NO_POSITION) {
                    // The bridge carries no swipe direction, which the library's bridge reports;
                    // here every tap comes from a right menu.
                    menuItemClickListener.onItemClick(new SwipeMenuBridge(layout,
                            holder.getAdapterPosition() - headers.size(), index, item.getType()));
                }
            });
            return button;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            if (holder.inner == null) {
                return;
            }
            ((SwipeMenuLayout) holder.itemView).closeMenu();
            inner.bindViewHolder(holder.inner, position - headers.size());
        }
    }
}
