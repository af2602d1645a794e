/*
 * View contract a channel list presenter drives: lists, sections, a channel account, progress and
 * error states.
 */
package app.channel.ui;

import java.util.List;

import mvp.MvpView;

import cloud.model.UserAccount;

public interface ChannelListView extends MvpView {
     void showList(List list);

     void showProgress();

     void hideProgress();

     void showSections(List header, List footer,List watchHistory);

     void showError();

     void showChannel(UserAccount account);
}
