/*
 * Receives the outcome of an OkHttp call: either an IOException failure or a response.
 */
package app.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface ResponseCallback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response);
}
