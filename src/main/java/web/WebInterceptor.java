package web;

/**
 * The same interceptor as intercept.WebInterceptor, under the name the login and payment screens
 * import; CTIWebView.setIntercept takes either.
 */
public interface WebInterceptor extends intercept.WebInterceptor {
}
