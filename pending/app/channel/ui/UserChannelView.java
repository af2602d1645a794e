package app.channel.ui;

import app.ui.MvpView;

/**
 * A marker view with no members beyond MvpView.
 */
public interface UserChannelView extends MvpView {

}
