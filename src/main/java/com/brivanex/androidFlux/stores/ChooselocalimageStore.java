/*
 * Loads the local media images for a requested type and keeps the list for readers. On a
 * ChooselocalimageAction of type action_getlocalimage, it unboxes the payload's object as an
 * integer type, asks the util built in the constructor for the matching files and stores them. It
 * then posts change events that carry no data, so subscribers fetch the result through getFileList
 * after the event arrives.
 */
package com.brivanex.androidFlux.stores;

import android.content.Context;

import com.brivanex.androidFlux.actions.Action;
import com.brivanex.util.imagelocal.action.ChooselocalimageAction;
import com.brivanex.util.imagelocal.model.LocalFileImageBean;
import com.brivanex.util.imagelocal.util.ChooselocalimageStoreUtil;

import java.util.List;

public class ChooselocalimageStore extends Store {

    Context context;

    ChooselocalimageStoreUtil storeUtil;

    /**
     * Null until the first action_getlocalimage action, and replaced rather than appended on each
     * later one.
     */
    List<LocalFileImageBean> fileList;

    public ChooselocalimageStore(Context context) {
        this.context = context;
        storeUtil = new ChooselocalimageStoreUtil(context);
    }

    @Override
    public void onAction(Action action) {

        if (action instanceof ChooselocalimageAction) {

            String operationType = action.getType();

            ChooselocalimageAction.ChooselocalimageEntity stuff = (ChooselocalimageAction.ChooselocalimageEntity) action.getData();

            switch (operationType) {
                case "action_getlocalimage":
                    // Unboxing throws ClassCastException if the payload object is not an Integer,
                    // and NullPointerException if it is null.
                    int type = (Integer) stuff.getObject();
                    fileList = storeUtil.getVideosImages(type);
                    // Subscribers must match this literal string exactly as written; the list
                    // itself is read through getFileList.
                    emitStoreChange("action_getlocalimage_successful ", null);
                    break;


            }
            // Posted for every ChooselocalimageAction, including types the switch does not handle,
            // so a getlocalimage request produces two events in a row.
            emitStoreChange(operationType, null);

        }


    }

    @Override
    public Store.StoreChangeEvent changeEvent(String operationType, Object object) {
        return new MainStoreEvent(operationType, object);
    }

    public List<LocalFileImageBean> getFileList() {
        return fileList;
    }

    public class MainStoreEvent extends StoreChangeEvent {
        public MainStoreEvent(String operationType, Object object) {
            super(operationType, object);
        }
    }
}
