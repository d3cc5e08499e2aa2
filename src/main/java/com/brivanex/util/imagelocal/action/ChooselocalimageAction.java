/*
 * Defines the two action type strings of the local-image flow and its entity, which holds one
 * untyped payload and builds a ChooselocalimageAction tagged with a given type. The activity sends
 * the request type and compares store events against the success type.
 */
package com.brivanex.util.imagelocal.action;

import com.brivanex.androidFlux.actions.Action;
import com.brivanex.androidFlux.actions.IActionEntityBuilder;

public class ChooselocalimageAction extends Action<ChooselocalimageAction.ChooselocalimageEntity> {
    public static final String ACTION_GETLOCALIMAGE = "action_getlocalimage";
    public static final String ACTION_GETLOCALIMAGE_SUCCESSFUL = "action_getlocalimage_successful ";


    public ChooselocalimageAction(String type, ChooselocalimageAction.ChooselocalimageEntity entity) {
        super(type, entity);
    }


    public static class ChooselocalimageEntity implements IActionEntityBuilder {
        private Object obj;

        public Object getObject() {
            return obj;
        }

        /**
         * Returns this, so the payload can be set and the action built in one chain.
         */
        public ChooselocalimageEntity setObiect(Object object) {
            this.obj = object;
            return this;
        }



        @Override
        public Action buildWithType(String type) {
            return new ChooselocalimageAction(type, this);
        }

    }

}
