/*
 * An Action typed on its own PublicActionEntity payload. The entity gathers an object with an
 * optional string map or object map through chained setters. buildWithType then wraps the entity
 * in a new PublicAction.
 */
package com.brivanex.androidFlux.actions;

import java.util.Map;

public class PublicAction extends Action<PublicAction.PublicActionEntity>
{
    public PublicAction(String type, PublicAction.PublicActionEntity t) {
        super(type, t);
    }

    public static class PublicActionEntity implements IActionEntityBuilder{

        private Map<String, String> map;
        private Object obj;
        private Map<String, Object> mapObj;

        public Object getObject() {
           return obj;
        }

        public Map getMap() {
            return map;
        }

        public Map getObjMap() {
            return mapObj;
        }


        /**
         * Sets only obj and map. mapObj keeps its earlier value, which is null on a new entity.
         */
        public PublicActionEntity setObiect(Object obj, Map<String, String> map) {
            this.obj = obj;
            this.map = map;
            return this;
        }

        public PublicActionEntity setObiect(Object obj) {
            this.obj = obj;
            return this;
        }

        public PublicActionEntity setObjectMap(Object obj, Map<String, Object> mapObj) {
            this.obj = obj;
            this.mapObj = mapObj;
            return this;
        }

        @Override
        public Action buildWithType(String type) {
            // Passes this same entity, so the action sees any later setter calls on it.
            return new PublicAction(type, this);
        }
    }

}
