/*
 * Holds one printer's name and device string plus two flags: isWash, set at construction and
 * changeable later, and isopen, which starts false and changes only through setIsopen.
 */
package com.zaldelor.pad.bean;

public class PrinterBean {
    private String printerDevice;
    private String printerName;
    private boolean isopen;
    private boolean isWash;

    /**
     * Takes the name first and the device second, the reverse of the field order. Swapping the two
     * arguments at a call site still compiles, but each string then lands in the other field.
     */
    public PrinterBean(String printerName,String printerDevice,boolean isWash) {
        this.printerDevice = printerDevice;
        this.printerName = printerName;
        this.isWash = isWash;
    }

    public boolean isWash() {
        return isWash;
    }

    public void setWash(boolean wash) {
        isWash = wash;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getPrinterDevice() {
        return printerDevice;
    }

    public void setPrinterDevice(String printerDevice) {
        this.printerDevice = printerDevice;
    }

    public boolean isopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }
}
