// Stand-in for foamtrace PhotoPicker (not served): a plain preview screen that shows the given local
// images one at a time, lets the user drop some when deletable, and returns the kept paths under
// "preview_result".
package com.foamtrace.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class PhotoPreviewActivity extends Activity {

    /** The image paths to show (ArrayList<String>). */
    public static final String EXTRA_PHOTOS = "extra_photos";
    /** Index of the image shown first. */
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    /** Whether a delete button is offered. */
    public static final String EXTRA_DELETABLE = "extra_deletable";
    /** Key of the kept paths (ArrayList<String>) in the result Intent. */
    public static final String EXTRA_RESULT = "preview_result";

    private ArrayList<String> paths;
    private int current;
    private TextView titleView;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        paths = intent.getStringArrayListExtra(EXTRA_PHOTOS);
        if (paths == null) {
            paths = new ArrayList<>();
        }
        current = intent.getIntExtra(EXTRA_CURRENT_ITEM, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        root.addView(titleView);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Paging here works only through these buttons, whereas the library's preview moves
        // between images by swiping a ViewPager.
        Button previous = new Button(this);
        previous.setText("上一张");
        buttons.addView(previous);
        Button next = new Button(this);
        next.setText("下一张");
        buttons.addView(next);
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setVisibility(intent.getBooleanExtra(EXTRA_DELETABLE, true) ? View.VISIBLE : View.GONE);
        buttons.addView(delete);
        Button done = new Button(this);
        done.setText("完成");
        buttons.addView(done);
        root.addView(buttons);
        setContentView(root);

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(current - 1);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(current + 1);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paths.isEmpty()) {
                    return;
                }
                paths.remove(current);
                if (paths.isEmpty()) {
                    finishWithResult();
                } else {
                    show(Math.min(current, paths.size() - 1));
                }
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        show(current);
    }

    /** Shows the image at this index (kept within the list). */
    private void show(int index) {
        if (paths.isEmpty()) {
            titleView.setText("没有图片");
            imageView.setImageDrawable(null);
            return;
        }
        current = Math.max(0, Math.min(index, paths.size() - 1));
        titleView.setText((current + 1) + "/" + paths.size());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths.get(current), options);
        int sample = 1;
        while (options.outWidth / sample > 1080 || options.outHeight / sample > 1920) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(paths.get(current), options);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
