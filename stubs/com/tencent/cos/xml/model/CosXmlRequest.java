// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), which no registry serves: only the
// members cos.CosServiceManager calls, with the real names.
package com.tencent.cos.xml.model;

/** A request on one bucket. */
public abstract class CosXmlRequest {
    protected String bucket;

    public String getBucket() {
        return bucket;
    }
}
