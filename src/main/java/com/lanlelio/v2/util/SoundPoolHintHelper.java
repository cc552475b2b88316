/*
 * Plays short hint sounds and a few looping rings, keyed by the integer type constants declared
 * here. The constructor loads one sound per type into a single SoundPool and records each returned
 * sound id in a SparseIntArray. init must run once before getInstance, which throws until then.
 * startRingHint plays a type once, except CALL_RING_START, TO_UPDATA and WARNING_STATUS, which
 * loop and whose stream ids are stored so stopRingHint can stop them. releaseSoundPool frees the
 * pool and clears the singleton, so init is needed again afterwards.
 */
package com.lanlelio.v2.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.zallalia.qxn.wisdomsitepro.R;
import com.lanlelio.v2.debug.MLog;

public class SoundPoolHintHelper {
    private static final String TAG = "SoundPoolHintHelper";
    /**
     * 呼叫铃声开始
     */
    public static final int CALL_RING_START = 1;
    /**
     * 小视频呼叫铃声开始
     */
    public static final int START_VIDEO = 2;
    /**
     * old视频呼叫铃声开始
     */
    public static final int OLD_START_VIDEO = 3;
    /**
     * 小视频呼叫铃声停止
     */
    public static final int STOP_VIDEO = 4;

    /**
     * Like every type except the three looping ones, this plays once. For example,
     * startRingHint(5) passes the range check and reaches the default branch with loop 0.
     */
    public static final int TAKE_PIC = 5;

    /**
     * 文件、图片到达
     */
    public static final int TASK_HINT = 6;
    /**
     * old文件、图片被抢
     */
    public static final int OLD_TASK_HINT = 7;
    /**
     * 文件、图片已抢
     */
    public static final int TASK_UPDATE = 8;
    /**
     * 消息到达(包括单聊群聊呼叫指定人三种情况)
     */
    public static final int RECEIVE_MESSAGE = 9;
    /**
     * old消息到达
     */
    public static final int OLD_RECEIVE_MESSAGE = 10;
    /**
     * 成功发送申请
     */
    public static final int APPLY_ASK_SUCCESS = 11;
    /**
     * SOS呼叫成功
     */
    public static final int SOS_SUCCESS = 12;
    /**
     * SOS重复发出
     */
    public static final int SOS_TWICE = 13;
    /**
     * SOS呼叫失败
     */
    public static final int SOS_FAIL = 14;
    /**
     * PTT请求时，others释放
     */
    public static final int PTT_RELEASE = 15;
    /**
     * 版本更新升级
     */
    public static final int TO_UPDATA = 16;
    /**
     * 执法规定收到执法规定配置
     */
    public static final int MT500_RECEIVE_CONFIGURE = 17;
    /**
     * 加入群组失败
     */
    public static final int JOIN_GROUP_FAIL = 18;
    /**
     * 登录UCM失败
     */
    public static final int LOGIN_UCM_FAIL = 19;
    /**
     * 不在群组中
     */
    public static final int NO_IN_GROUP = 20;
    /**
     * 没网络
     */
    public static final int NO_INTERNET = 21;
    /**
     * 登录失败
     */
    public static final int LOGIN_FAIL = 22;
    /**
     * 成功登录
     */
    public static final int LOGIN_SUCCESS = 23;
    /**
     * 登录GK失败
     */
    public static final int LOGIN_GK_FAIL = 24;
    /**
     * 登录MQTT失败
     */
    public static final int LOGIN_MQTT_FAIL = 25;
    /**
     * 允许传输音频数据
     */
    public static final int ALLOW_SLIENCE = 26;
    /**
     * 停止传输音频数据
     */
    public static final int STOP_SLIENCE = 27;
    /**
     * 用户被允许发送语音
     */
    public static final int ALLOW_TALK = 28;
    /**
     * 用户被停止发言
     */
    public static final int STOP_TALK = 29;
    /**
     * mt500 点唱更新失败
     */
    public static final int MT500_UPDATE_FAIL = 30;
    /**
     * 表示发消息或其他请求时，网络问题并未成功
     */
    public static final int UPDATE_FAIL = 31;
    /**
     * 表示发消息或其他请求成功
     */
    public static final int UPDATE_SUCCESS = 32;
    /**
     * 小视频呼叫铃声结束
     */
    public static final int OLD_STOP_VIDEO = 33;
    /**
     * 点唱成功
     */
    public static final int RELEASE_ASK_SUCCESS = 34;
    /**
     * 点唱失败
     */
    public static final int APPLY_ASK_FAILED = 35;
    /**
     * 结束告警
     */
    public static final int WARNING_STATUS = 36;
    /**
     * 监听开始
     */
    public static final int START_AUDIO = 37;
    /**
     * 监听结束
     */
    public static final int STOP_AUDIO = 38;
    /**
     * 响应视频预览请求
     */
    public static final int PREVIEW_REQUEST = 39;

