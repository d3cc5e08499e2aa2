package com.brivanex.network.api;

/**
 * Public resources of the older version (base: Url.getResBaseUrl()). HttpUtil builds it; no
 * caller asks it for anything yet.
 */
public interface ApiRes {
}
