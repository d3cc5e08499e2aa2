package com.brivanex.module.bean;

/**
 * One place of a collections request (CollectionsRequestBean); its caller hands the list on as it comes.
 */
public class CollectionRequestBean {
}
