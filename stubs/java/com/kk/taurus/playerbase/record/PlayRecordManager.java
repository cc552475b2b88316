// Stand-in for playerbase (com.kk.taurus, not served): settings of the play-position records.
package com.kk.taurus.playerbase.record;

public class PlayRecordManager {

    /**
     * The config is only stored; this stub keeps no play positions, unlike playerbase, which
     * records them.
     */
    private static RecordConfig recordConfig;

    public static void setRecordConfig(RecordConfig config) {
        recordConfig = config;
    }

    public static class RecordConfig {

        private final int maxRecordCount;

        private RecordConfig(int maxRecordCount) {
            this.maxRecordCount = maxRecordCount;
        }

        public static class Builder {

            private int maxRecordCount;

            public Builder setMaxRecordCount(int count) {
                maxRecordCount = count;
                return this;
            }

            public RecordConfig build() {
                return new RecordConfig(maxRecordCount);
            }
        }
    }
}
