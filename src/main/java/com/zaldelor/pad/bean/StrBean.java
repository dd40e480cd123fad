package com.zaldelor.pad.bean;

/**
 * Reply whose data is plain text.
 */
public class StrBean extends BaseBean<String> {
}
