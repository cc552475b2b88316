/*
 * Sets up the video player library once for the whole application: record settings, the network
 * event producer and the ijk decoder, then the player library itself.
 */
package com.galbetra.video;

import android.app.Application;

import com.kk.taurus.playerbase.config.PlayerConfig;
import com.kk.taurus.playerbase.config.PlayerLibrary;
import com.kk.taurus.playerbase.record.PlayRecordManager;
import com.galbetra.video.ijkplayer.IjkPlayer;

public class VideoInit {

    public static void initPlayBase(Application application) {
        PlayRecordManager.RecordConfig recordConfig = new PlayRecordManager.RecordConfig.Builder()
                .setMaxRecordCount(100)
                .build();
        // Play records are turned off, so the 100-record limit set above is configured but not
        // used while this stays false.
        PlayerConfig.playRecord(false);
        PlayRecordManager.setRecordConfig(recordConfig);
        PlayerConfig.setUseDefaultNetworkEventProducer(true);
        IjkPlayer.init(application);
        PlayerLibrary.init(application);
    }

}
