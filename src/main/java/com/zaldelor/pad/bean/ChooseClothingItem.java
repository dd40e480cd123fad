package com.zaldelor.pad.bean;

/**
 * One clothing type shown as a radio button on the project chooser.
 */
public class ChooseClothingItem {

    private String name;
    private String id;

    /**
     * The third argument is not kept: the chooser passes "" and nothing reads it back.
     */
    public ChooseClothingItem(String name, String id, String extra) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
