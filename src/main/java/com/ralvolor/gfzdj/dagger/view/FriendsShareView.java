/*
 * Declares the callbacks for a view bound to FriendsSharePresent: a list of FriendsBean entries,
 * untyped Object hooks for adding and deleting a share, and an error string.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.FriendsSharePresent;
import com.ralvolor.gfzdj.global.base.BaseView;
import com.ralvolor.gfzdj.model.FriendsBean;

import java.util.List;

public interface FriendsShareView extends BaseView<FriendsSharePresent> {
    void showError(String error);

    void listUserChargeShare(List<FriendsBean> data);

    void addFriendShare(Object o);

    void deleteFriendShare(Object o);

}
