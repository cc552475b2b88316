// Stand-in for the native call engine that com.lanlelio.jni.MstApp loads (Ice, OpenAPIComm,
// UCMClient*Proxy, UCMPTTConfProxy, ifreecomm_mc, ifreecomm_h323cc, Osd_Jni) and for the UCM
// conference/PTT server and the called terminals behind it: a device and a server that are not
// here. The host (Robolectric) puts it in place of MstApp's native methods; MstApp itself stays the
// project's own. It reads the commands UiSendMsg marshals (MstApp.JniCmd) and answers with the
// replies MstApp.DealUiMsg reads, in the same layout (id, length, -1, fields; strings as
// fixed-width UTF-8 ints): start state, UCM registration, group join/exit, talk right, call
// request/result, talk-to and its end, drop. No media flows (no RTP, no codecs): at start the
// media controller only reports its local info, which makes MstApp create Media.
package ifreecomm.standin;

import android.os.Parcel;

import com.lanlelio.jni.MsgEnum;
import com.lanlelio.jni.MstApp;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = MstApp.class, isInAndroidSdk = false)
public class ShadowMstApp {
    /** Whether called terminals answer a call request (a test may make them refuse). */
    public static volatile boolean calleeAnswers = true;
    private static ShadowMstApp current;

    @RealObject
    private MstApp app;
    private boolean registered;
    private String group;
    private int nextCallId = 100;
    private int pendingCall;
    private int activeCall;

    /** The called terminal hangs up the call in progress. */
    public static void farEndHangsUp() {
        ShadowMstApp engine = current;
        if (engine != null && engine.activeCall != 0) {
            int call = engine.activeCall;
            engine.activeCall = 0;
            engine.reply(ex(MsgEnum.ExMsgId.MsgId_Ex_EndTalkToAck), 1);
            engine.callState(call, 5);
        }
    }

    @Implementation
    protected void RunPrepareShell(String pkName, String isPT100) {
    }

    @Implementation
    protected void initActivity() {
        current = this;
        registered = false;
        group = null;
        pendingCall = 0;
        activeCall = 0;
    }

    @Implementation
    protected int StartModulesThread() {
        Parcel p = begin(pub(MsgEnum.PubMsgId.MsgId_Pub_RepLocalInfo));
        ReflectionHelpers.callInstanceMethod(app, "DealMediaMsg", ClassParameter.from(byte[].class, end(p)));
        reply(ex(MsgEnum.ExMsgId.MsgId_Ex_RepSysStartStat), 0);
        return 0;
    }

    @Implementation
    protected void exitActivity() {
        initActivity();
    }

    @Implementation
    protected int MedSendMsg2Mc(byte[] m) {
        return 0;
    }

    @Implementation
    protected void JniCmd(byte[] m) {
        Parcel in = Parcel.obtain();
        in.unmarshall(m, 0, m.length);
        in.setDataPosition(0);
        int id = in.readInt();
        in.setDataPosition(12);
        if (id == pub(MsgEnum.PubMsgId.MsgId_Pub_DropCallCmd)) {
            boolean dropped = in.readInt() == activeCall && activeCall != 0;
            reply(pub(MsgEnum.PubMsgId.MsgId_Pub_DropCallAck), dropped ? 0 : 1);
            endCall(dropped);
        } else if (id >= MsgEnum.Mcv_ExMsgBegin && id < MsgEnum.Mcv_CcMsgBegin) {
            command(MsgEnum.ExMsgId.values()[id - MsgEnum.Mcv_ExMsgBegin], in);
        }
        in.recycle();
    }

