/*
 * Wraps the activity and join point passed in as state; run hands them to MainActivity.openAlbum
 * and returns null, so CheckPermissionAspect can proceed into opening the album.
 */
package com.dalvano.nest_tree.moudle_main;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainActivity$AjcClosure1 extends AroundClosure {
   public MainActivity$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      Object activity = state[0];
      Object joinPoint = state[1];
      MainActivity.openAlbum((MainActivity)activity, (JoinPoint)joinPoint);
      return null;
   }
}
