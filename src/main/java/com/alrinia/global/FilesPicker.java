/*
 * Builds the camera and file-picker intents, then turns the activity result into a local File
 * handed to an ImagePickerListener. A camera result is read back from the temp file the camera
 * wrote to, downsampled, rotated by its EXIF orientation and re-encoded as JPEG. A picked document
 * is accepted only for pdf, jpeg, jpg or png MIME types, and is either resolved to an existing
 * File or copied into the temp folder. Decoding runs on an RxJava io thread and the listener runs
 * on the main thread. Callers must pass the same fileName to getCameraIntent and getUriFromResult,
 * because the camera output is found again by that name under images/temps.
 */
package com.alrinia.global;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FilesPicker {
    private static final String TAG = FilesPicker.class.getSimpleName();
    /**
     * Passed as reqWidth to calculateInSampleSize, so it bounds both decoded dimensions, not only
     * the width.
     */
    private static final int IMAGE_MAX_SIZE = 1500;
    public static final int PICK_IMAGE_CAMERA_ID = 998;
    public static final int PICK_IMAGE_GALLERY_ID = 999;

    /**
     * Receives the result File, or null when decoding fails or a picked document is not accepted.
     */
    public interface ImagePickerListener {
        void onCompleted(File file);
    }


    /**
     * Only RESULT_OK starts any work; any other result code never calls the listener. The
     * callable runs on an io thread and the listener on the main thread.
     */
    public static void getUriFromResult(Context context, int resultCode, Intent data, boolean isCamera, String fileName, ImagePickerListener listener) {
        DebugLog.d(TAG, "getImageFromResult, resultCode: " + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            // fromCallable delays all file and bitmap work until subscription, so it runs on the
            // io scheduler rather than the caller's thread.
            Observable.fromCallable(getFunc(context, data, isCamera, fileName))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getSubscriber(listener));
        }
    }

    /**
     * The isCamera flag chooses the source. The camera branch never reads the intent, so its data
     * may be null, while the gallery branch needs getData from it.
     */
    private static Callable getFunc(Context context, final Intent imageReturnedIntent, final boolean isCamera, final String fileName) {
        return new Callable() {
            @Override
            public File call() throws Exception {
                if (isCamera) {
                    // Resolves to the same path that getCameraIntent gave the camera through
                    // EXTRA_OUTPUT, provided fileName matches.
                    Uri resultUri = Uri.fromFile(getTempFile(context, fileName));
                    return decodeBitmap(context, resultUri, isCamera, fileName);
                } else {
                    Uri resultUri = imageReturnedIntent.getData();
                    return decodeUri(context, resultUri);
                }

            }
        };
    }

    /**
     * Returns null for an empty or unsupported MIME type and for any thrown error. It returns
     * FileUtils' File directly when one resolves, and otherwise copies the content into a temp
     * file named after the URI.
     */
    private static File decodeUri(Context context, Uri uri) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        File file = null;
        String fileName = null;
        try {
            String mime = AppUtils.getMimeType(uri);
            boolean supportsType = false;
            if (!TextUtils.isEmpty(mime)) {
                // This is a substring match, so "image/jpeg" and "application/pdf" pass while
                // "image/gif" leaves supportsType false and the method returns null.
                if (mime.contains("pdf") || mime.contains("jpeg") || mime.contains("jpg") || mime.contains("png")) {
                    supportsType = true;
                }
            }

            if (supportsType) {
                // When a direct File resolves, nothing is copied and the returned File is not
                // under the temp folder.
                file = FileUtils.getFile(context, uri);
                if (file != null) {
                    return file;
                }
                parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                if (parcelFileDescriptor != null) {
                    // getName keeps only the last path segment, so the copy lands directly inside
                    // images/temps.
                    fileName = new File(AppUtils.getFileName(uri)).getName();
                    inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                    file = getTempFile(context, fileName);
                    outputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int read;
                    // The loop ends when read returns -1 at end of stream, or 0.
                    while ((read = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, read);
                    }
                }
            }
        } catch (Throwable throwable) {
            DebugLog.e(TAG, throwable.toString());
            return null;
        } finally {
            try {
                if (parcelFileDescriptor != null) {
                    parcelFileDescriptor.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception ex) {
                DebugLog.e(TAG, ex.toString());
            }
        }

        // This is still null when the descriptor could not be opened.
        return file;
    }

    /**
     * Both outcomes go to the single callback, and onError passes null, so a listener sees a
     * failure the same way as a rejected file.
     */
    private static Subscriber<File> getSubscriber(final ImagePickerListener imagePickerListener) {
        return new Subscriber<File>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (imagePickerListener != null) {
                    imagePickerListener.onCompleted(null);
                }
            }

            @Override
            public void onNext(File file) {
                if (imagePickerListener != null) {
                    imagePickerListener.onCompleted(file);
                }
            }
        };
    }


    /**
     * Decodes in two passes (bounds first, then pixels at the computed sample size), rotates the
     * bitmap and writes it as JPEG quality 90 to the temp file named fileName. On the camera path
     * that is the same path the image was read from. Any exception makes it return null.
     */
    private static File decodeBitmap(Context context, Uri fileUri, boolean isCamera, String fileName) {
        OutputStream outputStream = null;
        File file = null;
        AssetFileDescriptor fileDescriptor = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, the decode fills outWidth and outHeight without
            // allocating pixels, which keeps large photos out of memory.
            options.inJustDecodeBounds = true;
            fileDescriptor = context.getContentResolver().openAssetFileDescriptor(fileUri, "r");
            BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
            DebugLog.d(TAG, options.inSampleSize + " sample method bitmap ... " + options.outWidth + " " + options.outHeight);
            int scale = calculateInSampleSize(options, IMAGE_MAX_SIZE);
            // Both fields must be reset before the second decode, or it would again return only
            // bounds.
            options.inJustDecodeBounds = false;
            options.inSampleSize = scale;
            Bitmap bitmap2 = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
            DebugLog.d(TAG, options.inSampleSize + " sample method bitmap ... " + bitmap2.getWidth() + " " + bitmap2.getHeight());
            int rotation = getRotation(context, fileUri, isCamera);
            bitmap2 = rotate(bitmap2, rotation);
            file = getTempFile(context, fileName);
            outputStream = new FileOutputStream(file);
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            // Frees the pixel memory once the JPEG has been written.
            bitmap2.recycle();
        } catch (Exception e) {
            DebugLog.e(TAG, e.toString());
            return null;
        } finally {
            try {
                if (fileDescriptor != null) {
                    fileDescriptor.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception ex) {
                DebugLog.e(TAG, ex.toString());
            }
        }
        return file;
    }

    /**
     * Example with reqWidth 1500 and a 4000x3000 image: the halves are 2000 and 1500. At size 1
     * both are at least 1500, so the size becomes 2. At size 2 the height half is 750, so the loop
     * stops and the method returns 2, giving a 2000x1500 decode.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image no larger than reqWidth on both sides returns 1 and is decoded at full size.
        if (height > reqWidth || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // half height and half width at least the requested width.
            while ((halfHeight / inSampleSize) >= reqWidth
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Camera images are read through EXIF on the file path, and gallery images through the
     * MediaStore orientation column.
     */
    private static int getRotation(Context context, Uri imageUri, boolean isCamera) {
        int rotation;
        if (isCamera) {
            rotation = getRotationFromCamera(imageUri);
        } else {
            rotation = getRotationFromGallery(context, imageUri);
        }
        DebugLog.d(TAG, "Image rotation: " + rotation);
        return rotation;
    }

    /**
     * A rotation of 0 returns the same instance. Otherwise it returns a new filtered bitmap with
     * its width and height swapped for 90 and 270.
     */
    private static Bitmap rotate(Bitmap bm, int rotation) {
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap bmOut = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            return bmOut;
        }
        return bm;
    }

    /**
     * Returns 0 when the query yields no cursor or no row, or throws. A missing column gives index
     * -1, getInt throws, and the result stays 0.
     */
    public static int getRotationFromGallery(Context context, Uri imageUri) {
        int result = 0;
        String[] columns = {MediaStore.Images.Media.ORIENTATION};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(imageUri, columns, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int orientationColumnIndex = cursor.getColumnIndex(columns[0]);
                result = cursor.getInt(orientationColumnIndex);
            }
        } catch (Exception e) {
            //Do nothing
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Only the three plain rotations are mapped. Normal, flipped and transposed orientations, and
     * a file with no EXIF, all give 0.
     */
    private static int getRotationFromCamera(Uri imageFile) {
        int result = 0;
        try {
            ExifInterface exif = new ExifInterface(imageFile.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    result = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    result = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    result = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Creates the directory but not the file. The same fileName always maps to the same path, so a
     * later write replaces the earlier file.
     */
    public static File getTempFile(Context context, String fileName) {
        File sourceLocation = new File(context.getFilesDir(), "images/temps");
        if (!sourceLocation.exists()) {
            sourceLocation.mkdirs();
        }

        File file = new File(sourceLocation, fileName);
        return file;
    }

    public static void deleteTempFile(Context context) {
        File sourceLocation = new File(context.getFilesDir(), "images/temps");
        if (sourceLocation.isDirectory()) {
            String[] children = sourceLocation.list();
            // Children are removed first because File.delete fails on a non-empty directory. Only
            // direct children are deleted, not nested ones.
            for (String child : children) {
                new File(sourceLocation, child).delete();
            }
        }
        sourceLocation.delete();
    }

    public static Intent getCameraIntent(Activity activity, String fileName) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra("return-data", true);
        // The authority must match a FileProvider declared in the manifest; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri imageFileUri = FileProvider.getUriForFile(activity, "com.avenepro.provider", FilesPicker.getTempFile(activity, fileName));
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
        // The URI is also set as ClipData so the grant flags below cover it; an extra alone is not
        // covered by URI permission flags.
        captureIntent.setClipData(ClipData.newRawUri("", imageFileUri));
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return captureIntent;
    }

    /**
     * Accepts any MIME type from local openable sources in a chooser. The narrowing to pdf and
     * image types happens later in decodeUri.
     */
    public static Intent getGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        Intent photoIntent = Intent.createChooser(intent, "Choose a file");
        return photoIntent;
    }
}
