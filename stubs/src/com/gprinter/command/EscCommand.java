/* Stand-in for the Gprinter SDK's EscCommand (vendor jar, not served): builds ESC/POS bytes for a
 * receipt printer. Text is encoded in GBK. */
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {
    private static final Charset GBK = Charset.forName("GBK");
    private static final Charset ASCII = Charset.forName("US-ASCII");

    public enum WIDTH_ZOOM {
        MUL_1,
        MUL_2
    }

    public enum HEIGHT_ZOOM {
        MUL_1,
        MUL_2
    }

    public enum JUSTIFICATION {
        LEFT,
        CENTER,
        RIGHT
    }

    private final Vector<Byte> command = new Vector<Byte>(4096, 1024);

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    /** GS ! n: width multiple in the high nibble, height multiple in the low nibble. */
    public void addSetCharcterSize(WIDTH_ZOOM width, HEIGHT_ZOOM height) {
        add(0x1D, 0x21, (width.ordinal() << 4) | height.ordinal());
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(0x1B, 0x61, justification.ordinal());
    }

    public void addText(String text) {
        add(text.getBytes(GBK));
    }

    /** ESC d n: prints the buffer and feeds n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(0x1B, 0x64, n);
    }

    /** GS h n: barcode height in dots. */
    public void addSetBarcodeHeight(byte height) {
        add(0x1D, 0x68, height);
    }

    /** GS w n: barcode module width. */
    public void addSetBarcodeWidth(byte width) {
        add(0x1D, 0x77, width);
    }

    /** Prefixes the content with "{B", which selects CODE128 code set B. */
    public String genCodeB(String content) {
        return "{B" + content;
    }

    /** GS k 73 n d1..dn: a CODE128 barcode of the given data (code set selector included). */
    public void addCODE128(String content) {
        byte[] data = content.getBytes(ASCII);
        add(0x1D, 0x6B, 73, data.length);
        add(data);
    }

    /** GS V 66 n: feeds n units and cuts the paper. */
    public void addCutAndFeedPaper(byte length) {
        add(0x1D, 0x56, 66, length);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