    /**
     * Serves as the SparseIntArray's initial capacity and as the highest type startRingHint
     * accepts. It equals PREVIEW_REQUEST, the largest constant. It is not the SoundPool stream
     * limit, which is 1.
     */
    private static final int MAX_STREAMS = 39;
    /**
     * Set by init and cleared by releaseSoundPool. It is not guarded by a lock, so init is
     * expected to run from one thread.
     */
    private static SoundPoolHintHelper soundPoolHintHelper;
    private SoundPool soundPool;
    /**
     * Maps a hint type constant to the sound id returned by SoundPool.load. A type that was never
     * loaded reads back as 0.
     */
    private SparseIntArray soundID;
    /**
     * Increases on every play, so each new stream outranks all earlier ones. With one stream
     * allowed, the newer sound therefore wins when the pool has to stop the lower-priority stream.
     */
    private int priority = 0;
    /**
     * Holds the stream id of the looping call ring, or -1 when none is known to be playing.
     * stopRingHint resets it to -1.
     */
    private int callRingStreamId = -1;
    /**
     * Holds the stream id of the looping TO_UPDATA sound, or -1. It is handled the same way as
     * callRingStreamId.
     */
    private int mt500UpdateStreamId = -1;
    /**
     * Holds the stream id of the looping WARNING_STATUS sound, or -1.
     */
    private int endWarningId = -1;

    /**
     * The context is used only to load resources and is not kept. SoundPool.load is asynchronous,
     * so a play issued before a sound finishes loading produces no sound.
     */
    private SoundPoolHintHelper(Context context) {
        soundID = new SparseIntArray(MAX_STREAMS);
        // A maximum of 1 stream means at most one hint is heard at a time. Starting any new sound
        // ends a looping ring that is still playing.
        soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
        soundID.put(CALL_RING_START, soundPool.load(context, R.mipmap.bg_clock_exception, 1));
        soundID.put(START_VIDEO, soundPool.load(context, R.mipmap.bg_weather2, 1));
        soundID.put(OLD_START_VIDEO, soundPool.load(context, R.mipmap.arrow_2, 1));
        soundID.put(STOP_VIDEO, soundPool.load(context, R.mipmap.bg_welcome3, 1));
        soundID.put(TAKE_PIC, soundPool.load(context, R.mipmap.btn_selected, 1));
        soundID.put(TASK_HINT, soundPool.load(context, R.mipmap.bg_safe_fragment_top, 1));
        soundID.put(OLD_TASK_HINT, soundPool.load(context, R.mipmap.arrow_1, 1));
        soundID.put(RECEIVE_MESSAGE, soundPool.load(context, R.mipmap.bg_location_outline, 1));
        soundID.put(OLD_RECEIVE_MESSAGE, soundPool.load(context, R.mipmap.add_member, 1));
        soundID.put(APPLY_ASK_SUCCESS, soundPool.load(context, R.mipmap.bg_oa_report_help_flow, 1));
        soundID.put(SOS_SUCCESS, soundPool.load(context, R.mipmap.bg_video_poster, 1));
        soundID.put(SOS_TWICE, soundPool.load(context, R.mipmap.bg_weather, 1));
        soundID.put(SOS_FAIL, soundPool.load(context, R.mipmap.bg_tower_crane, 1));
        soundID.put(PTT_RELEASE, soundPool.load(context, R.mipmap.bg_pay_contract, 1));
        soundID.put(JOIN_GROUP_FAIL, soundPool.load(context, R.mipmap.bg_clock_normal, 1));
        soundID.put(TASK_UPDATE, soundPool.load(context, R.mipmap.cb_checked, 1));
        soundID.put(OLD_STOP_VIDEO, soundPool.load(context, R.mipmap.arrow_3, 1));
        soundID.put(RELEASE_ASK_SUCCESS, soundPool.load(context, R.mipmap.bg_rectify_progress_item, 1));
        soundID.put(APPLY_ASK_FAILED, soundPool.load(context, R.mipmap.bg_oa_task_help_flow, 1));
        soundID.put(WARNING_STATUS, soundPool.load(context, com.foamtrace.photopicker.R.mipmap.default_check, 1));
        soundID.put(START_AUDIO, soundPool.load(context, R.mipmap.default_error, 1));
        soundID.put(STOP_AUDIO, soundPool.load(context, R.mipmap.add_certificate, 1));
        soundID.put(PREVIEW_REQUEST, soundPool.load(context, com.foamtrace.photopicker.R.mipmap.asv, 1));
        soundID.put(TO_UPDATA, soundPool.load(context, R.mipmap.bg_splash, 1));
        soundID.put(MT500_RECEIVE_CONFIGURE, soundPool.load(context, R.mipmap.bg_market_no_data, 1));
        soundID.put(NO_IN_GROUP, soundPool.load(context, R.mipmap.bg_no_data, 1));
        soundID.put(NO_INTERNET, soundPool.load(context, R.mipmap.bg_no_login, 1));
        soundID.put(LOGIN_FAIL, soundPool.load(context, R.mipmap.bg_collection_contract, 1));
        soundID.put(LOGIN_SUCCESS, soundPool.load(context, R.mipmap.bg_info_window, 1));
        soundID.put(LOGIN_UCM_FAIL, soundPool.load(context, R.mipmap.bg_kanban_no_login, 1));
        soundID.put(LOGIN_GK_FAIL, soundPool.load(context, R.mipmap.bg_contract_ledger, 1));
        soundID.put(LOGIN_MQTT_FAIL, soundPool.load(context, R.mipmap.bg_contract_setting, 1));
        soundID.put(ALLOW_SLIENCE, soundPool.load(context, com.foamtrace.photopicker.R.mipmap.asy, 1));
        soundID.put(STOP_SLIENCE, soundPool.load(context, R.mipmap.bg_wellcome1, 1));
        soundID.put(ALLOW_TALK, soundPool.load(context, R.mipmap.bg_attendance_search, 1));
        soundID.put(STOP_TALK, soundPool.load(context, R.mipmap.bg_wellcome2, 1));
        soundID.put(MT500_UPDATE_FAIL, soundPool.load(context, R.mipmap.bg_mobile_law_add, 1));
        soundID.put(UPDATE_FAIL, soundPool.load(context, R.mipmap.btn_unselected, 1));
        soundID.put(UPDATE_SUCCESS, soundPool.load(context, R.mipmap.cb, 1));
    }