    private void command(MsgEnum.ExMsgId cmd, Parcel in) {
        switch (cmd) {
            case MsgId_Ex_SetUcmCfgCmd: {
                in.readInt();
                in.readInt();
                in.readInt();
                String account = string(in, 32);
                string(in, 32);
                string(in, 64);
                string(in, 32);
                registered = in.readInt() == 1 && !account.isEmpty();
                reply(ex(MsgEnum.ExMsgId.MsgId_Ex_RepReg2UcmStat), 0, registered ? 1 : 0);
                break;
            }
            case MsgId_Ex_SetTermNameCmd:
                reply(ex(MsgEnum.ExMsgId.values()[cmd.ordinal() + 1]), 0);
                break;
            case MsgId_Ex_JoinGroupCmd:
                group = registered ? string(in, 32) : null;
                reply(ex(MsgEnum.ExMsgId.MsgId_Ex_JoinGroupAck), group != null ? 0 : 1);
                break;
            case MsgId_Ex_ExitGroupCmd:
                reply(ex(MsgEnum.ExMsgId.MsgId_Ex_ExitGroupAck), group != null ? 0 : 1);
                group = null;
                break;
            case MsgId_Ex_RequestTalkCmd:
                reply(ex(MsgEnum.ExMsgId.MsgId_Ex_RequestTalkAck), group != null ? 0 : 1);
                break;
            case MsgId_Ex_ReleaseTalkCmd:
                reply(ex(MsgEnum.ExMsgId.MsgId_Ex_ReleaseTalkAck), group != null ? 0 : 1);
                break;
            case MsgId_Ex_RequestCallCmd: {
                int callType = in.readInt();
                in.readInt();
                in.readInt();
                int confId = in.readInt();
                boolean setUp = registered && calleeAnswers;
                pendingCall = setUp ? nextCallId++ : 0;
                // isCaller, opType, in conference (set up), call id, error code
                reply(ex(MsgEnum.ExMsgId.MsgId_Ex_NoticeCallResult), 1, callType, setUp && confId != 0 ? 1 : 0,
                        pendingCall, setUp ? 0 : 1);
                break;
            }
            case MsgId_Ex_TalkToCmd: {
                int call = in.readInt();
                boolean known = call != 0 && call == pendingCall;
                Parcel p = begin(ex(MsgEnum.ExMsgId.MsgId_Ex_TalkToAck));
                p.writeInt(known ? 0 : 1);
                writeString(p, known ? "talk " + call : "", 100);
                send(p);
                if (known) {
                    activeCall = call;
                    pendingCall = 0;
                    callState(call, 4);
                } else {
                    reply(ex(MsgEnum.ExMsgId.MsgId_Ex_EndTalkToAck), 1);
                }
                break;
            }
            case MsgId_Ex_EndTalkToCmd:
                endCall(activeCall != 0);
                break;
            default:
                break;
        }
    }

    private void endCall(boolean inCall) {
        int call = activeCall;
        activeCall = 0;
        if (inCall) {
            reply(ex(MsgEnum.ExMsgId.MsgId_Ex_EndTalkToAck), 0);
            callState(call, 5);
        }
    }

    /** RepCallStat: ack, call id, second video, call status (4 in the call, 5 ended). */
    private void callState(int call, int status) {
        reply(ex(MsgEnum.ExMsgId.MsgId_Ex_RepCallStat), 0, call, 0, status);
    }

    private void reply(int msgId, int... fields) {
        Parcel p = begin(msgId);
        for (int field : fields) {
            p.writeInt(field);
        }
        send(p);
    }

    private void send(Parcel p) {
        ReflectionHelpers.callInstanceMethod(app, "DealUiMsg", ClassParameter.from(byte[].class, end(p)));
    }

    private static int ex(MsgEnum.ExMsgId id) {
        return id.ordinal() + MsgEnum.Mcv_ExMsgBegin;
    }

    private static int pub(MsgEnum.PubMsgId id) {
        return id.ordinal() + MsgEnum.Mcv_AllModMsgBegin;
    }

    private static Parcel begin(int msgId) {
        Parcel p = Parcel.obtain();
        p.writeInt(msgId);
        p.writeInt(0);
        p.writeByteArray(null);
        return p;
    }

    private static byte[] end(Parcel p) {
        int length = p.dataSize();
        p.setDataPosition(4);
        p.writeInt(length);
        byte[] data = p.marshall();
        p.recycle();
        return data;
    }

    private static String string(Parcel in, int len) {
        ByteBuffer buf = ByteBuffer.allocate(len).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < len / 4; i++) {
            buf.putInt(in.readInt());
        }
        return new String(buf.array(), StandardCharsets.UTF_8).trim();
    }

    private static void writeString(Parcel p, String s, int len) {
        ByteBuffer buf = ByteBuffer.allocate(len).order(ByteOrder.LITTLE_ENDIAN);
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        buf.put(bytes, 0, Math.min(bytes.length, len - 1));
        buf.rewind();
        for (int i = 0; i < len / 4; i++) {
            p.writeInt(buf.getInt());
        }
    }
}
