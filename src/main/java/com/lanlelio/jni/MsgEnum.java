/*
 * Fixes the numbering of messages between the Java side and the native call engine as seven range
 * bases and five enums. The Pub and Ex enums carry each ordinal in a trailing comment, while the
 * Aud, Vid and Med enums count from zero in declaration order with no such comment. Appending a
 * constant at the end of an enum moves no existing id; inserting, removing or reordering one
 * shifts every later id in that enum.
 */
package com.lanlelio.jni;

/**
 * Message ids exchanged with the native call engine (UCM/H.323 client and media controller).
 * A message id on the wire is the ordinal of its enum constant plus the base of its range, and
 * MstApp dispatches on the ordinals, so the order of the constants is the wire numbering and must
 * not change. Commands sit one below their acks (for example SetTermNameCmd 33, SetTermNameAck
 * 34). Slots that no code in this tree sends or handles are kept as ReservedN so the numbering of
 * the named ones stays fixed.
 */
public final class MsgEnum {

    /** Ranges of the message ids: each range runs from its base up to the next base. */
    public static final int Mcv_AllModMsgBegin = 1000;
    /**
     * Ex ids run from 2000 to 2999; the last ExMsgId constant, ordinal 353, gives 2353, well
     * inside the range.
     */
    public static final int Mcv_ExMsgBegin = 2000;
    /**
     * No enum in this class counts from this base, so ids 3000 to 3999 are not produced here.
     */
    public static final int Mcv_CcMsgBegin = 3000;
    /**
     * AudMsgId has 28 constants, which give 4000 to 4027.
     */
    public static final int Mcv_AudMsgBegin = 4000;
    /**
     * VidMsgId has 15 constants, which give 5000 to 5014.
     */
    public static final int Mcv_VidMsgBegin = 5000;
    /**
     * MedMsgId has 15 constants, which give 6000 to 6014.
     */
    public static final int Mcv_MedMsgBegin = 6000;
    /**
     * No base follows this one, so its range has no upper bound in this class, and no enum here
     * counts from it.
     */
    public static final int Mcv_NteMsgBegin = 7000;

    /**
     * The class holds only constants and nested enums; the private constructor keeps it from being
     * instantiated.
     */
    private MsgEnum() {
    }

