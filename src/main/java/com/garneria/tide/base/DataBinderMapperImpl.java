/*
 * Maps the dialog_pop_loading layout to its binding class for the data-binding framework. A static
 * table turns that layout's id into internal type 1. The single-view getDataBinder checks that
 * type and the root view's tag, then builds the binding and requests its first rebind.
 * collectDependencies adds two further mappers, so their layouts are resolved by them.
 * Tag-to-layout lookup and BR id naming return fixed defaults here.
 */
package com.garneria.tide.base;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brivanex.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DataBindingBase;
import unnamed.DialogPopLoadingBinding;
import unnamed.Logger;
import unnamed.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // SparseIntArray.get returns 0 for a missing key, so type numbers start at 1 and 0 means
        // the layout is not handled by this mapper.
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(R.layout.dialog_pop_loading, 1);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.ixnenor.common.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final DataBindingBase getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only logs when the first view of a handled layout has no tag. It returns null for every
        // input, so multi-view roots never get a binding from here.
        if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            Logger.error("view must have a tag");
        }
        return null;
    }

    @Override
    public final DataBindingBase getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int layoutType = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (layoutType > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (layoutType == 1) {
                    // The tag must match exactly, including the "_0" suffix; any other tag falls
                    // to the error log below.
                    if ("layout/dialog_pop_loading_0".equals(tag)) {
                        // The 2 is the number of views to collect: index 0 is cast to the root
                        // FrameLayout and index 1 to the animation view.
                        Object[] bindings = DataBindingBase.mapBindings(view, 2, null, DialogPopLoadingBinding.viewsWithIds);
                        // The bound views must have the layout's view types
                        FrameLayout rootLayout = (FrameLayout) bindings[0];
                        LottieAnimationView animationView = (LottieAnimationView) bindings[1];
                        DialogPopLoadingBinding binding = new DialogPopLoadingBinding(0, view, null);
                        binding.dirtyFlags = -1L;
                        // The root's tag is cleared only after mapBindings has read it, then the
                        // binding registers itself on the view through setRootTag.
                        rootLayout.setTag(null);
                        binding.setRootTag(view);
                        synchronized (binding) {
                            // The dirty flag is set under the binding's own monitor before
                            // requestRebind, so the first rebind has a pending change to apply.
                            binding.dirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    // After logging, control reaches the null return, so a bad tag yields no
                    // binding rather than an exception.
                    Logger.error(StringUtils.prefixWith(tag, "The tag for dialog_pop_loading is invalid. Received: "));
                }
            } else {
                Logger.error("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, and convertBrIdToString returns null for every id.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
