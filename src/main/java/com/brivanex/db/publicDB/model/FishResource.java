/*
 * Holds one row of FISH_RESOURCE, a Long id plus language, name and type strings, each with a
 * getter and a setter.
 */
package com.brivanex.db.publicDB.model;

/**
 * A named resource of the app in one language (table FISH_RESOURCE), found by language, name and type.
 */
public class FishResource {
    private Long id;
    private String language;
    private String name;
    private String type;

    /**
     * The parameters follow the table's column order, which FishResourceDao.readEntity uses when
     * it calls this constructor. Because three of them are Strings, reordering them would swap
     * fields without a compile error.
     */
    public FishResource(Long id, String language, String name, String type) {
        this.id = id;
        this.language = language;
        this.name = name;
        this.type = type;
    }

    public FishResource() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
