/*
 * Fills AuthenticationSureActivity's authentication field from the intent extra named
 * authentication. It converts that JSON string into an AuthenticationBean through the
 * SerializationService that ARouter finds.
 */
package com.synedex.coach.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.bean.AuthenticationBean;

public class AuthenticationSureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthenticationSureActivity substitute = (AuthenticationSureActivity)target;
    // When no SerializationService is registered, nothing is injected, the field keeps its current
    // value, and only an error is logged.
    if (null != serializationService) {
      substitute.authentication = serializationService.json2Object(substitute.getIntent().getStringExtra("authentication"), AuthenticationBean.class);
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'authentication' in class 'AuthenticationSureActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
