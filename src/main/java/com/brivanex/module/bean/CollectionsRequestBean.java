/*
 * Wraps a list of CollectionRequestBean entries in one collections field, with a getter and
 * setter.
 */
package com.brivanex.module.bean;

import java.util.List;

public class CollectionsRequestBean {
    private List<CollectionRequestBean> collections;

    public List<CollectionRequestBean> getCollections() {
        return collections;
    }

    public void setCollections(List<CollectionRequestBean> collections) {
        this.collections = collections;
    }

}
