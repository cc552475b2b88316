/*
 * Hosts a handwriting pad over a document region described by the intent extras and returns the
 * drawing to the caller as image bytes. onCreate reads the region and signing data (setWriteRect),
 * applies the stored pen size and color (setModePath), and in mode "1" adds a HandTextView under
 * the overlay. The done button or menu item calls saveDrawing in mode "2" or saveDraw in mode "1";
 * on success both pass the bytes to setValue, which adds the overlay bounds and the passed-through
 * data to the result and finishes. Cancel and back call setValue with null. Pen settings in the
 * "preferenceTest" file are shared by setModePath, onClick, onOptionsItemSelected and
 * onActivityResult.
 */
package com.dratetro.azt.handnote;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmevo.signature.selectcolor.AnimatedColorPickerDialog;
import com.quaralia.frame_zjoa.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.ebookdroid.ui.viewer.HintMessage;

public class HandNoteActivity extends Activity implements ColorPickerDialog.OnColorChangedListener, View.OnClickListener {
	private final static int COLOR_MENU_ID = Menu.FIRST;
	private final static int BLUR_MENU_ID = Menu.FIRST + 1;
	private final static int SAVEASIMG_MENU_ID = Menu.FIRST + 2;
	private final static int EXIT_MENU_ID = Menu.FIRST + 3;
	private final static int CLEAR_MENU_ID = Menu.FIRST + 4;
	private final static int Size_MENU_ID = Menu.FIRST + 5;
	private OverlayInputView overlay;
	private HandTextView handTextView;
	Paint mPaint;
	private MaskFilter mEmboss;
	private MaskFilter mBlur;
	ProgressDialog mProgressDialog;// 进度条
	/**
	 * Preference file holding maxSizeScreen, paintColorScreen and pathMode, opened in private mode
	 * (0) each time it is needed.
	 */
	private static String DATASTORAGE_Preference_FILE_NAME = "preferenceTest";
	SharedPreferences mPre = null;

	/**
	 * Chooses the result code in setValue: 13 when true, 3 otherwise.
	 */
	public boolean isAnnotImage;

	float viewWidth;
	float viewHeight;
	float currentmoblieScrollX;
	float currentmoblieScrollY;
	float zoom;
	float screenheight;
	float bottomHeight;

	/**
	 * Not used here; only copied back into the result intent by setValue.
	 */
	private byte[] pfxData;
	private String certPassword;
	private int page;
	private int num;
	private float zx;
	private float zy;
	String isIdeaOrWriteSign;

	private ImageView settingIv, cancelIv, okIv;
	private TextView titleTv;
	LinearLayout menulinearLayout;

	/**
	 * Labels for setModedialog; an item's index is the value stored as pathMode.
	 */
	private final String[] arr = new String[] {"笔峰模式", "常规模式" };

	/** 批注模式为笔峰或常规模式 */
	private int pathMode = 0;

	/**
	 * Holds the item last tapped in setModedialog until OK stores it as pathMode.
	 */
	private int whichMode = 0;

