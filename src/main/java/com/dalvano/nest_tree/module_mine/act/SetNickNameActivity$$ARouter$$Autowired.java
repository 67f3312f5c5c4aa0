/*
 * Copies the "type" and "pack_id" int extras from a SetNickNameActivity's launch intent into its
 * type and packId fields. Each field keeps its current value when its extra is absent.
 * SetNickNameActivity triggers this through ARouter.inject in initView.
 */
package com.dalvano.nest_tree.module_mine.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetNickNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetNickNameActivity substitute = (SetNickNameActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);

    substitute.packId = substitute.getIntent().getIntExtra("pack_id", substitute.packId);
  }
}
