/*
 * Marker view contract for the user channel screen; it adds nothing to MvpView.
 */
package app.channel.ui;

import mvp.MvpView;

public interface UserChannelView extends MvpView {

}