    /**
     * Only the first call builds the helper; later calls are ignored until releaseSoundPool clears
     * it.
     */
    public static void init(Context context) {
        if (soundPoolHintHelper == null) {
            soundPoolHintHelper = new SoundPoolHintHelper(context);
        }
    }

    public static SoundPoolHintHelper getInstance() {
        if (soundPoolHintHelper == null) {
            throw new NullPointerException("请先调用init初始化SoundPoolHintHelper工具类");
        }
        return soundPoolHintHelper;
    }

    /**
     * Types outside 1..MAX_STREAMS are ignored. Volume 1/1 and rate 1 play at full volume and
     * normal speed. Any exception, such as a null pool after releaseSoundPool on a retained
     * reference, is logged and not rethrown.
     */
    public void startRingHint(int soundType) {
        if (soundType < 1 || soundType > MAX_STREAMS) {
            return;
        }
        try {
            switch (soundType) {
                case CALL_RING_START:
                    // A loop value of -1 repeats forever until stopRingHint. The returned stream
                    // id is kept, and it is 0 if play fails.
                    callRingStreamId = soundPool.play(soundID.get(soundType), 1, 1, priority++, -1, 1);
                    break;
                case TO_UPDATA:
                    mt500UpdateStreamId = soundPool.play(soundID.get(soundType), 1, 1, priority++, -1, 1);
                    break;
                case WARNING_STATUS:
                    endWarningId = soundPool.play(soundID.get(soundType), 1, 1, priority++, -1, 1);
                    break;
                default:
                    // A loop value of 0 plays once. The stream id is discarded because these
                    // sounds are never stopped here.
                    soundPool.play(soundID.get(soundType), 1, 1, priority++, 0, 1);
            }
        } catch (Exception e) {
            MLog.e(TAG, "error:", e);
        }
    }

    /**
     * Only the three looping types have a stream to stop; every other type falls through to the
     * default and does nothing.
     */
    public void stopRingHint(int soundType) {
        switch (soundType) {
            case CALL_RING_START:
                try {
                    // A -1 id means nothing was started or it was already stopped, so a second
                    // stop call returns early.
                    if (callRingStreamId == -1) {
                        return;
                    }
                    soundPool.stop(callRingStreamId);
                    // The id is reset so a later stop does not touch a stream id the pool may have
                    // reused.
                    callRingStreamId = -1;
                } catch (Exception e) {
                    MLog.e(TAG, "error:", e);
                }
                break;
            case TO_UPDATA:
                try {
                    if (mt500UpdateStreamId == -1) {
                        return;
                    }
                    soundPool.stop(mt500UpdateStreamId);
                    mt500UpdateStreamId = -1;
                } catch (Exception e) {
                    MLog.e(TAG, "error:", e);
                }
                break;
            case WARNING_STATUS:
                try {
                    if (endWarningId == -1) {
                        return;
                    }
                    soundPool.stop(endWarningId);
                    endWarningId = -1;
                } catch (Exception e) {
                    MLog.e(TAG, "error:", e);
                }
                break;
            default:
                break;
        }
    }

    /**
     * After this call, getInstance throws until init runs again. A caller still holding the old
     * instance gets a null pool, and the try blocks in the play and stop paths catch that.
     */
    public void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        soundPoolHintHelper = null;
    }

}
