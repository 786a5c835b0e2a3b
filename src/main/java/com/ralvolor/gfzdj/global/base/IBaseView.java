/*
 * Hooks a base screen implements: layout id, data and view setup, business logic, listener wiring
 * and click dispatch by view id, plus View.OnClickListener.
 */
package com.ralvolor.gfzdj.global.base;

import android.os.Bundle;
import android.view.View;

interface IBaseView extends View.OnClickListener {
    //布局的ID
    int bindLayoutID();

    //初始化数据
    void initData(Bundle savedInstanceState);

    //初始化view
    void initView(Bundle savedInstanceState);

    //加载业务逻辑
    void doBusiness();

    //监听事件
    void initListener();

    //根据viewID做相应的分发
    void onWidgetClick(View view);
}
