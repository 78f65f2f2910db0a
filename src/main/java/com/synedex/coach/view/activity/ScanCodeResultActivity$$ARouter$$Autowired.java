/*
 * Copies the five string extras of the intent that opened a ScanCodeResultActivity into its
 * same-named fields, and runs when that activity calls ARouter's inject on itself.
 */
package com.synedex.coach.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanCodeResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanCodeResultActivity substitute = (ScanCodeResultActivity)target;
    // Any extra absent from the intent leaves its field null, because getStringExtra returns null
    // for missing keys.
    substitute.key = substitute.getIntent().getStringExtra("key");
    substitute.param = substitute.getIntent().getStringExtra("param");
    substitute.typeStr = substitute.getIntent().getStringExtra("typeStr");
    substitute.msg = substitute.getIntent().getStringExtra("msg");
    substitute.validCode = substitute.getIntent().getStringExtra("validCode");
  }
}
