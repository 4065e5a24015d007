/*
 * Routes a click on the delete layout through the aspect's around advice before calling delClick()
 * on the target. A static join point description is built once when the class loads. Each doClick
 * wraps the listener, the view and a fresh join point in a closure, and the advice decides whether
 * to proceed into doClickBody.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchView_ViewBinding$2 extends DebouncingOnClickListener {
  public final SearchView_ViewBinding binding;

  public final SearchView target;

  static {
    // Runs first so clickStaticPart is set before any doClick can read it.
    preClinit();
  }

  public SearchView_ViewBinding$2(SearchView_ViewBinding binding, SearchView target) {
    this.binding = binding;
    this.target = target;
  }

  public static void preClinit(){
    Factory factory = new Factory("SearchView_ViewBinding.java", SearchView_ViewBinding$2.class);
    clickStaticPart =  factory.makeSJP(
    "method-execution",
    factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.SearchView_ViewBinding$2", "android.view.View", "p0", "", "void"), 50);
  }

  public static final void doClickBody(SearchView_ViewBinding$2 listener, View p0, JoinPoint joinPoint) {
    // Reached only when the advice proceeds through the closure; the join point argument is not
    // used here.
    listener.target.delClick();
  }

  @Override
  public void doClick(View p0) {
    try{
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, p0);

      // the click runs through the aspect's around advice
      Aspect aspect = Aspect.aspectOf();
      SearchView_ViewBinding$2$ClickClosure closure = new SearchView_ViewBinding$2$ClickClosure(new Object[]{this, p0, joinPoint});
      aspect.onClickListener(closure.linkClosureAndJoinPoint(69648));
    } catch(Throwable th){
      // rethrow infers T as RuntimeException, so a checked exception from the advice escapes
      // unwrapped; the outer throw is never reached.
      throw rethrow(th);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T{
    throw (T)throwable;
  }

  // assigned by preClinit() in the static initializer
  public static JoinPoint.StaticPart clickStaticPart;


}
