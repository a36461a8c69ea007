/*
 * Reads the photo files from the folder that albumPath() picks and orders them by last-modified
 * time. It feeds them to a grid whose cells decode each file as a small thumbnail when the cell is
 * shown.
 */
package com.selrodex.christmasphotostudio;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.selrodex.christmasphotostudio.bitmap.BitmapLoader;
import com.selrodex.christmasphotostudio.other.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists the photos saved in the album folder the editors write to, newest first, as thumbnails.
 */
public class CreationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        GridView gvcreation = (GridView) findViewById(R.id.gvcreation);

        ArrayList<File> files = new ArrayList<File>();
        // listFiles() gives null when the folder does not exist yet or cannot be read; the list
        // then stays empty and so does the grid.
        File[] saved = new File(albumPath()).listFiles();
        if (saved != null) {
            files.addAll(Arrays.asList(saved));
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // The arguments are swapped so the later time sorts first; files modified at 2000
                // and 1000 ms come out as 2000, then 1000.
                return Long.compare(f2.lastModified(), f1.lastModified());
            }
        });

        // Resource id 0 is passed because getView builds its cells itself and never inflates a
        // layout.
        gvcreation.setAdapter(new ArrayAdapter<File>(this, 0, files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as it is; its bitmap is replaced on every bind,
                // decoded again from the file.
                ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(BitmapLoader.load(getContext(), new int[]{300, 300},
                        getItem(position).getAbsolutePath()));
                return imageView;
            }
        });
    }

    // The same folder as the editors' pathtoSave().
    private String albumPath() {
        // From Android 10 (Q) on, the app's own external files folder is used, and before that the
        // shared Pictures folder; the internal files folder is used whenever external storage is
        // not mounted.
        boolean mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mounted) {
                return getExternalFilesDir(null).getAbsolutePath() + File.separator + Util.ALBUM;
            }
            return getFilesDir() + File.separator + Util.ALBUM;
        }
        if (mounted) {
            return Environment.getExternalStorageDirectory() + File.separator
                    + Environment.DIRECTORY_PICTURES + File.separator + Util.ALBUM;
        }
        return getFilesDir() + File.separator + Util.ALBUM;
    }
}
