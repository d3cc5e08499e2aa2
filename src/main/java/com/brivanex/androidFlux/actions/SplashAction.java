/*
 * An Action whose payload is a SplashActionEntity. The entity gathers an object with an optional
 * string map or object map through chained setters. buildWithType then wraps the entity in a new
 * SplashAction.
 */
package com.brivanex.androidFlux.actions;

import java.util.Map;

public class SplashAction extends Action
{
    public SplashAction(String type , SplashActionEntity t) {
        super(type, t);
    }

    public static class SplashActionEntity implements IActionEntityBuilder{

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

        public SplashActionEntity setObiect(Object obj) {
            this.obj = obj;
            return this;
        }

        /**
         * Sets only obj and map. mapObj keeps its earlier value, which is null on a new entity.
         */
        public SplashActionEntity setObiect(Object obj, Map<String, String> map) {
            this.obj = obj;
            this.map = map;
            return this;
        }

        public SplashActionEntity setObjectMap(Object obj, Map<String, Object> mapObj) {
            this.obj = obj;
            this.mapObj = mapObj;
            return this;
        }

        @Override
        public Action buildWithType(String type) {
            // The action holds this same entity, so later setter calls show through it.
            return new SplashAction(type, this);
        }
    }

}
