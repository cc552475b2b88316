/*
 * Lets the user pick a pen width with a seek bar and a pen color from a grid of round swatches,
 * then hands both back to the caller. The starting width comes from the "maxSize" extra, or from
 * "maxSizeScreen" when that is 0; a nonzero "maxSize" also forces landscape. The seek bar writes
 * its value into the description text, and returnSizeAndColor parses that text, so the text holds
 * the chosen width. The swatch grid is built after the first layout pass, once the table width is
 * known. The back key or setPaint returns result code 1 with "maxSize" and "paintColor", while the
 * back-button view only finishes.
 */
package com.dratetro.azt.handnote;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.quaralia.frame_zjoa.R;

/**
 * 设置画笔大小的界面
 */
public class PaintSizeActivity extends Activity {

    /**
     * Used as the seek bar's starting progress and overwritten with the parsed width just before
     * it is returned.
     */
    int maxSize;// 取得画笔的大小

    private TextView textView;

    private LinearLayout connButtonZ;

    private SeekBar seekBar;

    float rate;

    private View paintColor;

    /**
     * The six swatch colors, placed into the grid row by row in this order.
     */
    public int[] colors = new int[]{Color.parseColor("#010101"), Color.parseColor("#FD0000"), Color.parseColor("#FD9800"),
            Color.parseColor("#65CB65"), Color.parseColor("#3265FE"), Color.parseColor("#999999")};

    public int chooseColor = 0; // 取得当前的画笔的颜色

    TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.azt_paintsize);
        Intent intent = getIntent();
        maxSize = intent.getIntExtra("maxSize",0);
        chooseColor = intent.getIntExtra("chooseColor",0);
        // A nonzero "maxSize" both sets the width and forces landscape. When it is 0,
        // "maxSizeScreen" supplies the width and the orientation is left alone.
        if (maxSize==0) {
            maxSize = intent.getIntExtra("maxSizeScreen",0);
        }else {
            //横屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        textView = (TextView) findViewById(R.id.description);
        // returnSizeAndColor parses this text back, so it must stay a number; the trailing space
        // is trimmed there.
        textView.setText(maxSize + " ");
        connButtonZ = (LinearLayout) findViewById(R.id.connButtonZ);//返回按钮
        connButtonZ.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }

        });
        paintColor = findViewById(R.id.choose_color);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        // The listener is attached after this call, so this initial progress does not rewrite the
        // text.
        seekBar.setProgress(maxSize);
        seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the text in step with the bar, since the returned width is read from the
                // text.
                textView.setText(progress + " ");

            }
        });
        
        initColorView();
    }

    private void initColorView() {
        final TableLayout tableLayout = (TableLayout) findViewById(R.id.color_group);
        ViewTreeObserver viewTreeObserver = tableLayout.getViewTreeObserver();
        // Widths are 0 until layout has run, so the grid waits for the first global layout. The
        // listener removes itself so the grid is built only once.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tableLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // j is how many circles fit across the width minus twice the left padding, and i
                // is the leftover. Example: usable 400 px with 100 px circles gives j = 4 and i =
                // 0. Since 0 < 3, the code drops to 3 columns.
                int i = (tableLayout.getWidth() - tableLayout.getPaddingLeft() * 2) % ((int) (PaintSizeActivity.this.getResources().getDimension(R.dimen.color_circle_size)));
                int j = (tableLayout.getWidth() - tableLayout.getPaddingLeft() * 2) / ((int) (PaintSizeActivity.this.getResources().getDimension(R.dimen.color_circle_size)));
                if (i < j - 1 * 1)
                    j -= 1;
                setnumberOfColums(j, colors);
            }
        });
    }


    /**
     * Rows are the ceiling of colors / columns, so 6 colors in 4 columns make 2 rows with 2
     * swatches on the second. numberOfColums must be positive, because 0 makes the modulo throw
     * ArithmeticException.
     */
    public void setnumberOfColums(int numberOfColums, int[] color) {

        TableLayout tableLayout = (TableLayout) findViewById(R.id.color_group);
        int row = 0;
        if (color.length % numberOfColums == 0) {
            row = color.length / numberOfColums;
        } else {
            row = color.length / numberOfColums + 1;
        }

        // The preview shows the incoming color before any swatch is tapped.
        paintColor.setBackgroundColor(chooseColor);

        for (int i = 0; i < row; i++) {
            TableRow tr = new TableRow(this);

            for (int j = 0; j < numberOfColums; j++) {

                final int k = i * numberOfColums + j;
                if (k >= color.length) {
                    break;
                }
                final View item = new View(this);
                item.setLayoutParams(new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.color_circle_size),
                        (int) getResources().getDimension(R.dimen.color_circle_size)));
                ShapeDrawable normal = new ShapeDrawable(new OvalShape());
                normal.getPaint().setColor(color[k]);

                ShapeDrawable down = new ShapeDrawable(new OvalShape());
                // Pressed and focused states both use the darker shade of the same color.
                down.getPaint().setColor(getDarkerColor(color[k]));

                ShapeDrawable focused = new ShapeDrawable(new OvalShape());
                focused.getPaint().setColor(getDarkerColor(color[k]));
                StateListDrawable stateListDrawable = getStateDrawable(normal, down, focused);
                item.setBackground(stateListDrawable);
                // The click handler reads the color back from this tag.
                item.setTag(color[k]);

                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer tag = (Integer) item.getTag();
                        chooseColor = tag;
                        paintColor.setBackgroundColor(chooseColor);
                    }
                });
                // Each swatch is wrapped so TableRow layout params, including the 10 px bottom
                // margin, apply to it.
                LinearLayout layout = new LinearLayout(this);
                TableRow.LayoutParams params = new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 10);
                layout.setLayoutParams(params);
                layout.addView(item);
                tr.addView(layout);
            }
            tableLayout.addView(tr);

        }

    }

    private StateListDrawable getStateDrawable(Drawable defaultDrawable, Drawable down, Drawable focused) {
        // StateListDrawable uses the first state set that matches, so combined states come before
        // single ones. The empty set last is the fallback for any other state.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, focused);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, down);
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focused);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, down);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, defaultDrawable);
        stateListDrawable.addState(new int[]{}, defaultDrawable);
        return stateListDrawable;
    }

    private int getDarkerColor(int color) {

        // Raises saturation by 0.1 and lowers brightness by 0.2 in HSV. HSVToColor with no alpha
        // argument returns an opaque color.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        hsv[1] = hsv[1] + 0.1f;
        hsv[2] = hsv[2] - 0.2f;

        return Color.HSVToColor(hsv);
    }

    // 返回画笔大小和颜色
    private void returnSizeAndColor() {
        // The width is taken from the text, not the seek bar, so the text must hold only an
        // integer.
        maxSize = Integer.parseInt(textView.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra("maxSize", maxSize);// 放入画笔的宽度
        intent.putExtra("paintColor", chooseColor);// 放入画笔的颜色
        // The result code is 1, not RESULT_OK, so the caller has to test for 1.
        setResult(1, intent);// 结果码1
        finish();

    }

    // 重写KeyEvent方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A repeat count of 0 means holding back fires this once. Returning false passes the key
        // on, but the activity is already finishing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            returnSizeAndColor();
        }

        return false;
    }

    public void setPaint(View view) {

        // Returns the same result as the back key.
        returnSizeAndColor();

    }


}
