// Stand-in for the app's backend (the real one is not available): an error answer
// (envelope ret / name / msg). ret 1 = bad parameter, 2 = business rule, 13 = login state, -1 = system.
package backend;

final class ApiError extends Exception {
    final int ret;
    final String name;
    /** The envelope's data for an error that carries some (null = {}). */
    com.google.gson.JsonObject data;

    ApiError(int ret, String name, String msg) {
        super(msg);
        this.ret = ret;
        this.name = name;
    }

    static ApiError param(String field) {
        return new ApiError(1, "CARDIN_SYSTEM_PARAM_ERROR", "Invalid parameter: " + field);
    }

    static ApiError business(String name, String msg) {
        return new ApiError(2, name, msg);
    }

    /** The client logs the user out on exactly this ret/name pair (NetCallback). */
    static ApiError tokenExpired() {
        return new ApiError(13, "CARDIN_ACCOUNT_LOGIN_TOKEN_EXPIRE_ERROR", "Login has expired, please log in again");
    }
}
