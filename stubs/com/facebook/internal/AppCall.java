// Stand-in for com.facebook.internal.AppCall from the Facebook SDK (an outside service that is not
// rebuilt here). The project only passes it to app.share.ShareResultHandler's callbacks.
package com.facebook.internal;

public class AppCall {
}
