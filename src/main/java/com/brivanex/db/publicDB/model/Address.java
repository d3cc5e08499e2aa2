/*
 * Holds one row of the region list, made of an id, a level, a name and a hasc, filled through the
 * four-argument constructor or through the no-argument constructor and the setters.
 */
package com.brivanex.db.publicDB.model;

/**
 * A place of the region list (table ADDRESS): level 0 province, 1 city, 2 county; hasc its HASC code.
 */
public class Address {
    private Long id;
    /**
     * An int, so the no-argument constructor leaves it at 0, which the class comment reads as a
     * province, while id, being a Long, stays null.
     */
    private int level;
    private String name;
    private String hasc;

    public Address(Long id, int level, String name, String hasc) {
        this.id = id;
        this.level = level;
        this.name = name;
        this.hasc = hasc;
    }

    public Address() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHasc() {
        return hasc;
    }

    public void setHasc(String hasc) {
        this.hasc = hasc;
    }
}
