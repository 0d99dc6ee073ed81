// Stand-in for org.libpag.PAGScaleMode from Tencent's libpag (a native renderer that is not served
// by the package registry). Only the constant the project uses is declared; its value is the one the
// code also passes as a literal (CardExtendsActivity calls setScaleMode(3) for the same mode).
package org.libpag;

public class PAGScaleMode {
    /** Scale to fill the view, keeping the aspect ratio and cropping what does not fit. */
    public static final int Zoom = 3;
}
