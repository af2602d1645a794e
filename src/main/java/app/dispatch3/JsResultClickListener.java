/*
 * Dialog click listener that routes a button press, with the dialog and button index, to a handler
 * chosen by kind. Kinds 0, 1 and 2 treat the target as a JsResult and call Ua.b, Ua.c and Ua.a;
 * any other kind treats it as a NativeAdPresenter, and a mismatched target fails its cast when
 * clicked.
 */
package app.dispatch3;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Ua;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final Object target;

    public final int kind;

    public JsResultClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                Ua.b((JsResult) this.target, dialogInterface, which);
                return;
            case 1:
                Ua.c((JsResult) this.target, dialogInterface, which);
                return;
            case 2:
                Ua.a((JsResult) this.target, dialogInterface, which);
                return;
            default:
                NativeAdPresenter.ệ((NativeAdPresenter) this.target, dialogInterface, which);
                return;
        }
    }
}