    /** Messages common to all modules, from Mcv_AllModMsgBegin. */
    public enum PubMsgId {
        /**
         * Ordinal 0, wire id 1000. PubMsgId has 184 constants, so its ids run from 1000 to 1183,
         * below the Ex base of 2000.
         */
        MsgId_Pub_Reserved0, // 0
        MsgId_Pub_Reserved1, // 1
        MsgId_Pub_Reserved2, // 2
        MsgId_Pub_Reserved3, // 3
        MsgId_Pub_Reserved4, // 4
        MsgId_Pub_Reserved5, // 5
        MsgId_Pub_Reserved6, // 6
        MsgId_Pub_Reserved7, // 7
        MsgId_Pub_Reserved8, // 8
        MsgId_Pub_Reserved9, // 9
        MsgId_Pub_Reserved10, // 10
        MsgId_Pub_Reserved11, // 11
        MsgId_Pub_Reserved12, // 12
        MsgId_Pub_Reserved13, // 13
        MsgId_Pub_Reserved14, // 14
        MsgId_Pub_Reserved15, // 15
        MsgId_Pub_Reserved16, // 16
        /**
         * Wire id 1017, with no Cmd or Ack neighbour.
         */
        MsgId_Pub_RepGkRegStat, // 17
        MsgId_Pub_Reserved18, // 18
        MsgId_Pub_Reserved19, // 19
        /**
         * Wire id 1020, with its ack at 1021; DropCallCmd and DropCallAck follow at 1022 and 1023.
         */
        MsgId_Pub_SetCallCfgCmd, // 20
        MsgId_Pub_SetCallCfgAck, // 21
        MsgId_Pub_DropCallCmd, // 22
        MsgId_Pub_DropCallAck, // 23
        MsgId_Pub_Reserved24, // 24
        MsgId_Pub_Reserved25, // 25
        MsgId_Pub_Reserved26, // 26
        MsgId_Pub_Reserved27, // 27
        MsgId_Pub_Reserved28, // 28
        MsgId_Pub_Reserved29, // 29
        MsgId_Pub_Reserved30, // 30
        MsgId_Pub_Reserved31, // 31
        MsgId_Pub_Reserved32, // 32
        MsgId_Pub_Reserved33, // 33
        MsgId_Pub_Reserved34, // 34
        MsgId_Pub_Reserved35, // 35
        MsgId_Pub_Reserved36, // 36
        MsgId_Pub_Reserved37, // 37
        MsgId_Pub_Reserved38, // 38
        MsgId_Pub_Reserved39, // 39
        MsgId_Pub_Reserved40, // 40
        MsgId_Pub_Reserved41, // 41
        MsgId_Pub_Reserved42, // 42
        MsgId_Pub_Reserved43, // 43
        MsgId_Pub_Reserved44, // 44
        MsgId_Pub_Reserved45, // 45
        MsgId_Pub_Reserved46, // 46
        /**
         * Wire id 1047.
         */
        MsgId_Pub_RepReqPwd, // 47
        MsgId_Pub_Reserved48, // 48
        MsgId_Pub_Reserved49, // 49
        MsgId_Pub_Reserved50, // 50
        /**
         * Two neighbours, 1051 and 1052, that differ only by the 245 suffix; each keeps its own
         * id.
         */
        MsgId_Pub_RepRemoteReqCall, // 51
        MsgId_Pub_RepRemoteReqCall245, // 52
        MsgId_Pub_Reserved53, // 53
        MsgId_Pub_Reserved54, // 54
        /**
         * Wire id 1055.
         */
        MsgId_Pub_SelVidInSrcCmd, // 55
        MsgId_Pub_Reserved56, // 56
        MsgId_Pub_Reserved57, // 57
        MsgId_Pub_Reserved58, // 58
        MsgId_Pub_Reserved59, // 59
        MsgId_Pub_Reserved60, // 60
        MsgId_Pub_Reserved61, // 61
        MsgId_Pub_Reserved62, // 62
        MsgId_Pub_Reserved63, // 63
        MsgId_Pub_Reserved64, // 64
        MsgId_Pub_Reserved65, // 65
        MsgId_Pub_Reserved66, // 66
        MsgId_Pub_Reserved67, // 67
        MsgId_Pub_Reserved68, // 68
        MsgId_Pub_Reserved69, // 69
        MsgId_Pub_Reserved70, // 70
        MsgId_Pub_Reserved71, // 71
        MsgId_Pub_Reserved72, // 72
        MsgId_Pub_Reserved73, // 73
        MsgId_Pub_Reserved74, // 74
        /**
         * SetAudOutCmd 1075 and SelectAudioInputCmd 1077, with a reserved slot between them.
         */
        MsgId_Pub_SetAudOutCmd, // 75
        MsgId_Pub_Reserved76, // 76
        MsgId_Pub_SelectAudioInputCmd, // 77
        MsgId_Pub_Reserved78, // 78
        MsgId_Pub_Reserved79, // 79
        MsgId_Pub_Reserved80, // 80
        /**
         * Here the Cmd/Ack pairs run back to back: SetMuteCmd 1081, SetMuteAck 1082, SetShieldCmd
         * 1083, SetShieldAck 1084.
         */
        MsgId_Pub_SetMuteCmd, // 81
        MsgId_Pub_SetMuteAck, // 82
        MsgId_Pub_SetShieldCmd, // 83
        MsgId_Pub_SetShieldAck, // 84
        MsgId_Pub_Reserved85, // 85
        MsgId_Pub_Reserved86, // 86
        MsgId_Pub_Reserved87, // 87
        MsgId_Pub_Reserved88, // 88
        /**
         * From 89 to 99 the preview commands sit on odd ordinals (1089, 1091, 1093, 1095, 1097,
         * 1099), each followed by a reserved slot. Dropping any one of those slots would shift
         * every later id, for example StopRemPreviewCmd from 1099 to 1098.
         */
        MsgId_Pub_SetLocPreviewCmd, // 89
        MsgId_Pub_Reserved90, // 90
        MsgId_Pub_BeginLocPreviewCmd, // 91
        MsgId_Pub_Reserved92, // 92
        MsgId_Pub_StopLocPreviewCmd, // 93
        MsgId_Pub_Reserved94, // 94
        MsgId_Pub_SetRemPreviewCmd, // 95
        MsgId_Pub_Reserved96, // 96
        MsgId_Pub_BeginRemPreviewCmd, // 97
        MsgId_Pub_Reserved98, // 98
        MsgId_Pub_StopRemPreviewCmd, // 99
        MsgId_Pub_Reserved100, // 100
        MsgId_Pub_Reserved101, // 101
        MsgId_Pub_Reserved102, // 102
        MsgId_Pub_Reserved103, // 103
        MsgId_Pub_Reserved104, // 104
        /**
         * The two receive-flow Cmd/Ack pairs take 1105 to 1108.
         */
        MsgId_Pub_StartRcvVidFlowCmd, // 105
        MsgId_Pub_StartRcvVidFlowAck, // 106
        MsgId_Pub_StopRcvVidFlowCmd, // 107
        MsgId_Pub_StopRcvVidFlowAck, // 108
        MsgId_Pub_Reserved109, // 109
        MsgId_Pub_Reserved110, // 110
        MsgId_Pub_Reserved111, // 111
        MsgId_Pub_Reserved112, // 112
        MsgId_Pub_Reserved113, // 113
        MsgId_Pub_Reserved114, // 114
        MsgId_Pub_Reserved115, // 115
        MsgId_Pub_Reserved116, // 116
        MsgId_Pub_Reserved117, // 117
        MsgId_Pub_Reserved118, // 118
        MsgId_Pub_Reserved119, // 119
        MsgId_Pub_Reserved120, // 120
        MsgId_Pub_Reserved121, // 121
        MsgId_Pub_Reserved122, // 122
        MsgId_Pub_Reserved123, // 123
        MsgId_Pub_Reserved124, // 124
        MsgId_Pub_Reserved125, // 125
        MsgId_Pub_Reserved126, // 126
        /**
         * Wire id 1127, with StopRecordCmd at 1129. These are not the Ex record commands at 2130
         * and 2132, which share the names but sit in another range.
         */
        MsgId_Pub_StartRecordCmd, // 127
        MsgId_Pub_Reserved128, // 128
        MsgId_Pub_StopRecordCmd, // 129
        MsgId_Pub_Reserved130, // 130
        MsgId_Pub_Reserved131, // 131
        /**
         * StartSendMedDataCmd 1132 and StopSendMedDataCmd 1134.
         */
        MsgId_Pub_StartSendMedDataCmd, // 132
        MsgId_Pub_Reserved133, // 133
        MsgId_Pub_StopSendMedDataCmd, // 134
        MsgId_Pub_Reserved135, // 135
        MsgId_Pub_Reserved136, // 136
        MsgId_Pub_Reserved137, // 137
        MsgId_Pub_Reserved138, // 138
        MsgId_Pub_Reserved139, // 139
        MsgId_Pub_Reserved140, // 140
        MsgId_Pub_Reserved141, // 141
        MsgId_Pub_Reserved142, // 142
        MsgId_Pub_Reserved143, // 143
        MsgId_Pub_Reserved144, // 144
        MsgId_Pub_Reserved145, // 145
        MsgId_Pub_Reserved146, // 146
        MsgId_Pub_Reserved147, // 147
        MsgId_Pub_Reserved148, // 148
        /**
         * Wire id 1149, with PhotographCmd at 1151.
         */
        MsgId_Pub_ReStartCapCmd, // 149
        MsgId_Pub_Reserved150, // 150
        MsgId_Pub_PhotographCmd, // 151
        MsgId_Pub_Reserved152, // 152
        MsgId_Pub_Reserved153, // 153
        MsgId_Pub_Reserved154, // 154
        MsgId_Pub_Reserved155, // 155
        MsgId_Pub_Reserved156, // 156
        MsgId_Pub_Reserved157, // 157
        MsgId_Pub_Reserved158, // 158
        MsgId_Pub_Reserved159, // 159
        MsgId_Pub_Reserved160, // 160
        /**
         * Wire id 1161.
         */
        MsgId_Pub_RepLocalInfo, // 161
        MsgId_Pub_Reserved162, // 162
        MsgId_Pub_Reserved163, // 163
        MsgId_Pub_Reserved164, // 164
        MsgId_Pub_Reserved165, // 165
        MsgId_Pub_Reserved166, // 166
        MsgId_Pub_Reserved167, // 167
        /**
         * EnterPhotoGraphModeCmd 1168 and QuitPhotoGraphModeCmd 1170.
         */
        MsgId_Pub_EnterPhotoGraphModeCmd, // 168
        MsgId_Pub_Reserved169, // 169
        MsgId_Pub_QuitPhotoGraphModeCmd, // 170
        MsgId_Pub_Reserved171, // 171
        MsgId_Pub_Reserved172, // 172
        MsgId_Pub_Reserved173, // 173
        MsgId_Pub_Reserved174, // 174
        /**
         * Wire id 1175.
         */
        MsgId_Pub_SetDisplaySurfaceCmd, // 175
        MsgId_Pub_Reserved176, // 176
        MsgId_Pub_Reserved177, // 177
        MsgId_Pub_Reserved178, // 178
        MsgId_Pub_Reserved179, // 179
        MsgId_Pub_Reserved180, // 180
        /**
         * The last three constants: NotifyMachineInfo 1181, FlowCtrlCmd 1182 and FlowCtrlAck 1183,
         * the highest id in this range. A constant appended after FlowCtrlAck would take 1184.
         */
        MsgId_Pub_NotifyMachineInfo, // 181
        MsgId_Pub_FlowCtrlCmd, // 182
        MsgId_Pub_FlowCtrlAck; // 183
    }

