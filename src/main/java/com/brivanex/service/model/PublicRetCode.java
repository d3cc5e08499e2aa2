package com.brivanex.service.model;

/**
 * The plain reply of the server: code 0 for success, and for an upload the stored file's name.
 */
public class PublicRetCode {
    private int code;
    private String filename;

    public int getCode() {
        return code;
    }

    public String getFilename() {
        return filename;
    }
}
