// Part of the backend stand-in: the mobile-law reads that are computed from stored records and from
// what the terminals publish on the MQTT broker (their online/offline state); the events reported.
package backend;

import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class LawStatistics {
    private static final String ORGANIZATION = "/law/organization/getOrganization";
    private static final String DEVICES = "/law/user/insert";
    private static final String EVENTS = "/law/event/insert";

    private LawStatistics() {
    }

    static void register(BackendServer server) {
        // the last state each terminal published on its topic (see the terminal login's topic)
        Map<String, String> published = new ConcurrentHashMap<>();
        server.getBroker().addInterceptHandler(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "law-device-state";
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }

            @Override
            public void onPublish(InterceptPublishMessage msg) {
                published.put(msg.getTopicName(), msg.getPayload().toString(StandardCharsets.UTF_8));
            }
        });
        // no organization: the project has not bought the service
        server.rule(ORGANIZATION, (s, req) -> organization(s, req.get("projId")));
        server.rule("/law/user/list", (s, req) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String keyword = str(req.get("keyword"));
            for (Map<String, Object> device : s.records(DEVICES)) {
                Map<String, Object> org = byId(s.records(ORGANIZATION), device.get("organizationId"));
                if (org != null && str(org.get("id")).equals(str(req.get("organizationId")))
                        && (str(device.get("account")) + str(device.get("name"))).contains(keyword)) {
                    Map<String, Object> row = new LinkedHashMap<>(device);
                    row.remove("password");
                    row.put("organizationName", org.get("name"));
                    out.add(row);
                }
            }
            return out;
        });
        // the project's devices as call-platform terminals: their platform id and published state
        server.rule("/law/realTime/list", (s, req) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Map<String, Object> org = organization(s, req.get("projId"));
            for (Map<String, Object> device : s.records(DEVICES)) {
                if (org != null && str(org.get("id")).equals(str(device.get("organizationId")))) {
                    String state = published.getOrDefault("device/" + device.get("account") + "/onlineState", "");
                    out.add(map("id", String.valueOf(platformId(device)), "name", device.get("name"),
                            "online", state.contains("\"online\"")));
                }
            }
            return out;
        });
        // A reported event: its reporter (who posted it) and time, its attachments as the detail reads them.
        server.rule(EVENTS, (s, req) -> {
            Object id = s.add(EVENTS, req);
            Map<String, Object> event = byId(s.records(EVENTS), id);
            event.putAll(map("owner", map("name", s.caller().get("name")), "createdDate", event.get("createTime")));
            for (Object posted : BackendServer.list(event.get("files"))) {
                Map<String, Object> file = BackendServer.cast(posted);
                file.putAll(map("name", file.get("fileName"), "fileUrl", s.getUrl() + "/file/download?fileId=" + file.get("fileId")));
            }
            return id;
        });
        server.rule("/law/realTime/getVideoInfo", (s, req) -> {
            for (Map<String, Object> device : s.records(DEVICES)) {
                if (String.valueOf(platformId(device)).equals(str(req.get("id")))) {
                    return map("value", s.getUrl() + "/live/" + device.get("account") + ".flv", "e164", device.get("account"));
                }
            }
            return null;
        });
    }

    /** The id the call platform gives an account (as its terminal login answers it). */
    private static int platformId(Map<String, Object> device) {
        return str(device.get("id")).hashCode() & 0x7fffffff;
    }

    private static Map<String, Object> organization(BackendServer s, Object projId) {
        for (Map<String, Object> org : s.records(ORGANIZATION)) {
            if (str(org.get("projId")).equals(str(projId))) {
                return org;
            }
        }
        return null;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> records, Object id) {
        for (Map<String, Object> r : records) {
            if (str(r.get("id")).equals(str(id))) {
                return r;
            }
        }
        return null;
    }

    private static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
