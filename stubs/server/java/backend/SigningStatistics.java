// Part of the backend server stand-in: an inspection published for signing (isSigna 1) gets its
// rectification notice as a PDF made from the stored record, which the app downloads (pdfPath),
// signs in the viewer and uploads under the notice's id (noticeId).
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SigningStatistics {

    private SigningStatistics() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        server.rule("/inspect/inspection/insert", (s, req) -> {
            Map<String, Object> r = (Map<String, Object>) s.add("/inspect/inspection/insert", req);
            if ("1".equals(String.valueOf(req.get("isSigna")))) {
                r.put("noticeId", r.get("id"));
                r.put("pdfPath", s.putFile(notice("Notice " + r.get("id") + " " + r.get("checkTime"))));
            }
            return r;
        });
    }

    /** A one-page PDF that shows the line (ASCII) in Helvetica. */
    static byte[] notice(String line) {
        String text = line.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        write(out, "xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            write(out, String.format("%010d 00000 n \n", offset));
        }
        write(out, "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
