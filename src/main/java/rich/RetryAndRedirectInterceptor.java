/*
 * Sends a request to a downstream interceptor and wraps the caller's callback so that results come
 * back through this class first. A 301 or 302 response, or a non-empty location held by
 * redirectHandler, builds a new request and runs proceed again. A failure re-sends the same
 * request while its counter allows. Any other result goes to the original callback.
 */
package rich;

import android.text.TextUtils;

public class RetryAndRedirectInterceptor implements Interceptor2 {
    public Interceptor2 interceptor;
    public Callback2 nextCallback;
    public final RedirectHandler redirectHandler = new RedirectHandler();

    @Override
    public void intercept(Request2 request, Callback2 callback, Options opts) {
        proceed(request, callback, opts);
    }

    public void proceed(final Request2 request, final Callback2 callback, final Options opts) {
        // With no downstream interceptor set, proceed returns without calling either callback.
        if (interceptor == null) {
            return;
        }
        // Each call replaces nextCallback; the new callback keeps this request, so retries and
        // redirects run proceed again with the same callback and opts.
        nextCallback = new Callback2() {
            @Override
            public void onResponse(Response2 response) {
                // Follow HTTP redirects or a pending location before handing the response back
                boolean isRedirect = response.statusCode == 302 || response.statusCode == 301;
                if (isRedirect) {
                    Request2 next = redirectHandler.buildRedirectRequest(request, response, opts);
                    proceed(next, callback, opts);
                } else if (!TextUtils.isEmpty(redirectHandler.location)) {
                    Request2 next = redirectHandler.buildLocationRequest(request, response, opts);
                    proceed(next, callback, opts);
                } else {
                    callback.onResponse(response);
                }
            }

            @Override
            public void onFailure(Failure failure) {
                // Retry the same request up to two more times before reporting the failure
                if (request.counter++ < 2) {
                    Logger.log("RetryAndRedirectInterceptor", LogBuilder.begin("retry: ").append(request.info).toString());
                    proceed(request, callback, opts);
                } else {
                    callback.onFailure(failure);
                }
            }
        };
        // A request that is not ready never reaches the interceptor; the caller gets a failure
        // with code 200025 instead.
        if (request.isReady()) {
            interceptor.intercept(request, nextCallback, opts);
        } else {
            callback.onFailure(Failure.of(200025));
        }
    }
}
