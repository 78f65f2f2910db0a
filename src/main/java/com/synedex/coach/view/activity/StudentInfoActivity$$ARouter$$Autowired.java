/*
 * Fills the studentBean field of a StudentInfoActivity from the Intent that launched it. The
 * string extra under the key "studentBean" is turned into a MyStudentContentBean through ARouter's
 * SerializationService, which is looked up again on each inject call. When no such service is
 * registered, the field is left as it was and only an error is logged.
 */
package com.synedex.coach.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.bean.MyStudentContentBean;

public class StudentInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudentInfoActivity substitute = (StudentInfoActivity)target;
    if (null != serializationService) {
      // A missing extra still reaches json2Object. What the field then holds depends on that
      // service.
      substitute.studentBean = serializationService.json2Object(substitute.getIntent().getStringExtra("studentBean"), MyStudentContentBean.class);
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'studentBean' in class 'StudentInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
