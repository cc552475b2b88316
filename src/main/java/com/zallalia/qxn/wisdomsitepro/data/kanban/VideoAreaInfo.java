package com.zallalia.qxn.wisdomsitepro.data.kanban;

import java.util.List;

/**
 * 视频监控区域及其摄像头。url is the camera's playable stream address.
 */
public class VideoAreaInfo {
    public String areaName;//区域名称
    public List<Camera> cameraList;//摄像头

    public static class Camera {
        public String cameraName;//摄像头名称
        public String url;//播放地址
    }
}
