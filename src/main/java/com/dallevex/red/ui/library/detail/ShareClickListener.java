/*
 * Sends each debounced share-icon click through the app's Aspect instead of straight to the
 * fragment. doClick builds a join point from the static part filled when the class loads, puts
 * itself, the view and that join point into a ShareClickAroundClosure, and passes the linked
 * closure to Aspect.onClickListener. The fragment's onClick(view) runs when the advice invokes the
 * closure.
 */
package com.dallevex.red.ui.library.detail;

import butterknife.internal.DebouncingOnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareClickListener extends DebouncingOnClickListener {
  public static JoinPoint.StaticPart ajc$tjp_0 = null;
  public final LibraryDetailFragment_ViewBinding binding;
  public final LibraryDetailFragment fragment;

  public ShareClickListener(LibraryDetailFragment_ViewBinding binding, LibraryDetailFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  public static final  void doClickBody(final ShareClickListener listener, android.view.View p0, JoinPoint joinPoint) {
    listener.fragment.onClick(p0);
  }

  @Override
  public void doClick(final android.view.View p0) {
    try {
      JoinPoint jp = Factory.makeJP(ajc$tjp_0, this,this,p0);
      com.dallevex.red.aop.Aspect aspect = com.dallevex.red.aop.Aspect.aspectOf();
      // The indexes must match the casts in ShareClickAroundClosure.run: 0 is the listener, 1 the
      // view, 2 the join point.
      Object[] state = new Object[] {this, p0, jp};
      aspect.onClickListener(new ShareClickAroundClosure(state).linkClosureAndJoinPoint(69648));
    } catch(Throwable t) {
      // Rethrows anything the advice throws, checked exceptions included, unwrapped, even though
      // doClick declares none.
      sneakyThrow(t);
    }
  }

  private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
    throw (T)t;
  }

  public static void ajc$preClinit() {
    Factory factory = new Factory("LibraryDetailFragment_ViewBinding.java", ShareClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.library.detail.LibraryDetailFragment_ViewBinding$2", "android.view.View", "p0", "", "void"), 65);
    
  }

  
  static {
      ajc$preClinit();
  }
}
