/*
 * Adds the stored token and email to outgoing request bodies, as an OkHttp interceptor, for calls
 * to the API base URL. intercept first decides whether to act, using the URL and the
 * "Endpoint-index" header. It then picks a JSON or form path from the body's subtype. Both paths
 * turn the original body into text with bodyToString and build a new body with the same content
 * type. Requests are sent unchanged when they are outside the base URL, marked with index 0 or
 * made with no stored token, and for JSON when the body fails to parse.
 */
package com.alrinia.data.retrofit;

import android.text.TextUtils;

import com.alrinia.global.Constants;
import com.alrinia.global.SharedPreferences;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class EndpointInterceptor implements Interceptor {

    /**
     * Keys under which the email and token are written; in JSON, an existing key with the same
     * name is overwritten by put.
     */
    private static final String ID_KEY = "id";
    private static final String TOKEN_KEY = "token";

    private final SharedPreferences mPreferences;

    public EndpointInterceptor(SharedPreferences preferences) {
        this.mPreferences = preferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String endpoint = originalRequest.url().toString();

        // A missing header gives null, which parseInt rejects, so the index becomes -1 and the
        // request is still handled; only a header that parses to 0 opts out.
        int endPointIndex = getEndPointIndex(originalRequest.header("Endpoint-index"));
        if (!endpoint.contains(Constants.BASE_URL) || endPointIndex == 0) return chain.proceed(originalRequest);

        RequestBody originalBody = originalRequest.body();
        String authToken = mPreferences.getToken();
        String id = mPreferences.getEmail();

        // A null or empty token leaves the request as it is.
        if (!TextUtils.isEmpty(authToken)) {
            RequestBody newRequestBody = originalBody;

            String subtype = originalBody.contentType().subtype();
            if (subtype.contains("json")) {
                newRequestBody = processApplicationJsonRequestBody(originalBody, authToken, id);
            } else if (subtype.contains("form")) {
                newRequestBody = processFormDataRequestBody(originalBody, authToken, id);
            }
            // Null comes only from the JSON path, when parsing fails; the form path always returns
            // a body.
            if (newRequestBody != null) {
                originalRequest = originalRequest.newBuilder().post(newRequestBody).build();
            }
        }
        return chain.proceed(originalRequest);
    }

    /**
     * Returns -1 for any text that is not an int, e.g. "1a" or null.
     */
    private int getEndPointIndex(String endPointIndex) {
        try {

            return Integer.parseInt(endPointIndex);
        }
        catch (NumberFormatException e) {

            return -1;
        }
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8; a null body gives "".
     */
    private String bodyToString(final RequestBody request) {

        try {

            final Buffer buffer = new Buffer();
            if (request != null) {

                request.writeTo(buffer);
            }
            else {

                return "";
            }
            return buffer.readUtf8();
        }
        catch (final IOException e) {

            return "did not work";
        }
    }

    private RequestBody processApplicationJsonRequestBody(RequestBody original, String authToken, String id) {
        RequestBody newRequestBody;

        String jsonBody = bodyToString(original);
        try {
            JSONObject object = new JSONObject(jsonBody);
            object.put(TOKEN_KEY, authToken);
            object.put(ID_KEY, id);

            newRequestBody = RequestBody.create(original.contentType(), object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return newRequestBody;
    }

    /**
     * Builds token and id as their own FormBody so they are url-encoded, then joins that text to
     * the original with "&" only when the original is non-empty. For example, "a=1" becomes
     * "a=1&token=...&id=...", while an empty body becomes "token=...&id=...".
     */
    private RequestBody processFormDataRequestBody(RequestBody body, String authToken, String id) {
        RequestBody newRequestBody;

        RequestBody tokenBody = new FormBody.Builder()
                .add(TOKEN_KEY, authToken)
                .add(ID_KEY, id)
                .build();

        String originalBody = bodyToString(body);
        String originalBodyString = (originalBody.length() > 0 ? "&" : "");
        String formData = originalBody + originalBodyString + bodyToString(tokenBody);

        newRequestBody = RequestBody.create(body.contentType(), formData);
        return newRequestBody;
    }
}