    /** Extended (UI, group, call and configuration) messages, from Mcv_ExMsgBegin. */
    public enum ExMsgId {
        /**
         * Ordinal 0, wire id 2000. ExMsgId has 354 constants, ordinals 0 to 353.
         */
        MsgId_Ex_Reserved0, // 0
        MsgId_Ex_Reserved1, // 1
        MsgId_Ex_Reserved2, // 2
        MsgId_Ex_Reserved3, // 3
        MsgId_Ex_Reserved4, // 4
        MsgId_Ex_Reserved5, // 5
        MsgId_Ex_Reserved6, // 6
        MsgId_Ex_Reserved7, // 7
        MsgId_Ex_Reserved8, // 8
        MsgId_Ex_Reserved9, // 9
        MsgId_Ex_Reserved10, // 10
        MsgId_Ex_Reserved11, // 11
        MsgId_Ex_Reserved12, // 12
        MsgId_Ex_Reserved13, // 13
        MsgId_Ex_Reserved14, // 14
        MsgId_Ex_Reserved15, // 15
        MsgId_Ex_Reserved16, // 16
        MsgId_Ex_Reserved17, // 17
        /**
         * Wire id 2018.
         */
        MsgId_Ex_GetLocationIpAck, // 18
        MsgId_Ex_Reserved19, // 19
        MsgId_Ex_Reserved20, // 20
        MsgId_Ex_Reserved21, // 21
        MsgId_Ex_Reserved22, // 22
        MsgId_Ex_Reserved23, // 23
        MsgId_Ex_Reserved24, // 24
        /**
         * From 25 to 34 the configuration messages alternate Cmd and Ack with no reserved slot:
         * GetGkCfgCmd 2025, GetGkCfgAck 2026, up to SetTermNameAck 2034.
         */
        MsgId_Ex_GetGkCfgCmd, // 25
        MsgId_Ex_GetGkCfgAck, // 26
        MsgId_Ex_SetGkCfgCmd, // 27
        MsgId_Ex_SetGkCfgAck, // 28
        MsgId_Ex_GetCallCfgCmd, // 29
        MsgId_Ex_GetCallCfgAck, // 30
        MsgId_Ex_GetTermNameCmd, // 31
        MsgId_Ex_GetTermNameAck, // 32
        MsgId_Ex_SetTermNameCmd, // 33
        MsgId_Ex_SetTermNameAck, // 34
        MsgId_Ex_Reserved35, // 35
        MsgId_Ex_Reserved36, // 36
        MsgId_Ex_Reserved37, // 37
        MsgId_Ex_Reserved38, // 38
        MsgId_Ex_Reserved39, // 39
        MsgId_Ex_Reserved40, // 40
        MsgId_Ex_Reserved41, // 41
        MsgId_Ex_Reserved42, // 42
        MsgId_Ex_Reserved43, // 43
        MsgId_Ex_Reserved44, // 44
        MsgId_Ex_Reserved45, // 45
        MsgId_Ex_Reserved46, // 46
        MsgId_Ex_Reserved47, // 47
        MsgId_Ex_Reserved48, // 48
        MsgId_Ex_Reserved49, // 49
        MsgId_Ex_Reserved50, // 50
        MsgId_Ex_Reserved51, // 51
        MsgId_Ex_Reserved52, // 52
        MsgId_Ex_Reserved53, // 53
        MsgId_Ex_Reserved54, // 54
        MsgId_Ex_Reserved55, // 55
        MsgId_Ex_Reserved56, // 56
        MsgId_Ex_Reserved57, // 57
        MsgId_Ex_Reserved58, // 58
        MsgId_Ex_Reserved59, // 59
        MsgId_Ex_Reserved60, // 60
        MsgId_Ex_Reserved61, // 61
        MsgId_Ex_Reserved62, // 62
        MsgId_Ex_Reserved63, // 63
        MsgId_Ex_Reserved64, // 64
        MsgId_Ex_Reserved65, // 65
        MsgId_Ex_Reserved66, // 66
        MsgId_Ex_Reserved67, // 67
        MsgId_Ex_Reserved68, // 68
        MsgId_Ex_Reserved69, // 69
        MsgId_Ex_Reserved70, // 70
        MsgId_Ex_Reserved71, // 71
        MsgId_Ex_Reserved72, // 72
        MsgId_Ex_Reserved73, // 73
        MsgId_Ex_Reserved74, // 74
        MsgId_Ex_Reserved75, // 75
        /**
         * CallTermCmd 2076, CallTermAck 2077 and CallJoinCmd 2078.
         */
        MsgId_Ex_CallTermCmd, // 76
        MsgId_Ex_CallTermAck, // 77
        MsgId_Ex_CallJoinCmd, // 78
        MsgId_Ex_Reserved79, // 79
        /**
         * Wire id 2080.
         */
        MsgId_Ex_RepCallStat, // 80
        MsgId_Ex_Reserved81, // 81
        /**
         * GetMedRealTimeDataCmd 2082, with its ack at 2083.
         */
        MsgId_Ex_GetMedRealTimeDataCmd, // 82
        MsgId_Ex_GetMedRealTimeDataAck, // 83
        MsgId_Ex_Reserved84, // 84
        MsgId_Ex_Reserved85, // 85
        MsgId_Ex_Reserved86, // 86
        MsgId_Ex_Reserved87, // 87
        MsgId_Ex_Reserved88, // 88
        MsgId_Ex_Reserved89, // 89
        /**
         * RepSysStartStat 2090 and SendLoginCmd 2091.
         */
        MsgId_Ex_RepSysStartStat, // 90
        MsgId_Ex_SendLoginCmd, // 91
        MsgId_Ex_Reserved92, // 92
        MsgId_Ex_Reserved93, // 93
        MsgId_Ex_Reserved94, // 94
        MsgId_Ex_Reserved95, // 95
        MsgId_Ex_Reserved96, // 96
        MsgId_Ex_Reserved97, // 97
        MsgId_Ex_Reserved98, // 98
        MsgId_Ex_Reserved99, // 99
        MsgId_Ex_Reserved100, // 100
        MsgId_Ex_Reserved101, // 101
        MsgId_Ex_Reserved102, // 102
        MsgId_Ex_Reserved103, // 103
        MsgId_Ex_Reserved104, // 104
        MsgId_Ex_Reserved105, // 105
        MsgId_Ex_Reserved106, // 106
        MsgId_Ex_Reserved107, // 107
        MsgId_Ex_Reserved108, // 108
        MsgId_Ex_Reserved109, // 109
        MsgId_Ex_Reserved110, // 110
        MsgId_Ex_Reserved111, // 111
        MsgId_Ex_Reserved112, // 112
        MsgId_Ex_Reserved113, // 113
        MsgId_Ex_Reserved114, // 114
        MsgId_Ex_Reserved115, // 115
        MsgId_Ex_Reserved116, // 116
        MsgId_Ex_Reserved117, // 117
        MsgId_Ex_Reserved118, // 118
        MsgId_Ex_Reserved119, // 119
        MsgId_Ex_Reserved120, // 120
        MsgId_Ex_Reserved121, // 121
        MsgId_Ex_Reserved122, // 122
        MsgId_Ex_Reserved123, // 123
        MsgId_Ex_Reserved124, // 124
        MsgId_Ex_Reserved125, // 125
        MsgId_Ex_Reserved126, // 126
        MsgId_Ex_Reserved127, // 127
        MsgId_Ex_Reserved128, // 128
        MsgId_Ex_Reserved129, // 129
        /**
         * StartRecordCmd, StopRecordCmd and their acks take 2130 to 2133, apart from the Pub
         * commands of the same names at 1127 and 1129.
         */
        MsgId_Ex_StartRecordCmd, // 130
        MsgId_Ex_StartRecordAck, // 131
        MsgId_Ex_StopRecordCmd, // 132
        MsgId_Ex_StopRecordAck, // 133
        MsgId_Ex_Reserved134, // 134
        MsgId_Ex_Reserved135, // 135
        MsgId_Ex_Reserved136, // 136
        MsgId_Ex_Reserved137, // 137
        MsgId_Ex_Reserved138, // 138
        MsgId_Ex_Reserved139, // 139
        MsgId_Ex_Reserved140, // 140
        MsgId_Ex_Reserved141, // 141
        MsgId_Ex_Reserved142, // 142
        MsgId_Ex_Reserved143, // 143
        MsgId_Ex_Reserved144, // 144
        MsgId_Ex_Reserved145, // 145
        MsgId_Ex_Reserved146, // 146
        MsgId_Ex_Reserved147, // 147
        MsgId_Ex_Reserved148, // 148
        MsgId_Ex_Reserved149, // 149
        MsgId_Ex_Reserved150, // 150
        MsgId_Ex_Reserved151, // 151
        MsgId_Ex_Reserved152, // 152
        MsgId_Ex_Reserved153, // 153
        MsgId_Ex_Reserved154, // 154
        MsgId_Ex_Reserved155, // 155
        MsgId_Ex_Reserved156, // 156
        MsgId_Ex_Reserved157, // 157
        MsgId_Ex_Reserved158, // 158
        MsgId_Ex_Reserved159, // 159
        MsgId_Ex_Reserved160, // 160
        MsgId_Ex_Reserved161, // 161
        MsgId_Ex_Reserved162, // 162
        MsgId_Ex_Reserved163, // 163
        MsgId_Ex_Reserved164, // 164
        MsgId_Ex_Reserved165, // 165
        /**
         * From 166 to 177, six configuration Cmd/Ack pairs run back to back, wire ids 2166 to
         * 2177.
         */
        MsgId_Ex_SetPhotoGraphCfgCmd, // 166
        MsgId_Ex_SetPhotoGraphCfgAck, // 167
        MsgId_Ex_GetPhotoGraphCfgCmd, // 168
        MsgId_Ex_GetPhotoGraphCfgAck, // 169
        MsgId_Ex_SetRecordCfgCmd, // 170
        MsgId_Ex_SetRecordCfgAck, // 171
        MsgId_Ex_GetRecordCfgCmd, // 172
        MsgId_Ex_GetRecordCfgAck, // 173
        MsgId_Ex_SetStoreCfgCmd, // 174
        MsgId_Ex_SetStoreCfgAck, // 175
        MsgId_Ex_GetStorageCfgCmd, // 176
        MsgId_Ex_GetStorageCfgAck, // 177
        MsgId_Ex_Reserved178, // 178
        /**
         * Wire id 2179.
         */
        MsgId_Ex_RepChanOpened, // 179
        MsgId_Ex_Reserved180, // 180
        MsgId_Ex_Reserved181, // 181
        MsgId_Ex_Reserved182, // 182
        MsgId_Ex_Reserved183, // 183
        MsgId_Ex_Reserved184, // 184
        MsgId_Ex_Reserved185, // 185
        /**
         * From 186 to 203 the pairs continue unbroken, nine of them, wire ids 2186 to 2203.
         */
        MsgId_Ex_SetUcmCfgCmd, // 186
        MsgId_Ex_SetUcmCfgAck, // 187
        MsgId_Ex_GetUcmCfgCmd, // 188
        MsgId_Ex_GetUcmCfgAck, // 189
        MsgId_Ex_SetEmergencyCallCfgCmd, // 190
        MsgId_Ex_SetEmergencyCallCfgAck, // 191
        MsgId_Ex_GetEmergencyCallCfgCmd, // 192
        MsgId_Ex_GetEmergencyCallCfgAck, // 193
        MsgId_Ex_SetFtpCfgCmd, // 194
        MsgId_Ex_SetFtpCfgAck, // 195
        MsgId_Ex_GetFtpCfgCmd, // 196
        MsgId_Ex_GetFtpCfgAck, // 197
        MsgId_Ex_StartUpFileCmd, // 198
        MsgId_Ex_StartUpFileAck, // 199
        MsgId_Ex_StopUpFileCmd, // 200
        MsgId_Ex_StopUpFileAck, // 201
        MsgId_Ex_StartFileDownloadCmd, // 202
        MsgId_Ex_StartFileDownloadAck, // 203
        MsgId_Ex_Reserved204, // 204
        MsgId_Ex_Reserved205, // 205
        /**
         * Wire id 2206, followed by the location pairs at 2207 to 2210.
         */
        MsgId_Ex_RepFileTransPercent, // 206
        MsgId_Ex_SetLocationCfgCmd, // 207
        MsgId_Ex_SetLocationCfgAck, // 208
        MsgId_Ex_GetLocationModeCmd, // 209
        MsgId_Ex_GetLocationModeAck, // 210
        MsgId_Ex_Reserved211, // 211
        MsgId_Ex_Reserved212, // 212
        MsgId_Ex_Reserved213, // 213
        MsgId_Ex_Reserved214, // 214
        MsgId_Ex_Reserved215, // 215
        MsgId_Ex_Reserved216, // 216
        MsgId_Ex_Reserved217, // 217
        /**
         * From 218 to 251 the only reserved slots are 232 and 233; the group and talk pairs take
         * 2218 to 2229.
         */
        MsgId_Ex_GetGrpMembsCmd, // 218
        MsgId_Ex_GetGrpMembsAck, // 219
        MsgId_Ex_SwitchGroupCmd, // 220
        MsgId_Ex_SwitchGroupAck, // 221
        MsgId_Ex_RequestTalkCmd, // 222
        MsgId_Ex_RequestTalkAck, // 223
        MsgId_Ex_ReleaseTalkCmd, // 224
        MsgId_Ex_ReleaseTalkAck, // 225
        MsgId_Ex_RequestBroadCastCmd, // 226
        MsgId_Ex_RequestBroadCastAck, // 227
        MsgId_Ex_StopBroadCastCmd, // 228
        MsgId_Ex_StopBroadCastAck, // 229
        MsgId_Ex_RepStartGraphUpload, // 230
        MsgId_Ex_RepGraphUploadFinish, // 231
        MsgId_Ex_Reserved232, // 232
        MsgId_Ex_Reserved233, // 233
        MsgId_Ex_GetRemDevicePosInfoCmd, // 234
        MsgId_Ex_GetRemDevicePosInfoAck, // 235
        MsgId_Ex_SetPttCfgCmd, // 236
        MsgId_Ex_SetPttCfgAck, // 237
        MsgId_Ex_GetPttCfgCmd, // 238
        MsgId_Ex_GetPttCfgAck, // 239
        /**
         * Wire ids 2240 and 2241.
         */
        MsgId_Ex_RepSpkRightList, // 240
        MsgId_Ex_RepSpkRightState, // 241
        MsgId_Ex_GetSpksInGrpCmd, // 242
        MsgId_Ex_GetSpksInGrpAck, // 243
        MsgId_Ex_RepAdded2Grp, // 244
        MsgId_Ex_RepDelFromGrp, // 245
        MsgId_Ex_RepUserListChanged, // 246
        MsgId_Ex_NotifyCurBroadcastTerm, // 247
        MsgId_Ex_NotifyBroadcastEnded, // 248
        MsgId_Ex_NotifyStartMediaPreview, // 249
        MsgId_Ex_NotifyEndMediaPreview, // 250
        /**
         * Wire id 2251.
         */
        MsgId_Ex_RepReg2UcmStat, // 251
        MsgId_Ex_Reserved252, // 252
        MsgId_Ex_Reserved253, // 253
        MsgId_Ex_Reserved254, // 254
        MsgId_Ex_Reserved255, // 255
        MsgId_Ex_Reserved256, // 256
        MsgId_Ex_Reserved257, // 257
        /**
         * Wire id 2258.
         */
        MsgId_Ex_NotifyIpChanged, // 258
        MsgId_Ex_Reserved259, // 259
        MsgId_Ex_Reserved260, // 260
        MsgId_Ex_Reserved261, // 261
        MsgId_Ex_Reserved262, // 262
        MsgId_Ex_Reserved263, // 263
        MsgId_Ex_Reserved264, // 264
        MsgId_Ex_Reserved265, // 265
        MsgId_Ex_Reserved266, // 266
        MsgId_Ex_Reserved267, // 267
        /**
         * RepRecordVideo 2268 and RepRecordAudio 2269.
         */
        MsgId_Ex_RepRecordVideo, // 268
        MsgId_Ex_RepRecordAudio, // 269
        MsgId_Ex_Reserved270, // 270
        MsgId_Ex_Reserved271, // 271
        MsgId_Ex_Reserved272, // 272
        MsgId_Ex_Reserved273, // 273
        /**
         * Three pairs with no gap, 2274 to 2279.
         */
        MsgId_Ex_SetSoftInfoCmd, // 274
        MsgId_Ex_SetSoftInfoAck, // 275
        MsgId_Ex_GiveVideoAlarmCmd, // 276
        MsgId_Ex_GiveVideoAlarmAck, // 277
        MsgId_Ex_SendDeviceId2UcmCmd, // 278
        MsgId_Ex_SendDeviceId2UcmAck, // 279
        MsgId_Ex_Reserved280, // 280
        MsgId_Ex_Reserved281, // 281
        /**
         * Three more entries with no gap, 2282 to 2287.
         */
        MsgId_Ex_StartPreviewMTDevCmd, // 282
        MsgId_Ex_StartPreviewMTDevAck, // 283
        MsgId_Ex_StopPreviewMTDevCmd, // 284
        MsgId_Ex_StopPreviewMTDevAck, // 285
        MsgId_Ex_RepMTPreviewError, // 286
        MsgId_Ex_RepGetPttCapError, // 287
        MsgId_Ex_Reserved288, // 288
        MsgId_Ex_Reserved289, // 289
        /**
         * Six pairs with no gap, 2290 to 2301.
         */
        MsgId_Ex_SetMobileDataCmd, // 290
        MsgId_Ex_SetMobileDataAck, // 291
        MsgId_Ex_GetMobileDataCmd, // 292
        MsgId_Ex_GetMobileDataAck, // 293
        MsgId_Ex_JoinGroupCmd, // 294
        MsgId_Ex_JoinGroupAck, // 295
        MsgId_Ex_ExitGroupCmd, // 296
        MsgId_Ex_ExitGroupAck, // 297
        MsgId_Ex_TalkToCmd, // 298
        MsgId_Ex_TalkToAck, // 299
        MsgId_Ex_EndTalkToCmd, // 300
        MsgId_Ex_EndTalkToAck, // 301
        MsgId_Ex_Reserved302, // 302
        MsgId_Ex_Reserved303, // 303
        MsgId_Ex_Reserved304, // 304
        /**
         * Wire id 2305.
         */
        MsgId_Ex_RepCallingState, // 305
        MsgId_Ex_Reserved306, // 306
        MsgId_Ex_Reserved307, // 307
        /**
         * Wire id 2308.
         */
        MsgId_Ex_ReqUcmConfPwd, // 308
        MsgId_Ex_Reserved309, // 309
        MsgId_Ex_Reserved310, // 310
        MsgId_Ex_Reserved311, // 311
        MsgId_Ex_Reserved312, // 312
        MsgId_Ex_Reserved313, // 313
        MsgId_Ex_Reserved314, // 314
        MsgId_Ex_Reserved315, // 315
        MsgId_Ex_Reserved316, // 316
        MsgId_Ex_Reserved317, // 317
        MsgId_Ex_Reserved318, // 318
        MsgId_Ex_Reserved319, // 319
        MsgId_Ex_Reserved320, // 320
        MsgId_Ex_Reserved321, // 321
        MsgId_Ex_Reserved322, // 322
        MsgId_Ex_Reserved323, // 323
        MsgId_Ex_Reserved324, // 324
        MsgId_Ex_Reserved325, // 325
        MsgId_Ex_Reserved326, // 326
        MsgId_Ex_Reserved327, // 327
        /**
         * Wire ids 2328 and 2329.
         */
        MsgId_Ex_NoticeSilenceState, // 328
        MsgId_Ex_NoticeGrpInfoChanged, // 329
        MsgId_Ex_Reserved330, // 330
        MsgId_Ex_Reserved331, // 331
        MsgId_Ex_Reserved332, // 332
        MsgId_Ex_Reserved333, // 333
        MsgId_Ex_Reserved334, // 334
        /**
         * From 335 to 343 there is no reserved slot: wire ids 2335 to 2343.
         */
        MsgId_Ex_RefreshGroupMemberOnline, // 335
        MsgId_Ex_NoticeRequestCall, // 336
        MsgId_Ex_NoticeCallResult, // 337
        MsgId_Ex_StartTalkbackCmd, // 338
        MsgId_Ex_StartTalkbackAck, // 339
        MsgId_Ex_StopTalkbackCmd, // 340
        MsgId_Ex_StopTalkbackAck, // 341
        MsgId_Ex_RequestCallCmd, // 342
        MsgId_Ex_ReportCallResultCmd, // 343
        MsgId_Ex_Reserved344, // 344
        MsgId_Ex_Reserved345, // 345
        MsgId_Ex_Reserved346, // 346
        MsgId_Ex_Reserved347, // 347
        MsgId_Ex_Reserved348, // 348
        /**
         * Wire ids 2349 and 2350.
         */
        MsgId_Ex_RepCallInType, // 349
        MsgId_Ex_RepH323Call, // 350
        MsgId_Ex_Reserved351, // 351
        MsgId_Ex_Reserved352, // 352
        /**
         * The last constant, ordinal 353, wire id 2353; a constant appended after it would take
         * 2354.
         */
        MsgId_Ex_HandDifNetCall; // 353
    }

