package com.brivanex.module;

/**
 * The answer of the partner app's login authorisation (JSON under "object"): the package it is
 * addressed to, a result code (0 = authorised) and the access token to exchange on the server.
 */
public class AuthorInfo {
    private String packageName;
    private int code;
    private String accessToken;

    public String getPackageName() {
        return packageName;
    }

    public int getCode() {
        return code;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
