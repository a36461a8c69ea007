package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

// Stands in for EasyImage: opens the gallery, the document picker or the camera and hands the picked
// image back as a file in the app's cache. The camera writes to a cache file shared through a
// FileProvider; the file and the caller's type are kept in SharedPreferences until
// clearConfiguration.
public class EasyImage {

    private static final int REQ_PICK_PICTURE_FROM_GALLERY = 7457;
    private static final int REQ_PICK_PICTURE_FROM_DOCUMENTS = 7458;
    private static final int REQ_TAKE_PICTURE = 7459;
    private static final String KEY_PHOTO_FILE = "last_photo";
    private static final String KEY_TYPE = "type";

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA_IMAGE
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("pl.aprilapps.easyphotopicker", Context.MODE_PRIVATE);
    }

    private static File newCacheFile(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), "EasyImage");
        dir.mkdirs();
        return File.createTempFile("image_", ".jpg", dir);
    }

    private static Intent createGalleryIntent() {
        return new Intent(Intent.ACTION_PICK).setType("image/*");
    }

    public static boolean canDeviceHandleGallery(Context context) {
        return createGalleryIntent().resolveActivity(context.getPackageManager()) != null;
    }

    public static void openGallery(Activity activity, int type) {
        preferences(activity).edit().putInt(KEY_TYPE, type).apply();
        activity.startActivityForResult(createGalleryIntent(), REQ_PICK_PICTURE_FROM_GALLERY);
    }

    public static void openDocuments(Activity activity, int type) {
        preferences(activity).edit().putInt(KEY_TYPE, type).apply();
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*");
        activity.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_DOCUMENTS);
    }

    public static void openCameraForImage(Activity activity, int type) {
        try {
            File file = newCacheFile(activity);
            Uri uri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".easyphotopicker.fileprovider", file);
            preferences(activity).edit().putInt(KEY_TYPE, type)
                    .putString(KEY_PHOTO_FILE, file.getAbsolutePath()).apply();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQ_TAKE_PICTURE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity, Callbacks callbacks) {
        ImageSource source;
        if (requestCode == REQ_PICK_PICTURE_FROM_GALLERY) {
            source = ImageSource.GALLERY;
        } else if (requestCode == REQ_PICK_PICTURE_FROM_DOCUMENTS) {
            source = ImageSource.DOCUMENTS;
        } else if (requestCode == REQ_TAKE_PICTURE) {
            source = ImageSource.CAMERA_IMAGE;
        } else {
            return;
        }
        int type = preferences(activity).getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            File file;
            if (source == ImageSource.CAMERA_IMAGE) {
                file = lastlyTakenButCanceledPhoto(activity);
                if (file == null) {
                    throw new FileNotFoundException("The camera left no photo");
                }
                preferences(activity).edit().remove(KEY_PHOTO_FILE).apply();
            } else {
                file = newCacheFile(activity);
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                     FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                }
            }
            // Always hands back a single file, while EasyImage can return several when multiple
            // picking is allowed in its configuration.
            callbacks.onImagesPicked(Collections.singletonList(file), source, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    /** The last camera file, if it is still there. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = preferences(context).getString(KEY_PHOTO_FILE, null);
        return path != null && new File(path).exists() ? new File(path) : null;
    }

    /**
     * Clears only what this stub keeps, because EasyImage's folder and copy settings do not exist
     * here.
     */
    public static void clearConfiguration(Context context) {
        preferences(context).edit().clear().apply();
    }
}