    /** Audio commands of the media controller, from Mcv_AudMsgBegin. */
    public enum AudMsgId {
        /**
         * Ordinals count from 0 in declaration order, so OpenCapCmd is 4000 and CloseCapCmd 4001.
         */
        MsgId_Aud_OpenCapCmd,
        MsgId_Aud_CloseCapCmd,
        MsgId_Aud_OpenPlayCmd,
        MsgId_Aud_ClosePlayCmd,
        /**
         * OpenDecCmd is ordinal 4, wire id 4004.
         */
        MsgId_Aud_OpenDecCmd,
        MsgId_Aud_CloseDecCmd,
        MsgId_Aud_OpenEncCmd,
        MsgId_Aud_CloseEncCmd,
        /**
         * Ordinals 8 to 11: GetDecStatCmd 4008, its ack 4009, GetEncStatCmd 4010, its ack 4011.
         * Each ack directly follows its command.
         */
        MsgId_Aud_GetDecStatCmd,
        MsgId_Aud_GetDecStatAck,
        MsgId_Aud_GetEncStatCmd,
        MsgId_Aud_GetEncStatAck,
        /**
         * Ordinal 12, wire id 4012.
         */
        MsgId_Aud_SwitchBlueToothCmd,
        MsgId_Aud_StartRcdCmd,
        MsgId_Aud_StopRcdCmd,
        MsgId_Aud_ConfigCmd,
        MsgId_Aud_PausePlayCmd,
        MsgId_Aud_ResumePlayCmd,
        /**
         * Ordinal 18, wire id 4018.
         */
        MsgId_Aud_StartPlayCmd,
        MsgId_Aud_StopPlayCmd,
        MsgId_Aud_PlayEndRpt,
        /**
         * Ordinals 21 and 22, wire ids 4021 and 4022.
         */
        MsgId_Aud_RepOpenDecRlt,
        MsgId_Aud_RepOpenEncRlt,
        MsgId_Aud_AecCmd,
        MsgId_Aud_DebugCmd,
        MsgId_Aud_ResetDecCmd,
        MsgId_Aud_SetQosCmd,
        /**
         * The last constant, ordinal 27, wire id 4027.
         */
        MsgId_Aud_GetIoParamCmd
    }

