package api;

/**
 * Parameter type of the NetCallback.onResult(ApiResult) hook that MainViewModel overrides. Raw
 * responses are delivered to NetCallback.onResult(okhttp3.Response); nothing calls this hook.
 */
public final class ApiResult {
}
