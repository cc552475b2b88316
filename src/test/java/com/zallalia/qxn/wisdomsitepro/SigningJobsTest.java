/*
 * Drives the app's signing flows under Robolectric and checks what they leave behind: records on
 * the test server, files on the mounted external storage, activity results and callback answers.
 * One end-to-end test walks from the workstation tile through the inspection form, the PDF viewer
 * and the hand-note pad to the upload of the signed notice. Other tests call the PDF SDK against
 * the viewer, the hand-note and signature pads, file backups, PKCS#7 signing with self-signed
 * certificates and the fingerprint reader directly. Each activity started by another is picked up
 * from the starter's shadow, and its result is handed back by the test itself.
 */
package com.zallalia.qxn.wisdomsitepro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dratetro.azt.handnote.HandNoteActivity;
import com.dratetro.azt.handnote.HandNoteSettings;
import com.dratetro.azt.handnote.HandTextView;
import com.dratetro.azt.handnote.OverlayInputView;
import com.dratetro.azt.handnote.PaintSizeActivity;
import com.dratetro.systemGetApp.GetAPPActivity;
import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.bean.AztReaderBeans;
import com.fenmevo.bean.AztReaderUiBean;
import com.fenmevo.bean.BatchValidationBean;
import com.fenmevo.functioninterface.GetAztAnnotImageResult;
import com.fenmevo.functioninterface.GetAztBatchValidationResult;
import com.fenmevo.functioninterface.GetAztSavePDFfile;
import com.fenmevo.functioninterface.GetAztSignatureResult;
import com.fenmevo.functioninterface.GetOpenPDFResult;
import com.fenmevo.functioninterface.GetShowDialogResult;
import com.fenmevo.tool.AztFileUtils;
import com.google.gson.Gson;
import com.lorvatix.util.ini.MACAddressUtil;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The signing jobs: an inspection notice signed by hand in the PDF viewer from the workstation's
 * 安全巡检 tile, the signature pad, PKCS#7 signing, the fingerprint reader and the e-signature count
 * in the profile tab, against the backend stand-in and the viewer stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SigningJobsTest extends TestSupport {

    /** Draws one stroke across the middle of the view. */
    private static void stroke(View view) {
        // Presses at x 20, makes ten moves from x 30 to 120 in steps of 10 with y drifting down by
        // x/10, and lifts at (120, y + 12), all timed from one base time. This gives the pad a
        // real line rather than a single dot.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int x = 30; x <= 120; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y + x / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 130, MotionEvent.ACTION_UP, 120, y + 12, 0));
    }

    /**
     * Builds a map from alternating keys and values and appends it to the server's record list for
     * the path. The map is returned so that a test can read it or change it later.
     */
    private static Map<String, Object> record(String path, Object... keysAndValues) {
        Map<String, Object> r = map(keysAndValues);
        server.records(path).add(r);
        return r;
    }

    @Test
    public void inspectionNoticeIsSignedByHandInTheViewerAndUploaded() throws Exception {
        // The remainder keeps the suffix at six digits or fewer; for example, a nanoTime of
        // 123456789012 gives "789012". Every name built from it differs between runs, so the
        // department, team and title matched below cannot be confused with records left by other
        // tests.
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
        // Grants the file permissions and mounts storage before the flow starts, because the
        // viewer writes its backup copy to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.PERMISSIONS_OF_FILE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the viewer's backups go there

        FragmentActivity main = loggedIn(R.id.rb_workstation);
        waitFor(() -> texts(main).contains("安全巡检"));
        tap(main, "安全巡检");
        Activity list = next(main, SafeInspectionListActivity.class);
        click(list, R.id.tv_right);
        Activity create = next(list, CreateInspectionActivity.class);

        click(create, R.id.layout_check_type);
        Activity types = next(create, SelectListActivity.class);
        waitFor(() -> texts(types).contains("安全检查"));
        tap(types, "安全检查");
        // The type list may already close itself after the tap, so "完成" is tapped only while the
        // list is still open.
        if (!types.isFinishing()) {
            tap(types, "完成");
        }
        result(create, types);
        // the default template's name and items, when they come, replace the title and the items
        // typed before; the teams' reply builds the picker of the group row
        TestBackend.drain();
        // a default template that other tests set up gives items of its own: they are removed, so
        // that the one item checked below is the notice's only item
        RecyclerView items = create.findViewById(R.id.rv_check_list);
        // Deletes the first item repeatedly, capped at ten taps so that an adapter that never
        // empties cannot loop forever. The assertion below then fails plainly instead.
        for (int i = 0; i < 10 && items.getAdapter().getItemCount() > 0; i++) {
            click(create, R.id.iv_inspection_check_delete);
        }
        assertEquals(0, items.getAdapter().getItemCount());
        type(create, R.id.et_inspection_title, "脚手架巡检" + stamp);
        click(create, R.id.tv_add_check_item);
        // The add-item dialog holds a single text field for the item's name; the edit dialog
        // opened next marks that item as passed.
        first(dialog(), EditText.class).setText("扣件");
        tap(dialog().findViewById(R.id.tv_dialog_ok));
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        click(create, R.id.iv_inspection_check_edit);
        tap(dialog().findViewById(R.id.rb_check_pass));
        tap(dialog().findViewById(R.id.tv_dialog_ok));

        click(create, R.id.iv_should_reflection);
        waitFor(() -> create.findViewById(R.id.layout_publish).getVisibility() == View.VISIBLE);
        click(create, R.id.layout_reflect_group);
        NumberPicker depts = first(dialog(), NumberPicker.class);
        // Looks up the department by its displayed name, which carries the stamp.
        // NumberPicker.setValue does not notify its listener, so the listener is called by hand to
        // let the form load that department's team leader.
        int index = java.util.Arrays.asList(depts.getDisplayedValues()).indexOf("木工部" + stamp);
        depts.setValue(index);
        shadowOf(depts).getOnValueChangeListener().onValueChange(depts, 0, index);
        tap(dialog(), "确定");
        waitFor(() -> ("王班长" + stamp).equals(
                ((TextView) create.findViewById(R.id.tv_reflect_person)).getText().toString()));
        type(create, R.id.et_reflect_title, "整改" + stamp);
        click(create, R.id.layout_reflect_deadline);
        // Confirms the deadline dialog with whatever date it already shows.
        tap(dialog(), "确定");
        click(create, R.id.layout_publish_by_sign);
        tap(dialog(), "确定");

        // Publishing by signature first inserts the inspection and then starts the viewer, so the
        // test waits for the viewer's start before it reads the insert record.
        waitFor(() -> {
            Intent next = shadowOf(create).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(ViewerActivity.class.getName());
        });
        // Takes the latest insert record, which belongs to this run because its title carries the
        // stamp.
        Map<String, Object> inspection = server.records("/inspect/inspection/insert").get(
                server.records("/inspect/inspection/insert").size() - 1);
        assertEquals("脚手架巡检" + stamp, inspection.get("checkTitle"));
        Activity viewer = next(create, ViewerActivity.class);
        // The viewer opens the path it is given in EXTRA_PATH; the signed file and its stamp image
        // are checked at that path later.
        String document = viewer.getIntent().getStringExtra(ViewerActivity.EXTRA_PATH);
        GridView toolbar = first(root(viewer), GridView.class);
        // The first toolbar cell opens the hand-note pad from the viewer.
        toolbar.performItemClick(toolbar.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();

        Activity hand = next(viewer, HandNoteActivity.class);
        stroke(hand.findViewById(com.quaralia.frame_zjoa.R.id.handtextinputview));
        tap(hand.findViewById(com.quaralia.frame_zjoa.R.id.azt_annot_ok));
        // Robolectric does not deliver activity results by itself, so the pad's result code and
        // intent are passed to the viewer as the answer to the request it started.
        shadowOf(viewer).receiveResult(shadowOf(viewer).getNextStartedActivityForResult().intent,
                shadowOf(hand).getResultCode(), shadowOf(hand).getResultIntent());
        ShadowLooper.idleMainLooper();

        waitFor(() -> create.isFinishing());
        // The hand-drawn stamp is saved as an image next to the document, with ".stamp1.png" added
        // to the document's path.
        assertTrue(new File(document + ".stamp1.png").length() > 0);
        Map<String, Object> upload = null;
        // Scans every upload and keeps the last one whose noticeId equals the inserted
        // inspection's id, so earlier uploads from other runs are skipped.
        for (Map<String, Object> r : server.records("/security/securityPatrol/uploadSignaPdf")) {
            upload = inspection.get("id").equals(r.get("noticeId")) ? r : upload;
        }
        assertNotNull("the signed notice was uploaded", upload);
        // The upload reports the file size as a decimal string, which must equal the length of the
        // signed document on disk.
        assertEquals(String.valueOf(new File(document).length()), upload.get("fileSize"));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void cancelledOrEmptyHandNoteAnswersWithoutImageAndTextModeCloses() throws Exception {
        // Runs the same cancel check in modes "1" and "2". Only mode "2" also checks that tapping
        // OK on an empty pad leaves it open.
        for (String mode : new String[]{"1", "2"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandNoteActivity.class)
                    .putExtra("isIdeaOrWriteSign", mode);
            org.robolectric.android.controller.ActivityController<HandNoteActivity> controller =
                    Robolectric.buildActivity(HandNoteActivity.class, intent).setup();
            HandNoteActivity hand = controller.get();
            if (mode.equals("2")) {
                tap(hand.findViewById(com.quaralia.frame_zjoa.R.id.azt_annot_ok));
                assertFalse("nothing drawn: it stays open", hand.isFinishing());
            }
            tap(hand.findViewById(com.quaralia.frame_zjoa.R.id.azt_annot_delet));
            assertTrue(hand.isFinishing());
            // Cancelling ends with result code 3 and a result intent that carries no image under
            // "handWrittenData".
            assertEquals(3, shadowOf(hand).getResultCode());
            assertNull(shadowOf(hand).getResultIntent().getByteArrayExtra("handWrittenData"));
            // Tears the activity down before the next mode builds a new one.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void signaturePadGivesTheSignatureAsImageBytes() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The 7 comes back as the pad's result code, as asserted below.
        AZTPDFControlSDK.getHandwrittenImage(caller, 7, 100);
        Activity pad = next(caller, WriteSignature.class);
        click(pad, com.quaralia.frame_zjoa.R.id.signature_completeButton);
        // Completing an empty pad only shows the "没有签名，请签名" toast and keeps the pad open.
        waitFor(() -> "没有签名，请签名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pad.isFinishing());

        click(pad, com.quaralia.frame_zjoa.R.id.signature_function_show_btn); // the colours sit in the bar it opens
        click(pad, com.quaralia.frame_zjoa.R.id.signature_color_2);
        stroke(pad.findViewById(com.quaralia.frame_zjoa.R.id.signature_pad));
        click(pad, com.quaralia.frame_zjoa.R.id.signature_completeButton);
        waitFor(pad::isFinishing);
        // After a stroke in the second colour, completing the pad finishes it with the requested
        // code and a non-empty image under "handWrittenData".
        assertEquals(7, shadowOf(pad).getResultCode());
        assertTrue(shadowOf(pad).getResultIntent().getByteArrayExtra("handWrittenData").length > 0);
    }

    @Test
    public void pkcs7SignsAndVerifiesAndRejectsTamperedData() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // Generates a 1024-bit RSA key pair. The certificate is built from it with serial 4711,
        // and the signer certificate is later recognised by that serial.
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        X509Cert[] certs = {selfSigned(keys, 4711)};
        byte[] data = "整改通知书".getBytes("UTF-8");
        Mechanism sha256 = new Mechanism("SHA256");
        JKey key = new JKey(keys.getPrivate());

        PKCS7SignedData attached = new PKCS7SignedData(new Session());
        // Passing true embeds the data in the signed message, so the reader can return the content
        // and verify without being given the data.
        byte[] signed = attached.generateSignedDataContent(
                attached.generateSignedData(true, PKCS7SignedData.DATA, data, sha256, key, certs, null));
        PKCS7SignedData reader = new PKCS7SignedData(new Session());
        reader.loadDer(signed);
        assertArrayEquals(data, reader.getContent());
        assertTrue(reader.verifyP7SignedData());
        assertEquals(certs[0].getSerialNumber(), reader.getSignerCerts()[0].getSerialNumber());

        // Passing false leaves the data out, so verifying needs the original bytes as an argument.
        byte[] detached = attached.generateSignedDataContent(
                attached.generateSignedData(false, PKCS7SignedData.DATA, data, sha256, key, certs, null));
        PKCS7SignedData check = new PKCS7SignedData(new Session());
        check.loadDer(detached);
        assertTrue(check.verifyP7SignedData(data));
        byte[] tampered = data.clone();
        // Flips the lowest bit of the first byte. A rejection may come as a false result or as a
        // PKIException, and both count as not verified.
        tampered[0] ^= 1;
        boolean verified;
        try {
            verified = check.verifyP7SignedData(tampered);
        } catch (PKIException e) {
            verified = false;
        }
        assertFalse("tampered data must not verify", verified);
    }

    private static X509Cert selfSigned(KeyPair keys, long serial) throws Exception {
        // Uses sha256WithRSAEncryption with NULL parameters both in the TBS body and as the outer
        // algorithm, and the body is signed with SHA256withRSA to match.
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption,
                org.bouncycastle.asn1.DERNull.INSTANCE);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        // Issuer and subject are the same name, which makes the certificate self-signed.
        X500Name name = new X500Name("CN=签章测试");
        tbs.setSerialNumber(new ASN1Integer(BigInteger.valueOf(serial)));
        tbs.setIssuer(name);
        tbs.setSubject(name);
        // Valid from one minute in the past, so clock drift cannot make the certificate not yet
        // valid, until 86400000 ms (24 hours) from now.
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 60000)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 86400000L)));
        tbs.setSignature(algorithm);
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.getPublic().getEncoded()));
        byte[] body = tbs.generateTBSCertificate().getEncoded();
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(body);
        // Assembles the X.509 certificate as a SEQUENCE of the TBS body, the signature algorithm
        // and the signature as a BIT STRING.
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
                // Stores a copy because the looper recycles the original message once
                // handleMessage returns.
                messages.add(Message.obtain(msg));
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gives the reader throwaway views on the activity and the recording handler, which is the
        // only way its messages reach the test.
        AHDFpUtil reader = new AHDFpUtil(true, new android.widget.ImageView(activity), new TextView(activity), handler);
        reader.inputFpEnrol();
        reader.inputFpMatch();
        // Pauses so that the empty-list check is not made before anything could have been posted,
        // then drains the main looper.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue("enrol and match end at the template count without a message", messages.isEmpty());
        reader.getFpImage();
        waitFor(() -> !messages.isEmpty());
        // Without a reader, the image request posts a message with what 0 and arg1
        // LibFp.NO_DEVICE.
        assertEquals(0, messages.get(0).what);
        assertEquals(LibFp.NO_DEVICE, messages.get(0).arg1);
    }

    @Test
    public void electronicSignatureCountAnswersNotBought() throws Exception {
        FragmentActivity main = loggedIn(R.id.rb_mine);
        waitFor(() -> texts(main).contains("电子签名设置"));
        tap(main, "电子签名设置");
        Activity settings = next(main, ElectroSignActivity.class);
        // A count that has not been bought shows "未购买", and the right-hand action in the title bar
        // stays hidden.
        waitFor(() -> texts(settings).contains("未购买"));
        assertEquals(View.GONE, settings.findViewById(R.id.tv_right).getVisibility());
    }

    /** A document on the mounted external storage. */
    private static File document(String name) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The nanoTime prefix keeps two documents with the same name apart. The content starts
        // with the PDF header and ends with the name, so each file's bytes differ.
        File file = new File(Environment.getExternalStorageDirectory(), "BlueCollar/" + System.nanoTime() + name);
        assertTrue(AztFileUtils.writeFile(file.getPath(), ("%PDF-1.4 " + name).getBytes("UTF-8")));
        return file;
    }

    /** Opens the document in the viewer stand-in through the SDK. */
    private static ViewerActivity open(Activity caller, File pdf, GetOpenPDFResult result) throws Exception {
        // The second argument is passed as an empty string in every call in this class.
        AZTPDFSignSDK.openDoc(caller, pdf.getPath(), "", result);
        // Waits until the SDK has started an activity, since openDoc reports through the callback
        // and may not start the viewer at once.
        waitFor(() -> shadowOf(caller).peekNextStartedActivity() != null);
        return next(caller, ViewerActivity.class);
    }

    /** Records the viewer's answers as "ok:text", "error:text" or "dialog:choice". */
    private static class Answers implements GetAztSignatureResult, GetAztBatchValidationResult,
            GetAztAnnotImageResult, GetAztSavePDFfile, GetShowDialogResult {
        final List<String> got = new ArrayList<>();

        /**
         * The same onSuccess and onErro methods serve all five callback interfaces, so every
         * answer lands in one ordered list.
         */
        public void onSuccess(String text) {
            got.add("ok:" + text);
        }

        public void onErro(String text) {
            got.add("error:" + text);
        }

        public void onDialogClick(boolean choice) {
            got.add("dialog:" + choice);
        }

        String last() {
            // Drains the main looper first so that answers posted to it arrive before the latest
            // one is read.
            ShadowLooper.idleMainLooper();
            return got.isEmpty() ? null : got.get(got.size() - 1);
        }
    }

    @Test
    public void openDocBacksUpTheFileByTimeAndOpensItWithToolbarWhoseTapsArrive() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        File pdf = document("合同.pdf");
        List<String> opened = new ArrayList<>();
        GetOpenPDFResult result = (ok, text) -> opened.add(ok + ":" + text);
        // A blank path and a missing file are each refused through the callback with their own
        // text, and neither one starts an activity.
        AZTPDFSignSDK.openDoc(caller, " ", "", result);
        AZTPDFSignSDK.openDoc(caller, pdf.getPath() + ".missing", "", result);
        assertEquals(Arrays.asList("false:pdf路径为空", "false:找不到此PDF文件"), opened);
        assertNull(shadowOf(caller).peekNextStartedActivity());

        List<AztReaderUiBean> buttons = new ArrayList<>();
        for (String text : new String[]{"签章", "手写签名"}) {
            AztReaderUiBean button = new AztReaderUiBean();
            button.setFunctionImg(R.drawable.azt_write);
            button.setFunctionTxt(text);
            buttons.add(button);
        }
        AztReaderBeans beans = new AztReaderBeans();
        beans.setUiBeans(buttons);
        // Shows both buttons on the toolbar.
        beans.setShowNumber(2);
        AZTPDFSignSDK.setToolbarButtons(beans);
        AZTPDFSignSDK.AztAnySignBroadcastReceiver receiver = AZTPDFSignSDK.registerSignCallback(caller);
        List<String> taps = new ArrayList<>();
        AZTPDFSignSDK.getEvent((type, index, text) -> taps.add(type + "/" + index + "/" + text));
        ViewerActivity viewer = open(caller, pdf, result);

        // Opening succeeds with true and an empty text, which is the third answer after the two
        // refusals.
        assertEquals("true:", opened.get(2));
        File backup = new File(viewer.getIntent().getStringExtra(ViewerActivity.EXTRA_PATH));
        // The viewer is given the backup copy, not the original. The copy keeps the file name and
        // sits in a folder whose name is four digits followed by five "_" and two-digit groups.
        assertEquals(AztFileUtils.backupFilePath, backup.getPath());
        assertEquals(pdf.getName(), backup.getName());
        assertTrue(backup.getParentFile().getName().matches("\\d{4}(_\\d\\d){5}"));
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(backup.toPath()));
        GridView toolbar = first(root(viewer), GridView.class);
        assertTrue(texts(viewer).contains("签章, 手写签名"));
        // Tapping the second cell sends the event as type 1, index 1 and the button's text.
        toolbar.performItemClick(toolbar.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("1/1/手写签名"), taps);
        // Unregisters the receiver that registerSignCallback returned, so it does not outlive this
        // caller.
        AZTPDFSignSDK.signCallbackDestory(caller, receiver);
    }

    @Test
    public void viewerStampsSealAndAnnotationVerifiesTheSignaturesAndSaves() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AZTPDFSignSDK.registerSignCallback(caller);
        ViewerActivity viewer = open(caller, document("通知书.pdf"), (ok, text) -> { });
        String path = viewer.getIntent().getStringExtra(ViewerActivity.EXTRA_PATH);
        Answers answers = new Answers();
        AZTPDFSignSDK.batchValidation(caller, answers);
        // Validation of a document with no signature yet answers with an error.
        assertEquals("error:文档中没有签名", answers.last());
        AZTPDFSignSDK.signature(caller, "张三", "同意", "工地", "", "", "", "", "", 80, 80, "", 1, null, answers);
        // A signature call with a null seal image is refused before anything is stamped; the same
        // call with seal bytes succeeds and answers with the document's path.
        assertEquals("error:没有印章图片", answers.last());
        byte[] seal = "印章".getBytes("UTF-8");
        AZTPDFSignSDK.signature(caller, "张三", "同意", "工地", "", "", "", "", "", 80, 80, "", 1, seal, answers);
        assertEquals("ok:" + path, answers.last());

        AZTPDFSignSDK.batchValidation(caller, answers);
        // substring(3) drops the "ok:" prefix, and the rest is the validation result as JSON.
        BatchValidationBean verified = new Gson().fromJson(answers.last().substring(3), BatchValidationBean.class);
        assertEquals("有效", verified.getDOCSTATUS());
        // DOCSIGNINFO names the stamp file in the document's folder. That file holds the seal
        // bytes exactly, and changing it turns the status from "有效" to "无效".
        File stamp = new File(new File(path).getParent(), verified.getDOCSIGNINFO());
        assertArrayEquals(seal, Files.readAllBytes(stamp.toPath()));
        AztFileUtils.writeFile(stamp.getPath(), "改过".getBytes("UTF-8"));
        AZTPDFSignSDK.batchValidation(caller, answers);
        assertEquals("无效", new Gson().fromJson(answers.last().substring(3), BatchValidationBean.class).getDOCSTATUS());

        // A notation opens the hand-note pad from the viewer. The pad finishes with result code
        // 13, and the test then forwards that result to the viewer.
        AZTPDFSignSDK.notation(caller, 1, "李四", answers);
        ShadowLooper.idleMainLooper();
        Activity hand = next(viewer, HandNoteActivity.class);
        stroke(hand.findViewById(com.quaralia.frame_zjoa.R.id.handtextinputview));
        tap(hand.findViewById(com.quaralia.frame_zjoa.R.id.azt_annot_ok));
        assertEquals(13, shadowOf(hand).getResultCode());
        shadowOf(viewer).receiveResult(shadowOf(viewer).getNextStartedActivityForResult().intent,
                shadowOf(hand).getResultCode(), shadowOf(hand).getResultIntent());
        assertEquals("ok:" + path, answers.last());

        // Saving answers with the same path, so the viewer keeps working on the backup copy.
        AZTPDFSignSDK.saveDoc(caller, answers);
        assertEquals("ok:" + path, answers.last());
    }

    @Test
    public void viewerShowsMessageAndWaitingDialogNotesRightsAndDeletableSignerAndCloses() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AZTPDFSignSDK.registerSignCallback(caller);
        ViewerActivity viewer = open(caller, document("日志.pdf"), (ok, text) -> { });
        Answers answers = new Answers();
        AZTPDFSignSDK.showMessage(caller, "提示", "确认签署？", answers);
        ShadowLooper.idleMainLooper();
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认签署？", shadowOf(message).getMessage().toString());
        // The negative button answers false through onDialogClick.
        tap(message.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("dialog:false", answers.last());

        // true shows the waiting dialog and false hides it; each call is posted, so the looper is
        // drained before checking.
        AZTPDFSignSDK.showWaitingDialog(caller, true);
        ShadowLooper.idleMainLooper();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        AZTPDFSignSDK.showWaitingDialog(caller, false);
        ShadowLooper.idleMainLooper();
        assertFalse(waiting.isShowing());

        // Both settings appear as text in the viewer, which is how the test sees that they
        // arrived.
        AZTPDFSignSDK.setEditNotationPermissions(caller, 2, "李四");
        ShadowLooper.idleMainLooper();
        assertTrue(texts(viewer).contains("标注权限：类别 2，作者 李四"));
        AZTPDFSignSDK.setDeleSignatureSigner(caller, "王五");
        ShadowLooper.idleMainLooper();
        assertTrue(texts(viewer).contains("可删除签名的签字人：王五"));
        // Closing through the SDK finishes the viewer.
        AZTPDFSignSDK.closeDoc(caller);
        ShadowLooper.idleMainLooper();
        assertTrue(viewer.isFinishing());
    }

    /** Draws the screen once, as a frame would. */
    private static void frame(Activity activity) {
        View decor = root(activity);
        // Draws the decor view into a bitmap of its own size, which needs the view to be laid out
        // already.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void handNoteWritesTextInLinesWithTheChosenPenAndImageType() throws Exception {
        org.robolectric.android.controller.ActivityController<HandNoteSettings> settingsController =
                Robolectric.buildActivity(HandNoteSettings.class).setup();
        ListView preferences = settingsController.get().getListView();
        ShadowLooper.idleMainLooper();
        // The first preference opens a list of image types, and item 1 selects JPEG, as the image
        // header checked at the end shows.
        preferences.performItemClick(preferences.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        ListView types = ShadowAlertDialog.getLatestAlertDialog().getListView();
        types.performItemClick(null, 1, 1); // JPEG
        ShadowLooper.idleMainLooper();
        settingsController.pause().stop().destroy();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandNoteActivity.class)
                .putExtra("isIdeaOrWriteSign", "1");
        org.robolectric.android.controller.ActivityController<HandNoteActivity> controller =
                Robolectric.buildActivity(HandNoteActivity.class, intent).setup();
        HandNoteActivity hand = controller.get();
        click(hand, com.quaralia.frame_zjoa.R.id.azt_annot_setting);
        Activity size = next(hand, PaintSizeActivity.class);
        TextView width = size.findViewById(com.quaralia.frame_zjoa.R.id.description);
        // The pen width starts at "6". The seek bar then raises it to 10, which is stored under
        // "maxSizeScreen" in the "preferenceTest" preferences.
        assertEquals("6", width.getText().toString().trim());
        ((SeekBar) size.findViewById(com.quaralia.frame_zjoa.R.id.seekBar)).setProgress(10);
        TableRow colours = first(size.findViewById(com.quaralia.frame_zjoa.R.id.color_group), TableRow.class);
        // The second cell of the first colour row is red, #FD0000 on the pad's paint.
        tap(((ViewGroup) colours.getChildAt(1)).getChildAt(0)); // red
        tap(size, "确定");
        result(hand, size);
        OverlayInputView pad = hand.findViewById(com.quaralia.frame_zjoa.R.id.handtextinputview);
        assertEquals(android.graphics.Color.parseColor("#FD0000"), pad.getPaint().getColor());
        assertEquals(10, hand.getSharedPreferences("preferenceTest", 0).getInt("maxSizeScreen", 0));

        // Each piece is drawn near the bottom of the pad. Drawing the frame first gives the views
        // their sizes, and the wait for minX to return to -1 shows that the piece has been handed
        // to the text view.
        for (int piece = 0; piece < 3; piece++) { // the third no longer fits the first line
            frame(hand);
            long t = SystemClock.uptimeMillis();
            float y = pad.getHeight() - 80;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
            for (int x = 30; x <= 120; x += 10) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y + x / 10f, 0));
            }
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 130, MotionEvent.ACTION_UP, 120, y + 12, 0));
            waitFor(() -> pad.minX == -1); // the resting pen hands the piece on
        }
        frame(hand);
        tap(hand.findViewById(com.quaralia.frame_zjoa.R.id.azt_annot_ok));
        // In mode "1", OK returns result code 3 with the written text as an image.
        assertEquals(3, shadowOf(hand).getResultCode());
        byte[] image = shadowOf(hand).getResultIntent().getByteArrayExtra("handWrittenData");
        // 0xFF 0xD8 is the JPEG start-of-image marker, which confirms the type chosen in the
        // settings.
        assertEquals((byte) 0xFF, image[0]);
        assertEquals((byte) 0xD8, image[1]); // JPEG
        Bitmap text = BitmapFactory.decodeByteArray(image, 0, image.length);
        assertEquals(first(root(hand), HandTextView.class).getWidth(), text.getWidth());
        // The image is as wide as the text view and 146 pixels tall, where the factor 2 matches
        // the two lines the three pieces fill.
        assertEquals(10 + 2 * (60 + 8), text.getHeight());
        controller.pause().stop().destroy();
    }

    @Test
    public void backupsAreRestoredAndDeletedAndAMissingOneIsReported() throws Exception {
        File pdf = document("巡检.pdf");
        List<Boolean> backedUp = new ArrayList<>();
        // The backup is reported through the callback, so the test waits for it before reading
        // backupFilePath.
        AztFileUtils.fileOldBackup(pdf.getPath(), backedUp::add);
        waitFor(() -> !backedUp.isEmpty());
        assertEquals(Arrays.asList(true), backedUp);
        File backup = new File(AztFileUtils.backupFilePath);
        byte[] original = Files.readAllBytes(pdf.toPath());
        assertArrayEquals(original, Files.readAllBytes(backup.toPath()));

        AztFileUtils.writeFile(pdf.getPath(), "已签名".getBytes("UTF-8"));
        // Restoring copies the backup over the changed original and returns true.
        assertTrue(AztFileUtils.changeOldFile());
        assertArrayEquals(original, Files.readAllBytes(pdf.toPath()));

        // deletepdfcacheFile removes the folder above the time-named folder, taking every backup
        // with it. After that, restoring returns false and leaves the file as it is.
        File backups = backup.getParentFile().getParentFile();
        AztFileUtils.deletepdfcacheFile();
        assertFalse(backups.exists());
        AztFileUtils.writeFile(pdf.getPath(), "已签名".getBytes("UTF-8"));
        assertFalse("no backup to restore", AztFileUtils.changeOldFile());
        assertEquals("已签名", new String(Files.readAllBytes(pdf.toPath()), "UTF-8"));

        backedUp.clear();
        // Backing up a missing file reports false and creates no backup folder. The pause and the
        // looper drain give the callback time to arrive.
        AztFileUtils.fileOldBackup(pdf.getPath() + ".missing", backedUp::add);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(false), backedUp);
        assertFalse("nothing is written for a missing file", backups.exists());
    }

    @Test
    public void twoDocumentsOpenedAtOnceEachOpenTheirOwnBackup() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        File first = document("甲.pdf");
        File second = document("乙.pdf");
        List<String> opened = new ArrayList<>();
        // Both opens are started before either is waited on, and the callbacks are compared as a
        // set because their order is not fixed.
        AZTPDFSignSDK.openDoc(caller, first.getPath(), "", (ok, text) -> opened.add("甲" + ok));
        AZTPDFSignSDK.openDoc(caller, second.getPath(), "", (ok, text) -> opened.add("乙" + ok));
        waitFor(() -> opened.size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("甲true", "乙true")), new HashSet<>(opened));
        Set<String> shown = new HashSet<>();
        // Drains every started intent and collects the backup file names the viewers were given,
        // one for each document.
        for (Intent viewer; (viewer = shadowOf(caller).getNextStartedActivity()) != null; ) {
            shown.add(new File(viewer.getStringExtra(ViewerActivity.EXTRA_PATH)).getName());
        }
        assertEquals(new HashSet<>(Arrays.asList(first.getName(), second.getName())), shown);
    }

    @Test
    public void sharedDocumentGoesToTheChosenInstalledApp() throws Exception {
        String[][] apps = {{"com.android.email", "邮件"}, {"com.tencent.mobileqq", "QQ"}, {"com.example.notes", "便签"}};
        for (String[] app : apps) {
            PackageInfo info = new PackageInfo();
            info.packageName = app[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = app[0];
            info.applicationInfo.nonLocalizedLabel = app[1];
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            // Every package answers ACTION_SEND for application/pdf, yet only the first two labels
            // are expected in the chooser, and "便签" is not.
            TestBackend.systemActivity(app[0], app[0] + ".Share", IntentFilter.create(Intent.ACTION_SEND, "application/pdf"));
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ViewerActivity viewer = open(caller, document("整改单.pdf"), (ok, text) -> { });
        String path = viewer.getIntent().getStringExtra(ViewerActivity.EXTRA_PATH);
        AZTPDFSignSDK.shareDoc(caller);
        ShadowLooper.idleMainLooper();
        Activity share = next(viewer, GetAPPActivity.class);
        String shown = texts(share);
        assertTrue(shown, shown.contains("邮件") && shown.contains("QQ") && !shown.contains("便签"));

        tap(share, "邮件");
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.android.email", sent.getPackage());
        assertEquals("application/pdf", sent.getType());
        // The shared stream is a file Uri of the viewer's backup path, sent only to the chosen
        // package with the PDF type.
        assertEquals(Uri.fromFile(new File(path)), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void pkcs7SignsWithSignedAttributesOrAHashAndTakesASecondSignature() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair firstKeys = generator.generateKeyPair();
        KeyPair secondKeys = generator.generateKeyPair();
        X509Cert[] firstCerts = {selfSigned(firstKeys, 1)};
        X509Cert[] secondCerts = {selfSigned(secondKeys, 2)};
        JKey first = new JKey(firstKeys.getPrivate());
        byte[] data = "整改回复".getBytes("UTF-8");
        // The tampered text is the original with one character added, so it differs in length as
        // well as in content.
        byte[] tampered = "整改回复！".getBytes("UTF-8");
        Mechanism sha256 = new Mechanism("SHA256");
        PKCS7SignedData signer = new PKCS7SignedData(new Session());

        PKCS7SignedData withMac = new PKCS7SignedData(new Session());
        // Signing with the MAC records the address that MACAddressUtil reports, and the loaded
        // message returns that address from getSignedMAC.
        withMac.loadDer(signer.generateSignedDataContent(signer.generateSignedDataWithMAC(true,
                PKCS7SignedData.DATA, data, sha256, first, firstCerts, null)));
        assertTrue(withMac.verifyP7SignedData());
        assertEquals(MACAddressUtil.getMacAddress(), withMac.getSignedMAC());
        assertFalse(withMac.verifyP7SignedData(tampered));

        // The SHA-1 digest is signed directly with the SHA1 mechanism, and it is verified only
        // against a digest, never against the raw data.
        byte[] hash = MessageDigest.getInstance("SHA-1").digest(data);
        PKCS7SignedData byHash = new PKCS7SignedData(new Session());
        byHash.loadDer(signer.generateSignedDataContent(signer.generateSignedDataByHash(PKCS7SignedData.DATA,
                hash, new Mechanism("SHA1"), first, firstCerts, null)));
        assertTrue(byHash.verifyP7SignedDataByHash(hash));
        assertFalse(byHash.verifyP7SignedDataByHash(MessageDigest.getInstance("SHA-1").digest(tampered)));

        PKCS7SignedData twice = new PKCS7SignedData(new Session());
        twice.loadDer(signer.generateSignedDataContent(
                signer.generateSignedData(true, PKCS7SignedData.DATA, data, sha256, first, firstCerts, null)));
        // reSignSignedData adds a second signer to a message that is already signed, and both
        // certificates are then present.
        byte[] countersigned = twice.reSignSignedData(sha256, new JKey(secondKeys.getPrivate()), secondCerts, null);
        PKCS7SignedData both = new PKCS7SignedData(new Session());
        // load is given the message in Base64, whereas loadDer takes raw DER; either way the
        // message verifies against its embedded content and rejects the tampered text.
        both.load(org.bouncycastle.util.encoders.Base64.encode(both.generateSignedDataContent(countersigned)));
        assertEquals(2, both.getSignerCerts().length);
        assertTrue(both.verifyP7SignedData());
        assertFalse(both.verifyP7SignedData(tampered));
    }
}
