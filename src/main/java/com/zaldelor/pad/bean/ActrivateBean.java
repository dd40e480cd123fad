package com.zaldelor.pad.bean;

/**
 * Reply of factoryMachine/activation. Only the envelope is declared; no caller reads its data.
 */
public class ActrivateBean extends BaseBean<ActrivateBean> {
}
