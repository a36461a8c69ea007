package pl.aprilapps.easyphotopicker;

// Stands in for EasyImage's DefaultCallback: the callbacks with an error and a cancel that do nothing.
public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