    /** Video commands of the media controller, from Mcv_VidMsgBegin. */
    public enum VidMsgId {
        /**
         * OpenEncCmd 5000 and CloseEncCmd 5001.
         */
        MsgId_Vid_OpenEncCmd,
        MsgId_Vid_CloseEncCmd,
        MsgId_Vid_OpenDecCmd,
        MsgId_Vid_CloseDecCmd,
        MsgId_Vid_SetOutModeCmd,
        MsgId_Vid_StartEncCmd,
        /**
         * Ordinal 6, wire id 5006.
         */
        MsgId_Vid_FastUpdatePic,
        MsgId_Vid_StopEncCmd,
        /**
         * GetEncStatCmd 5008 with its ack at 5009, and GetDecStatCmd 5010 with its ack at 5011.
         */
        MsgId_Vid_GetEncStatCmd,
        MsgId_Vid_GetEncStatAck,
        MsgId_Vid_GetDecStatCmd,
        MsgId_Vid_GetDecStatAck,
        MsgId_Vid_RstEncParamCmd,
        /**
         * The VidMc constants share this enum and its base: OpenDispCmd is ordinal 13 (5013) and
         * CloseDispCmd 14 (5014).
         */
        MsgId_VidMc_OpenDispCmd,
        MsgId_VidMc_CloseDispCmd
    }

