package com.zallalia.qxn.wisdomsitepro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dratetro.azt.handnote.HandNoteActivity;
import com.dratetro.fingerprint.util.AHDFpUtil;
import com.fenmevo.AZTPDFControlSDK;
import com.fenmevo.signature.WriteSignature;
import com.hdsoft.fingerprint.LibFp;
import com.lorvatix.util.pki.PKIException;
import com.lorvatix.util.pki.cert.X509Cert;
import com.lorvatix.util.pki.cipher.JKey;
import com.lorvatix.util.pki.cipher.Mechanism;
import com.lorvatix.util.pki.cipher.Session;
import com.lorvatix.util.pki.pkcs.PKCS7SignedData;
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.ui.mine.ElectroSignActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.CreateInspectionActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.SelectListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.safe.SafeInspectionListActivity;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.ebookdroid.ui.viewer.ViewerActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The signing jobs: an inspection notice signed by hand in the PDF viewer from the workstation's
 * 安全巡检 tile, the signature pad, PKCS#7 signing, the fingerprint reader and the e-signature count
 * in the profile tab, against the backend stand-in and the viewer stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SigningJobsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.get();
    }

    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Hands a finished child's result back to the activity that started it for a result. */
    private static void result(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(new Intent(parent, child.getClass()), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Draws one stroke across the middle of the view. */
    private static void stroke(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int x = 30; x <= 120; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y + x / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 130, MotionEvent.ACTION_UP, 120, y + 12, 0));
    }

    private static Map<String, Object> record(String path, Object... keysAndValues) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            r.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        server.records(path).add(r);
        return r;
    }

    @Test
    public void inspectionNoticeIsSignedByHandInTheViewerAndUploaded() throws Exception {
        String stamp = String.valueOf(System.nanoTime() % 1000000);
        List<Map<String, Object>> teams = new ArrayList<>();
        Map<String, Object> team = new HashMap<>();
        team.put("id", "T" + stamp);
        team.put("name", "木工班" + stamp);
        teams.add(team);
        record("authority/dept/getDeptTeamList", "id", "D" + stamp, "name", "木工部" + stamp, "projId", "P1",
                "lmTeamList", teams);
        record("authority/dept/getTeamLeader", "id", "L" + stamp, "name", "王班长" + stamp, "teamId", "T" + stamp,
                "projId", "P1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.PERMISSIONS_OF_FILE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the viewer's backups go there

        FragmentActivity main = HomeProfileJobsTest.loggedIn(R.id.rb_workstation);
        ProgramStartTest.waitFor(() -> HomeProfileJobsTest.texts(main).contains("安全巡检"));
        HomeProfileJobsTest.tap(main.getWindow().getDecorView(), "安全巡检");
        Activity list = HomeProfileJobsTest.next(main, SafeInspectionListActivity.class);
        click(list, R.id.tv_right);
        Activity create = HomeProfileJobsTest.next(list, CreateInspectionActivity.class);

        click(create, R.id.layout_check_type);
        Activity types = HomeProfileJobsTest.next(create, SelectListActivity.class);
        ProgramStartTest.waitFor(() -> HomeProfileJobsTest.texts(types).contains("安全检查"));
        HomeProfileJobsTest.tap(types.getWindow().getDecorView(), "安全检查");
        if (!types.isFinishing()) {
            HomeProfileJobsTest.tap(types.getWindow().getDecorView(), "完成");
        }
        result(create, types);
        ((EditText) create.findViewById(R.id.et_inspection_title)).setText("脚手架巡检" + stamp);
        click(create, R.id.tv_add_check_item);
        first(dialog(), EditText.class).setText("扣件");
        dialog().findViewById(R.id.tv_dialog_ok).performClick();
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        click(create, R.id.iv_inspection_check_edit);
        dialog().findViewById(R.id.rb_check_pass).performClick();
        dialog().findViewById(R.id.tv_dialog_ok).performClick();

        click(create, R.id.iv_should_reflection);
        ProgramStartTest.waitFor(() -> create.findViewById(R.id.layout_publish).getVisibility() == View.VISIBLE);
        click(create, R.id.layout_reflect_group);
        NumberPicker depts = first(dialog(), NumberPicker.class);
        int index = java.util.Arrays.asList(depts.getDisplayedValues()).indexOf("木工部" + stamp);
        depts.setValue(index);
        shadowOf(depts).getOnValueChangeListener().onValueChange(depts, 0, index);
        HomeProfileJobsTest.tap(dialog(), "确定");
        ProgramStartTest.waitFor(() -> ("王班长" + stamp).equals(
                ((TextView) create.findViewById(R.id.tv_reflect_person)).getText().toString()));
        ((EditText) create.findViewById(R.id.et_reflect_title)).setText("整改" + stamp);
        click(create, R.id.layout_reflect_deadline);
        HomeProfileJobsTest.tap(dialog(), "确定");
        click(create, R.id.layout_publish_by_sign);
        HomeProfileJobsTest.tap(dialog(), "确定");

        ProgramStartTest.waitFor(() -> {
            Intent next = shadowOf(create).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(ViewerActivity.class.getName());
        });
        Map<String, Object> inspection = server.records("/inspect/inspection/insert").get(
                server.records("/inspect/inspection/insert").size() - 1);
        assertEquals("脚手架巡检" + stamp, inspection.get("checkTitle"));
        Activity viewer = HomeProfileJobsTest.next(create, ViewerActivity.class);
        String document = viewer.getIntent().getStringExtra(ViewerActivity.EXTRA_PATH);
        GridView toolbar = first(viewer.getWindow().getDecorView(), GridView.class);
        toolbar.performItemClick(toolbar.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();

        Activity hand = HomeProfileJobsTest.next(viewer, HandNoteActivity.class);
        stroke(hand.findViewById(com.quaralia.frame_zjoa.R.id.handtextinputview));
        hand.findViewById(com.quaralia.frame_zjoa.R.id.azt_annot_ok).performClick();
        shadowOf(viewer).receiveResult(shadowOf(viewer).getNextStartedActivityForResult().intent,
                shadowOf(hand).getResultCode(), shadowOf(hand).getResultIntent());
        ShadowLooper.idleMainLooper();

        ProgramStartTest.waitFor(() -> create.isFinishing());
        assertTrue(new File(document + ".stamp1.png").length() > 0);
        Map<String, Object> upload = null;
        for (Map<String, Object> r : server.records("/security/securityPatrol/uploadSignaPdf")) {
            upload = inspection.get("id").equals(r.get("noticeId")) ? r : upload;
        }
        assertNotNull("the signed notice was uploaded", upload);
        assertEquals(String.valueOf(new File(document).length()), upload.get("fileSize"));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void cancelledOrEmptyHandNoteAnswersWithoutImageAndTextModeCloses() throws Exception {
        for (String mode : new String[]{"1", "2"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandNoteActivity.class)
                    .putExtra("isIdeaOrWriteSign", mode);
            org.robolectric.android.controller.ActivityController<HandNoteActivity> controller =
                    Robolectric.buildActivity(HandNoteActivity.class, intent).setup();
            HandNoteActivity hand = controller.get();
            if (mode.equals("2")) {
                hand.findViewById(com.quaralia.frame_zjoa.R.id.azt_annot_ok).performClick();
                assertFalse("nothing drawn: it stays open", hand.isFinishing());
            }
            hand.findViewById(com.quaralia.frame_zjoa.R.id.azt_annot_delet).performClick();
            assertTrue(hand.isFinishing());
            assertEquals(3, shadowOf(hand).getResultCode());
            assertNull(shadowOf(hand).getResultIntent().getByteArrayExtra("handWrittenData"));
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void signaturePadGivesTheSignatureAsImageBytes() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AZTPDFControlSDK.getHandwrittenImage(caller, 7, 100);
        Activity pad = HomeProfileJobsTest.next(caller, WriteSignature.class);
        click(pad, com.quaralia.frame_zjoa.R.id.signature_completeButton);
        ProgramStartTest.waitFor(() -> "没有签名，请签名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pad.isFinishing());

        click(pad, com.quaralia.frame_zjoa.R.id.signature_color_2);
        stroke(pad.findViewById(com.quaralia.frame_zjoa.R.id.signature_pad));
        click(pad, com.quaralia.frame_zjoa.R.id.signature_completeButton);
        ProgramStartTest.waitFor(pad::isFinishing);
        assertEquals(7, shadowOf(pad).getResultCode());
        assertTrue(shadowOf(pad).getResultIntent().getByteArrayExtra("handWrittenData").length > 0);
    }

    @Test
    public void pkcs7SignsAndVerifiesAndRejectsTamperedData() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        X509Cert[] certs = {selfSigned(keys)};
        byte[] data = "整改通知书".getBytes("UTF-8");
        Mechanism sha256 = new Mechanism("SHA256");
        JKey key = new JKey(keys.getPrivate());

        PKCS7SignedData attached = new PKCS7SignedData(new Session());
        byte[] signed = attached.generateSignedDataContent(
                attached.generateSignedData(true, PKCS7SignedData.DATA, data, sha256, key, certs, null));
        PKCS7SignedData reader = new PKCS7SignedData(new Session());
        reader.loadDer(signed);
        assertArrayEquals(data, reader.getContent());
        assertTrue(reader.verifyP7SignedData());
        assertEquals(certs[0].getSerialNumber(), reader.getSignerCerts()[0].getSerialNumber());

        byte[] detached = attached.generateSignedDataContent(
                attached.generateSignedData(false, PKCS7SignedData.DATA, data, sha256, key, certs, null));
        PKCS7SignedData check = new PKCS7SignedData(new Session());
        check.loadDer(detached);
        assertTrue(check.verifyP7SignedData(data));
        byte[] tampered = data.clone();
        tampered[0] ^= 1;
        boolean verified;
        try {
            verified = check.verifyP7SignedData(tampered);
        } catch (PKIException e) {
            verified = false;
        }
        assertFalse("tampered data must not verify", verified);
    }

    private static X509Cert selfSigned(KeyPair keys) throws Exception {
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption,
                org.bouncycastle.asn1.DERNull.INSTANCE);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        X500Name name = new X500Name("CN=签章测试");
        tbs.setSerialNumber(new ASN1Integer(BigInteger.valueOf(4711)));
        tbs.setIssuer(name);
        tbs.setSubject(name);
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 60000)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 86400000L)));
        tbs.setSignature(algorithm);
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.getPublic().getEncoded()));
        byte[] body = tbs.generateTBSCertificate().getEncoded();
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(body);
        ASN1EncodableVector cert = new ASN1EncodableVector();
        cert.add(tbs.generateTBSCertificate());
        cert.add(algorithm);
        cert.add(new DERBitString(signer.sign()));
        return new X509Cert(new DERSequence(cert).getEncoded());
    }

    @Test
    public void fingerprintWithoutReaderReportsTheDeviceError() throws Exception {
        List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AHDFpUtil(true, new android.widget.ImageView(activity), new TextView(activity), handler).getFpImage();
        ProgramStartTest.waitFor(() -> !messages.isEmpty());
        assertEquals(0, messages.get(0).what);
        assertEquals(LibFp.NO_DEVICE, messages.get(0).arg1);
    }

    @Test
    public void electronicSignatureCountAnswersNotBought() throws Exception {
        FragmentActivity main = HomeProfileJobsTest.loggedIn(R.id.rb_mine);
        ProgramStartTest.waitFor(() -> HomeProfileJobsTest.texts(main).contains("电子签名设置"));
        HomeProfileJobsTest.tap(main.getWindow().getDecorView(), "电子签名设置");
        Activity settings = HomeProfileJobsTest.next(main, ElectroSignActivity.class);
        ProgramStartTest.waitFor(() -> HomeProfileJobsTest.texts(settings).contains("未购买"));
        assertEquals(View.GONE, settings.findViewById(R.id.tv_right).getVisibility());
    }
}