	/**
	 * Palette offered by the color menu's AnimatedColorPickerDialog.
	 */
	public int[] styleColors = new int[] {Color.parseColor("#010101"), Color.parseColor("#FD0000"),
			Color.parseColor("#FD9800"), Color.parseColor("#65CB65"), Color.parseColor("#3265FE"),
			Color.parseColor("#999999") };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.azt_handtext);
		initView();
		Intent intent = getIntent();
		setWriteRect(intent);
		setModePath();
		// The static copy is assigned before the default below, so OverlayInputView keeps the raw
		// extra (possibly null) while this activity falls back to "2".
		OverlayInputView.isIdeaOrWriteSign = this.isIdeaOrWriteSign = intent.getStringExtra("isIdeaOrWriteSign");
		if (isEmpty(isIdeaOrWriteSign)) {
			this.isIdeaOrWriteSign = "2";
		}
		// Mode "1" lays the written pieces out in lines on a HandTextView under the pad.
		if ("1".equals(isIdeaOrWriteSign)) {
			handTextView = new HandTextView(this);
			((ViewGroup) overlay.getParent()).addView(handTextView, 0);
			overlay.setHandTextView(handTextView);
			// The timers started here are stopped in onDestroy, which checks the same mode.
			overlay.initInterTime();
			handTextView.initInterTime();
		}
		mEmboss = new EmbossMaskFilter(new float[] {1, 1, 1 }, 0.4f, 6, 3.5f);
		mBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
	}

	/**
	 * 初始化界面元素
	 */
	private void initView() {
		overlay = (OverlayInputView) findViewById(R.id.handtextinputview);
		cancelIv = (ImageView) findViewById(R.id.azt_annot_delet);// 取消
		settingIv = (ImageView) findViewById(R.id.azt_annot_setting);// 设置笔宽
		okIv = (ImageView) findViewById(R.id.azt_annot_ok);// 完成
		titleTv = (TextView) findViewById(R.id.azt_annot_title_tv);

		cancelIv.setOnClickListener(this);
		settingIv.setOnClickListener(this);
		okIv.setOnClickListener(this);
		titleTv.setText(getIntent().getStringExtra("filename"));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.azt_annot_delet) {// 取消
			close();
		}
		else if (v.getId() == R.id.azt_annot_setting) {// 设置笔宽
			// A stored size of 0 is replaced by 6 before PaintSizeActivity opens; its answer comes
			// back through onActivityResult.
			mPre = this.getSharedPreferences(DATASTORAGE_Preference_FILE_NAME, 0);
			int maxSize = mPre.getInt("maxSizeScreen", 6);
			if (maxSize == 0) {
				maxSize = 6;
			}
			Intent intent = new Intent();
			intent.setClass(HandNoteActivity.this, PaintSizeActivity.class);
			intent.putExtra("maxSizeScreen", maxSize);
			intent.putExtra("chooseColor", mPre.getInt("paintColorScreen",
					HandNoteActivity.this.getResources().getColor(R.color.signature_paint_color_2)));
			startActivityForResult(intent, 1);
		}
		else if (v.getId() == R.id.azt_annot_ok) {// 完成
			// Any mode other than "1" or "2" makes the done button do nothing.
			if ("2".equals(isIdeaOrWriteSign)) {
				saveDrawing();// 保存画笔轨迹
			}
			else if ("1".equals(isIdeaOrWriteSign)) {
				saveDraw();// 保存画笔轨迹
			}
		}
	}

	// 获取传过来的参数 写入区域矩形
	private void setWriteRect(Intent intent) {
		// Missing extras fall back to 0, except zoom, which defaults to 1.0.
		viewWidth = intent.getFloatExtra("viewWidth", 0);
		viewHeight = intent.getFloatExtra("viewHeight", 0);
		isAnnotImage = intent.getBooleanExtra("annotImage", false);
		currentmoblieScrollX = intent.getFloatExtra("currentmoblieScrollX", 0);
		zoom = intent.getFloatExtra("zoom", 1.0f);
		currentmoblieScrollY = intent.getFloatExtra("currentmoblieScrollY", 0);
		page = intent.getIntExtra("page", 0);
		num = intent.getIntExtra("num", 0);
		zx = intent.getFloatExtra("zx", 0f);
		zy = intent.getFloatExtra("zy", 0f);
		// Read as an int extra and widened to float, unlike the other sizes.
		screenheight = intent.getIntExtra("screenheight", 0);
		pfxData = intent.getByteArrayExtra("pfxData");
		certPassword = intent.getStringExtra("certPassword");
		bottomHeight = intent.getFloatExtra("bottomHeight", 0f);

		// Example: scrollY -50, viewHeight 1000, screenheight 800 gives top 50; 800 - 1050 = -250
		// is not positive, so bottom = 1050.
		if (currentmoblieScrollY <= 0) {
			// 如果文档顶部需要留出的空白 应该为:currentmoblieScrollY*-1
			OverlayInputView.signAreaTopHeight = (int) (currentmoblieScrollY * -1);
			if ((int) (screenheight - (viewHeight - currentmoblieScrollY)) > 0) {
				// 如果文档底部高度[viewHeight - currentmoblieScrollY] 小于屏幕高度
				OverlayInputView.signAreaBottomHeight = (int) (viewHeight - currentmoblieScrollY + 0 - 1);
			}
			else if ((int) (screenheight - (viewHeight - currentmoblieScrollY)) <= 0) {
				// 如果文档底部高度 大于 屏幕高度 应该为: viewHeight - currentmoblieScrollY
				OverlayInputView.signAreaBottomHeight = (int) (viewHeight - currentmoblieScrollY);
			}
		}
		else if (currentmoblieScrollY > 0) {
			// Example: scrollY 300, viewHeight 1000, screenheight 800 gives top 0; 800 - 700 = 100
			// is positive, so bottom = 700 - 1 = 699.
			OverlayInputView.signAreaTopHeight = 0;

			if ((int) (screenheight - (viewHeight - currentmoblieScrollY)) > 0) {
				// 如果文档底部高度[viewHeight - currentmoblieScrollY] 小于屏幕高度
				OverlayInputView.signAreaBottomHeight = (int) (viewHeight - currentmoblieScrollY + 0 - 1);
			}
			else if ((int) (screenheight - (viewHeight - currentmoblieScrollY)) <= 0) {
				// 如果文档底部高度 大于 屏幕高度 应该为: viewHeight - currentmoblieScrollY
				OverlayInputView.signAreaBottomHeight = (int) (viewHeight - currentmoblieScrollY);
			}
		}
	}

	/**
	 * Called at startup and again after settings change, so pathMode, stroke radius and paint
	 * color always reflect the preference file.
	 */
	private void setModePath() {
		mPre = this.getSharedPreferences(DATASTORAGE_Preference_FILE_NAME, 0);
		pathMode = mPre.getInt("pathMode", 0);

		int maxSize = mPre.getInt("maxSizeScreen", 6);
		// Writing the value back stores the default 6 on first run, so later readers find the key.
		mPre.edit().putInt("maxSizeScreen", maxSize).commit();
		// Minimum and maximum radius both become half the size, so width does not vary; a size of
		// 6 gives radius 3.0.
		OverlayInputView.mRadiusMin = OverlayInputView.mRadiusMax = maxSize * 0.5f;
		// 画笔颜色
		int paintColor = mPre.getInt("paintColorScreen", this.getResources().getColor(R.color.signature_paint_color_2));
		overlay.getPaint().setColor(paintColor);
	}

	/**
	 * 停止前台线程
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// handTextView and the timers exist only in mode "1", so the check prevents a null
		// dereference in other modes.
		if ("1".equals(isIdeaOrWriteSign)) {
			overlay.destroyTimer();
			handTextView.destroyTimer();
		}
	}

	// 画笔颜色改变回调方法
	@Override
	public void colorChanged(int color) {
		overlay.getPaint().setColor(color);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(0, COLOR_MENU_ID, 0, "颜色").setShortcut('3', 'c');
		menu.add(0, Size_MENU_ID, 0, "笔宽");
		menu.add(0, SAVEASIMG_MENU_ID, 0, "完成注释");
		menu.add(0, CLEAR_MENU_ID, 0, "清除");
		menu.add(0, EXIT_MENU_ID, 0, "退出").setShortcut('9', 'x');

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu selection first resets transfer mode, full opacity (0xFF) and filter data on
		// the overlay paint before the chosen action runs.
		mPaint = overlay.getPaint();
		mPaint.setXfermode(null);
		mPaint.setAlpha(0xFF);
		overlay.setFilterDatas(null);

		switch (item.getItemId()) {
			case COLOR_MENU_ID:
				final AnimatedColorPickerDialog dialog = new AnimatedColorPickerDialog.Builder(this).setTitle(
						"选择一种颜色").setColors(styleColors).setOnColorClickListener(
						new AnimatedColorPickerDialog.ColorClickListener() {

					@Override
					public void onColorClick(int color) {
						// Changes the overlay's own paint object, captured in mPaint when the menu
						// item was chosen.
						mPaint.setColor(color);
					}
				}).create();
				dialog.show();
				return true;
			case BLUR_MENU_ID:
				setModedialog();
				return true;
			case Size_MENU_ID:
				// Unlike the settings button, this path sends no chooseColor extra to
				// PaintSizeActivity.
				mPre = this.getSharedPreferences(DATASTORAGE_Preference_FILE_NAME, 0);
				int maxSize = mPre.getInt("maxSizeScreen", 6);
				if (maxSize == 0) {
					maxSize = 6;
				}
				Intent intent = new Intent();
				intent.setClass(HandNoteActivity.this, PaintSizeActivity.class);
				intent.putExtra("maxSizeScreen", maxSize);
				startActivityForResult(intent, 1);

				return true;
			case SAVEASIMG_MENU_ID:
				if ("2".equals(isIdeaOrWriteSign)) {
					saveDrawing();// 保存画笔轨迹
				}
				else if ("1".equals(isIdeaOrWriteSign)) {
					saveDraw();// 保存画笔轨迹
				}
				return true;
			case EXIT_MENU_ID:
				close();
				return true;
			case CLEAR_MENU_ID:
				// Mode "2" resets the overlay's coordinates before clearing its strokes; mode "1"
				// clears the laid-out text instead.
				if ("2".equals(isIdeaOrWriteSign)) {

					// 初始化 relativeLayout的宽高为默认值
					overlay.initCoordinate();
					overlay.clear1();

				}
				else if ("1".equals(isIdeaOrWriteSign)) {
					handTextView.removeAllText();
				}
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** 保存图片 */
	public void saveAsImage() {
		// Needs writable external storage; asks for a name and writes into HandNote under the
		// storage root, e.g. "note" with type PNG becomes HandNote/note.PNG, after confirming
		// overwrite of an existing file.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			final SharedPreferences settings = getSharedPreferences("net.flyingwind.handnote_preferences", 0);
			final String type = settings.getString("imagetype", "PNG");
			final String path = Environment.getExternalStorageDirectory().getAbsolutePath();
			final EditText text = new EditText(this);
			new AlertDialog.Builder(this).setTitle("请输入文件名").setIcon(android.R.drawable.ic_dialog_info).setView(text)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// 文件名为用户输入名 + 图片格式后缀
							String fileName = text.getText() + "." + type;
							// 生成文件名, 并且生成预设目录结构
							final File file = new File(path + "/HandNote/" + fileName);
							// Creates the HandNote folder on first use so the write has a
							// directory.
							if (!file.getParentFile().exists()) {
								file.getParentFile().mkdirs();
							}

							// 覆盖的回调函数
							DialogInterface.OnClickListener callback = new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									HandNoteActivity.this.saveAsImage(settings, type, file);
								}
							};

							// 文件存在的话,提示覆盖
							if (file.exists()) {
								new AlertDialog.Builder(HandNoteActivity.this).setTitle("提示").setIcon(
										android.R.drawable.ic_dialog_alert).setMessage("同名文件已经存在是否覆盖？")
										.setPositiveButton("是", callback).setNegativeButton("否", null).show();
							}
							else {
								HandNoteActivity.this.saveAsImage(settings, type, file);
							}
						}
					}).setNegativeButton("取消", null).show();
		}
		else {// 存储卡没有加载或是只读的。
			Toast.makeText(this, "存储卡没有加载或是只读的。", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * JPEG is used only when the setting is exactly "JPEG", PNG otherwise, quality defaulting to
	 * 80; relies on handTextView, which only mode "1" creates.
	 */
	private void saveAsImage(SharedPreferences settings, String type, File file) {
		if (handTextView.saveAsImage(file,
				type.equals("JPEG") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG,
				settings.getInt("imagequality", 80)))
			Toast.makeText(this, "保存文件成功", Toast.LENGTH_LONG).show();
		else
			Toast.makeText(this, "保存文件失败", Toast.LENGTH_LONG).show();
	}

	/**
	 * @Description 保存画笔轨迹
	 * @return void
	 */
	public void saveDraw() {

		// Format and quality come from the file edited by HandNoteSettings, not from
		// "preferenceTest".
		final SharedPreferences settings = getSharedPreferences("net.flyingwind.handnote_preferences", 0);
		final String type = settings.getString("imagetype", "PNG");
		byte[] bytes = handTextView.saveAsImage(type.equals("JPEG") ? Bitmap.CompressFormat.JPEG
				: Bitmap.CompressFormat.PNG, settings.getInt("imagequality", 80));
		// A null result from handTextView is treated as nothing written, so the user is prompted
		// and the activity stays open.
		if (bytes != null) {
			setValue(bytes);
		}
		else {
			HintMessage.presentation(HandNoteActivity.this, "你没有签名，请签名");
		}
	}

	/**
	 * @Description 保存画笔轨迹
	 * @return void
	 */
	public void saveDrawing() {
		// Always PNG through convertBitmap2Bytes; a null bitmap from the overlay means nothing was
		// drawn.
		Bitmap bitmap = overlay.saveBitmap();
		if (bitmap != null) {
			setValue(convertBitmap2Bytes(bitmap));
		}
		else {
			HintMessage.presentation(HandNoteActivity.this, "你没有签名，请签名");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only result code 1 from PaintSizeActivity is handled; requestCode is not checked, and
		// data must not be null here.
		if (resultCode == 1) {
			final int maxSize = data.getExtras().getInt("maxSize");
			final int paintColor = data.getExtras().getInt("paintColor");
			int size = maxSize;
			// A returned size of 0 is stored as 6, matching the fallback used when opening
			// PaintSizeActivity.
			if (maxSize == 0) {
				size = 6;
			}
			mPre = this.getSharedPreferences(DATASTORAGE_Preference_FILE_NAME, 0);
			mPre.edit().putInt("maxSizeScreen", size).commit();

			// 画笔颜色有改变才设置
			if (paintColor != 0) {
				mPre.edit().putInt("paintColorScreen", paintColor).commit();
				overlay.getPaint().setColor(paintColor);
			}
			// Re-reads the preferences so the new size reaches the overlay's radius.
			setModePath();
		}
	}

	/**
	 * 字节数组转换为Bitmap
	 */
	public static Bitmap convertBytes2Bimap(byte[] imgBytes) {
		// An empty array yields null rather than a decode attempt; a null array throws on length.
		if (imgBytes.length == 0) {
			return null;
		}
		return BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
	}

	/**
	 * Bitmap转换为字节数组
	 */
	public static byte[] convertBitmap2Bytes(Bitmap bitmap) {
		// 用于存放图片数据的流
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 does not change the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * The bounds and bitmap size are read from the overlay's public fields; close passes null, so
	 * the caller still gets the bounds and page data but no image.
	 */
	public void setValue(byte[] handWrittenData) {
		Intent it = new Intent();
		it.putExtra("handWrittenData", handWrittenData);
		it.putExtra("minX", overlay.minX);
		it.putExtra("minY", overlay.minY);
		it.putExtra("maxX", overlay.maxX);
		it.putExtra("maxY", overlay.maxY);
		it.putExtra("pfxData", pfxData);
		it.putExtra("certPassword", certPassword);
		it.putExtra("page", page);
		it.putExtra("isIdeaOrWriteSign", isIdeaOrWriteSign);
		it.putExtra("zx", zx);
		it.putExtra("zy", zy);
		it.putExtra("bitmapWidth", overlay.bitmapWidth);
		it.putExtra("bitmapHeight", overlay.bitmapHeight);
		it.putExtra("num", num);
		if (isAnnotImage) {
			setResult(13, it);
		}
		else {
			setResult(3, it);
		}
		finish();
	}

	private void close() {
		setValue(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press closes, so a held key does not call setValue repeatedly; the method
		// returns false in every case without calling super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			close();
		}
		return false;
	}

	private boolean isEmpty(String str) {
		return str == null || "".equals(str);
	}

	public void setModedialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("模式设置");

		// Preselects the stored mode, but whichMode is only updated when an item is tapped.
		builder.setSingleChoiceItems(arr, pathMode, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				whichMode = which;
			}

		});

		builder.setPositiveButton(this.getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mPre = HandNoteActivity.this.getSharedPreferences(DATASTORAGE_Preference_FILE_NAME, 0);
				Log.d("handnote", "==============whichMode============" + whichMode);
				// setModePath then reloads pathMode from the file, so the next dialog preselects
				// the new choice.
				mPre.edit().putInt("pathMode", whichMode).commit();
				setModePath();
			}
		});

		builder.setNegativeButton(this.getString(R.string.cancel), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		builder.create();
		builder.show();

	}

}