    /** Media channel commands of the media controller, from Mcv_MedMsgBegin. */
    public enum MedMsgId {
        /**
         * SetARemRTPAddrCmd 6000 and SetVRemRTPAddrCmd 6001.
         */
        MsgId_Med_SetARemRTPAddrCmd,
        MsgId_Med_SetVRemRTPAddrCmd,
        MsgId_Med_SelWatchCallCmd,
        MsgId_Med_GetFileMedInfoCmd,
        /**
         * OpenALocChannelCmd is ordinal 4, wire id 6004.
         */
        MsgId_Med_OpenALocChannelCmd,
        MsgId_Med_OpenVLocChannelCmd,
        MsgId_Med_CloseALocChannelCmd,
        MsgId_Med_CloseVLocChannelCmd,
        /**
         * Ordinals 8 to 11, the remote channel open and close commands, take 6008 to 6011.
         */
        MsgId_Med_OpenARemChannelCmd,
        MsgId_Med_OpenVRemChannelCmd,
        MsgId_Med_CloseARemChannelCmd,
        MsgId_Med_CloseVRemChannelCmd,
        MsgId_Med_SetRcdStrategyCmd,
        MsgId_Med_SetVidBitrateLevelCmd,
        /**
         * The last constant, ordinal 14, wire id 6014.
         */
        MsgId_Med_SetCfgCmd
    }
}
