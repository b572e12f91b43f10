// Stand-in for the MoEngage SDK's HTTP client (com.moengage.core.internal.network.RestClient). The
// MoEngage SDK is not served by Maven Central and sends to MoEngage's servers, which can't be reached
// here. This one sends nothing: it keeps each request (path and JSON body), where a test can read it,
// and answers 200 with an empty JSON body, as the server does for an accepted request.
package com.moengage.core.internal.network;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class RestClient {
    private static final List<Request> requests = new ArrayList<>();

    private RestClient() {
    }

    /** Sends a POST with a JSON body to a path of the SDK's server. */
    public static synchronized HttpResponse post(String path, JSONObject body) {
        requests.add(new Request(path, body.toString()));
        return new HttpResponse(200, "{}");
    }

    // ---- what a test can read ----

    public static synchronized List<Request> getRequests() {
        return new ArrayList<>(requests);
    }

    /** Forgets the recorded requests (for a test's setup). */
    public static synchronized void reset() {
        requests.clear();
    }

    public static final class Request {
        public final String path;
        public final String body;

        Request(String path, String body) {
            this.path = path;
            this.body = body;
        }
    }
}
