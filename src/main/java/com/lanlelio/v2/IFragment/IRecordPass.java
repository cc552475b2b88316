/*
 * Contract for a capture screen: photo, video and audio capture, remote preview and recording,
 * talk and mute state, task tips and thumbnails, plus key events.
 */
package com.lanlelio.v2.IFragment;

public interface IRecordPass extends AppKeyEvent {
    void refBepreviewState(boolean isPreviewState);

    void endTalkTo();

    void takePic();

    int getLightLevel();

    void infraredOnNightLight();

    void takeVideo();

    void turn2Video();

    void takeAudio();

    /**
     * 当前是否正在前台执行
     */
    boolean isRecordPassFragment();

    void hideTaskTip();

    void showTaskTip();

    void setPicThumbImg(String picPath);

    void remotePreview(int devId);

    void remoteRecord(int devId);

    void remoteTakePic();

    void setVideoThumbImg(String videoPath);

    void repMySpkState(int pushFlag);

    void refmySlienceState(String membAccount,boolean isMuted);

    void refThumbImgAfterUpload();
}
