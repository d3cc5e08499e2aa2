package com.brivanex.module.bean.other;

import java.io.Serializable;

/**
 * The share texts of the server's config in one language. No caller reads them yet.
 */
public class LanguageBean implements Serializable {
}
