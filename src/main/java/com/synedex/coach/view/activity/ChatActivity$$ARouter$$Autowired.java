/*
 * Fills ChatActivity's two @Autowired fields from JSON strings carried as Intent extras. inject
 * looks up the SerializationService through ARouter, then parses the extra named after each field
 * into that field's bean type. When no such service is registered, neither field is assigned and
 * one error is logged per field.
 */
package com.synedex.coach.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.bean.MyCoachBean;
import com.synedex.coach.bean.SearchFriendBean;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call and is kept in the field only for the
    // two checks below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    if (null != serializationService) {
      substitute.myfriendinnerbean = serializationService.json2Object(substitute.getIntent().getStringExtra("myfriendinnerbean"), SearchFriendBean.class);
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'myfriendinnerbean' in class 'ChatActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mCoachBean = serializationService.json2Object(substitute.getIntent().getStringExtra("mCoachBean"), MyCoachBean.class);
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mCoachBean' in class 'ChatActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
