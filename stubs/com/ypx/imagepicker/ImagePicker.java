// Stand-in for ImagePicker (com.ypx.imagepicker.ImagePicker), which no registry serves: where the
// app starts a multi picker or a crop picker.
package com.ypx.imagepicker;

import com.ypx.imagepicker.builder.CropPickerBuilder;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.presenter.ICropPickerBindPresenter;
import com.ypx.imagepicker.presenter.IMultiPickerBindPresenter;

public class ImagePicker {
    public static MultiPickerBuilder withMulti(IMultiPickerBindPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    public static CropPickerBuilder withCrop(ICropPickerBindPresenter presenter) {
        return new CropPickerBuilder(presenter);
    }
}
