// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), which no registry serves: only the
// members cos.CosServiceManager calls, with the real names.
package com.tencent.cos.xml.exception;

/** A failure on the device (no file, no network, no valid key). */
public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
