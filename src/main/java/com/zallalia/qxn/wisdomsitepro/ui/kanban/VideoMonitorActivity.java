/*
 * Lets the user browse the current project's monitoring areas and cameras and watch a camera's
 * stream in a VideoView. initData asks VideoMonitorPresenter for the areas, and
 * showVideoMonitorList fills the horizontal area list and selects the first area. selectArea loads
 * that area's cameras into the second list, and tapping a camera calls play, which hands its URL
 * to the player. playingUrl holds the last URL given to the player and gates both the play/pause
 * button and the snapshot. The prepared and error listeners hide the loading wheel and set the
 * play/pause icon.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.VideoMonitorContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.VideoAreaInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.VideoMonitorPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

/**
 * 视频监控：the project's monitoring areas; picking an area lists its cameras and picking a camera
 * plays its stream. Play/pause, full screen (landscape) and a snapshot of the current frame.
 */
public class VideoMonitorActivity extends BaseActivity implements VideoMonitorContract.View {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;
    @BindView(R.id.rl_area)
    RecyclerView areaRV;
    @BindView(R.id.rl_camera)
    RecyclerView cameraRV;
    @BindView(R.id.ic_play_pause)
    ImageView playPauseImage;

    /**
     * Both lists use NameAdapter; its selected field marks which row is highlighted.
     */
    private NameAdapter<VideoAreaInfo> areaAdapter;
    private NameAdapter<VideoAreaInfo.Camera> cameraAdapter;
    private VideoMonitorPresenter videoMonitorPresenter;
    /**
     * Last URL passed to the player, null until a camera with a URL is chosen. Changing the area
     * does not clear it.
     */
    private String playingUrl;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, VideoMonitorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_monitor);
    }

    @Override
    protected void initUI() {
        titleText.setText("视频监控");
        // The wheel stays hidden until play begins loading a stream.
        progressWheel.setVisibility(View.GONE);
        playPauseImage.setImageResource(android.R.drawable.ic_media_play);
        areaRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cameraRV.setLayoutManager(new LinearLayoutManager(this));
        areaRV.setAdapter(areaAdapter = new NameAdapter<VideoAreaInfo>() {
            @Override
            String nameOf(VideoAreaInfo item) {
                return item.areaName;
            }
        });
        cameraRV.setAdapter(cameraAdapter = new NameAdapter<VideoAreaInfo.Camera>() {
            @Override
            String nameOf(VideoAreaInfo.Camera item) {
                return item.cameraName;
            }
        });
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectArea(position);
            }
        });
        cameraAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped camera before starting it; the whole list is rebound so
                // the previous highlight disappears.
                cameraAdapter.selected = position;
                cameraAdapter.notifyDataSetChanged();
                play(cameraAdapter.getItem(position).url);
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only once the stream is prepared, which is also when the wheel
                // hides and the icon switches to pause.
                progressWheel.setVisibility(View.GONE);
                videoView.start();
                playPauseImage.setImageResource(android.R.drawable.ic_media_pause);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                progressWheel.setVisibility(View.GONE);
                playPauseImage.setImageResource(android.R.drawable.ic_media_play);
                showError("视频播放失败");
                // Returning true marks the error as handled, so VideoView does not show its own
                // error dialog.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        addPresenter(videoMonitorPresenter = new VideoMonitorPresenter(this, ProjectModel.newInstance()));
        showProgress("加载中...");
        videoMonitorPresenter.getVideoMonitorList(UserManager.getInstance().getProjectId());
    }

    @OnClick({R.id.ic_play_pause, R.id.tv_back, R.id.iv_fullscreen, R.id.iv_capture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ic_play_pause:
                // Without a chosen camera there is nothing to start, so the button only shows a
                // prompt.
                if (TextUtils.isEmpty(playingUrl)) {
                    ToastUtils.showShort("请选择摄像头");
                } else if (videoView.isPlaying()) {
                    videoView.pause();
                    playPauseImage.setImageResource(android.R.drawable.ic_media_play);
                } else {
                    videoView.start();
                    playPauseImage.setImageResource(android.R.drawable.ic_media_pause);
                }
                break;
            case R.id.iv_fullscreen:
                // Toggles between landscape and portrait; any requested orientation other than
                // landscape leads to landscape.
                boolean landscape = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.iv_capture:
                capture();
                break;
            default:
                break;
        }
    }

    @Override
    public void showVideoMonitorList(List<VideoAreaInfo> list) {
        // An empty list leaves the camera list untouched and only shows a notice; otherwise the
        // first area is selected at once.
        areaAdapter.setNewData(list);
        if (areaAdapter.getData().isEmpty()) {
            ToastUtils.showShort("暂无监控");
        } else {
            selectArea(0);
        }
    }

    private void selectArea(int position) {
        areaAdapter.selected = position;
        areaAdapter.notifyDataSetChanged();
        // The camera highlight is cleared before the new cameras load, so an old index does not
        // mark a camera in the new list. The stream already playing keeps playing.
        cameraAdapter.selected = -1;
        cameraAdapter.setNewData(areaAdapter.getItem(position).cameraList);
    }

    private void play(String url) {
        // A camera without an address shows an error and leaves both the current stream and
        // playingUrl unchanged.
        if (TextUtils.isEmpty(url)) {
            showError("该摄像头没有播放地址");
            return;
        }
        playingUrl = url;
        progressWheel.setVisibility(View.VISIBLE);
        progressWheel.spin();
        // setVideoURI begins preparing the stream; playback itself starts in the prepared
        // listener.
        videoView.setVideoURI(Uri.parse(url));
    }

    /**
     * Grabs the frame at the current position off the main thread and saves it as a JPEG in the
     * app's pictures folder.
     */
    private void capture() {
        if (TextUtils.isEmpty(playingUrl)) {
            ToastUtils.showShort("请选择摄像头");
            return;
        }
        // URL and position are read here on the main thread; the worker thread below never touches
        // the VideoView.
        final String url = playingUrl;
        // VideoView reports milliseconds, while getFrameAtTime takes microseconds; for example,
        // 2500 ms becomes 2,500,000 µs.
        final long timeUs = videoView.getCurrentPosition() * 1000L;
        // Falls back to the internal files folder when getExternalFilesDir returns null.
        final File dir = getExternalFilesDir("Pictures") != null ? getExternalFilesDir("Pictures") : getFilesDir();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // The retriever opens the stream URL on its own, separately from the player.
                    // Passing a header map selects the overload that takes a URL for network
                    // sources.
                    retriever.setDataSource(url, new HashMap<String, String>());
                    Bitmap bitmap = retriever.getFrameAtTime(timeUs);
                    if (bitmap == null) {
                        message = "截图失败";
                    } else {
                        // The current time in the file name gives each snapshot its own file.
                        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
                        FileOutputStream out = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.close();
                        message = "截图已保存：" + file.getAbsolutePath();
                    }
                } catch (Exception e) {
                    // Any failure while reading the stream or writing the file reports the same
                    // message as a missing frame.
                    message = "截图失败";
                } finally {
                    try {
                        // Released in finally so the retriever is freed on every path; an error
                        // from release is swallowed so it cannot replace the message.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                final String result = message;
                // The toast is posted back to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(result);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses a playing stream and resets the icon to match.
        if (videoView.isPlaying()) {
            videoView.pause();
            playPauseImage.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops playback and frees the player before the activity is torn down.
        videoView.stopPlayback();
        super.onDestroy();
    }

    /**
     * One name per row; the selected row is drawn in the main colour.
     */
    abstract static class NameAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
        /**
         * Adapter position of the highlighted row; -1 means none, as after selectArea resets the
         * camera list.
         */
        int selected = -1;

        NameAdapter() {
            // Starts with no data; items arrive through setNewData.
            super(R.layout.adapter_video_item, null);
        }

        /**
         * Each subclass chooses which field of its item is shown as the name.
         */
        abstract String nameOf(T item);

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            String name = nameOf(item);
            // A null name shows as blank. The row uses the main colour when its position equals
            // selected and grey otherwise.
            helper.setText(R.id.tv_name, name == null ? "" : name)
                    .setTextColor(R.id.tv_name, mContext.getResources().getColor(
                            helper.getAdapterPosition() == selected ? R.color.color_main : R.color.color_grey_333333));
        }
    }
}
