// Stand-in for org.libpag.PAGComposition from Tencent's libpag (a native renderer that is not served
// by the package registry). The project only uses it as the type PAGView.getComposition returns and
// setComposition takes; the stand-in carries the animation length that PAGView's timer needs.
package org.libpag;

public class PAGComposition {

    /** Play time of one pass in milliseconds, or a value <= 0 when it is unknown. */
    private final long durationMillis;

    PAGComposition(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    long durationMillis() {
        return durationMillis;
    }
}
