// Stand-in for the app's backend API server (not available): one request as the handlers see it.
package backend;

import com.google.gson.JsonObject;

public final class Req {
    public final String path;
    public final JsonObject body;
    /** The user that `userToken` (body) or the Bearer header names; null when absent or invalid. */
    public final State.User user;

    public Req(String path, JsonObject body, State.User user) {
        this.path = path;
        this.body = body;
        this.user = user;
    }

    public String str(String key) {
        return Api.str(body, key);
    }

    public double num(String key) {
        return Api.num(body, key);
    }

    public int i(String key) {
        return Api.i(body, key);
    }
}
