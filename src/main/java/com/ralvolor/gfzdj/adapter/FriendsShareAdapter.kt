/*
 * Binds each FriendsBean to an item_friends row in a BaseQuickAdapter list, putting the account in
 * one text view and the creation time in the other.
 */
package com.ralvolor.gfzdj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvolor.gfzdj.model.FriendsBean
import com.ralvolor.zdjczb.R

class FriendsShareAdapter :
    BaseQuickAdapter<FriendsBean, BaseViewHolder>(R.layout.item_friends) {

    override fun convert(holder: BaseViewHolder, item: FriendsBean) {
        holder.setText(R.id.tv_account_num, item.account)
        holder.setText(R.id.tv_add_date, item.createTime)
    }

}
