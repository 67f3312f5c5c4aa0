/*
 * Holds the fragment, view and join point captured by CreateImgListFragment.onClick, so the
 * SingleClick aspect can proceed into handleCreateClick. run ignores its argument array and
 * unpacks that captured state in this order.
 */
package com.dalvano.nest_tree.module_mine.adpter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateImgListFragment$AjcClosure1 extends AroundClosure {
  public CreateImgListFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CreateImgListFragment.handleCreateClick((CreateImgListFragment)state[0], (View)state[1], (JoinPoint) state[2]);
    return null;
  }
}
