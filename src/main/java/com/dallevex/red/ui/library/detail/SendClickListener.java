/*
 * Routes each debounced send-button click through the app's Aspect before the comment is sent.
 * doClick makes a join point from ajc$tjp_0, set when the class loads, wraps the listener, view
 * and join point in a SendClickAroundClosure, and hands the linked closure to
 * Aspect.onClickListener. When the advice invokes the closure, the fragment's sendCommentClick
 * runs; the clicked view isn't passed on.
 */
package com.dallevex.red.ui.library.detail;

import butterknife.internal.DebouncingOnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SendClickListener extends DebouncingOnClickListener {
  public static JoinPoint.StaticPart ajc$tjp_0 = null;
  public final LibraryDetailFragment_ViewBinding binding;
  public final LibraryDetailFragment fragment;

  public SendClickListener(LibraryDetailFragment_ViewBinding binding, LibraryDetailFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  public static final  void doClickBody(final SendClickListener listener, android.view.View p0, JoinPoint joinPoint) {
    listener.fragment.sendCommentClick();
  }

  @Override
  public void doClick(final android.view.View p0) {
    try {
      JoinPoint jp = Factory.makeJP(ajc$tjp_0, this,this,p0);
      com.dallevex.red.aop.Aspect aspect = com.dallevex.red.aop.Aspect.aspectOf();
      // The order must match the casts in SendClickAroundClosure.run: listener first, then view,
      // then join point.
      Object[] state = new Object[] {this, p0, jp};
      aspect.onClickListener(new SendClickAroundClosure(state).linkClosureAndJoinPoint(69648));
    } catch(Throwable t) {
      // Lets a Throwable from the advice, checked or unchecked, leave doClick as it is, although
      // doClick declares no exceptions.
      sneakyThrow(t);
    }
  }

  private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
    throw (T)t;
  }

  public static void ajc$preClinit() {
    Factory factory = new Factory("LibraryDetailFragment_ViewBinding.java", SendClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.library.detail.LibraryDetailFragment_ViewBinding$4", "android.view.View", "p0", "", "void"), 86);
    
  }

  
  static {
      ajc$preClinit();
  }
}
