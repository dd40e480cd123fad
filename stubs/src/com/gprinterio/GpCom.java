/* Stand-in for the Gprinter SDK's GpCom (vendor jar, not served): result codes of GpDevice calls. */
package com.gprinterio;

public class GpCom {

    public enum ERROR_CODE {
        SUCCESS,
        FAILED
    }
}
