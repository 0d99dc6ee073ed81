package callbacks;

import downloadobserver.DownloadObserver;

/**
 * The DownloadObserver that ConfigInfoManager.addNetworkCallback hands to AppUpdateManager.
 */
public abstract class NetworkCallback extends DownloadObserver {
}
