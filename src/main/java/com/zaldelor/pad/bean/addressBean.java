package com.zaldelor.pad.bean;

import java.util.List;

/**
 * One node of the province/city/district tree read from assets/province.json:
 * [{"label":"...","children":[{"label":"...","children":[...]}]}].
 */
public class addressBean {

    private String label;
    private List<addressBean> children;

    public String getLabel() {
        return label;
    }

    public List<addressBean> getChildren() {
        return children;
    }
}
