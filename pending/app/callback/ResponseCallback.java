package app.callback;

import java.io.IOException;

public interface ResponseCallback {
    void onFailure(RequestCall call, IOException e);

    void onResponse(RequestCall call, HttpResponse response);
}
