/*
 * Contract between the shape screen's view and its presenter. The presenter loads shapes with
 * getShape, and the view receives the shapes, a failure message or a list of letters.
 */
package com.dallevex.red.ui.publish.shape;

import com.dallevex.red.model.RedShape;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface ShapeContract {
   interface View extends BaseView<Presenter> {
       void updateShapeSuccess(List<RedShape> shapes);

       void updateShapeFailure(String msg);

       void updateLetterList(List<String> letterList);
   }

   /**
    * An abstract class rather than an interface, because it has to extend BasePresenter.
    */
   abstract class Presenter extends BasePresenter {
       public abstract void getShape();
   }
}
