/*
 * An Action whose payload is a FishPointActionEntity. The entity gathers an object plus an
 * optional string map or object map through chained setters. buildWithType then wraps the entity
 * in a new FishPointAction of that type.
 */
package com.brivanex.androidFlux.actions;

import java.util.Map;

public class FishPointAction extends Action
{
    public FishPointAction(String type , FishPointActionEntity t) {
        super(type, t);
    }

    public static class FishPointActionEntity implements IActionEntityBuilder{

        private Map<String, String> map;
        private Object              obj;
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

        public FishPointActionEntity setObiect(Object obj) {
            this.obj = obj;
            return this;
        }

        /**
         * Each setter sets only the fields it takes. The others keep any earlier value, which is
         * null on a new entity.
         */
        public FishPointActionEntity setObiect(Object obj, Map<String, String> map) {
            this.obj = obj;
            this.map = map;
            return this;
        }

        public FishPointActionEntity setObjectMap(Object obj, Map<String, Object> mapObj) {
            this.obj = obj;
            this.mapObj = mapObj;
            return this;
        }

        @Override
        public Action buildWithType(String type) {
            // The action holds this same entity, so setter calls made after building still show
            // through it.
            return new FishPointAction(type, this);
        }
    }

}
