/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package app.imagebrowser.dragphoto.anim;

public class DragPhotoStub {
}
