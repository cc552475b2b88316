// Part of the backend stand-in: the safe-behaviour star's read-only answers (the current campaign,
// a campaign's statistics, dynamics, ranking, team and trend, points, and hazard reports as the
// lists and details show them), computed from the stored campaigns, reports, hazard options and users.
package backend;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.byId;
import static backend.BackendServer.cast;
import static backend.BackendServer.list;
import static backend.BackendServer.map;
import static backend.BackendServer.str;

final class SafetyStatistics {
    private static final String ACTION = "/security/securityAction/dataGrid";
    private static final String REPORT = "/security/securityActionReport/dataGrid";
    private static final String STOCK = "/security/securityStock/";
    private static final String STATS = "/security/securityActionStatistics/";
    /** A campaign's points field per hazard level (the level option's value). */
    private static final Map<String, String> POINTS = new HashMap<>();

    static {
        POINTS.put("一般隐患", "generalHiddenDanger");
        POINTS.put("较大隐患", "biggerHiddenDanger");
        POINTS.put("重大隐患", "majorHiddenDanger");
    }

    private SafetyStatistics() {
    }

    static void register(BackendServer server) {
        server.rule(ACTION, (s, req) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String today = LocalDate.now().toString();
            long status = num(req.get("actionStatus"));
            for (Map<String, Object> c : s.matching(ACTION, map("projId", req.get("projId"), "name", req.get("name")))) {
                Map<String, Object> v = new LinkedHashMap<>(c);
                v.put("actionStatus", today.compareTo(str(c.get("startTime"))) < 0 ? 1 : within(today, c) ? 2 : 3);
                boolean overlaps = str(c.get("endTime")).compareTo(str(req.get("startTime"))) >= 0
                        && (str(req.get("endTime")).isEmpty() || str(c.get("startTime")).compareTo(str(req.get("endTime"))) <= 0);
                if ((status == 0 || status == (int) v.get("actionStatus")) && overlaps) {
                    rows.add(v);
                }
            }
            return page(req, rows);
        });
        server.rule(REPORT, (s, req) -> page(req, filter(s, req)));
        server.rule("/security/securityActionReport/detail", (s, req) ->
                view(s, byId(s.records(REPORT), str(req.get("id"))), str(req.get("userId"))));
        server.rule("/security/securityAction/detail", (s, req) -> {
            Map<String, Object> c = byId(s.records(ACTION), str(req.get("id")));
            Map<String, Object> out = c == null ? new LinkedHashMap<>() : new LinkedHashMap<>(c);
            Map<String, Object> stat = statistics(s, c);
            out.put("accumulatedPoints", stat.get("rewardScore"));
            out.put("numberParticipants", stat.get("partUserCount"));
            out.put("reportHiddenDanger", stat.get("reportCount"));
            out.put("confirmHiddenDanger", stat.get("okReportCount"));
            return out;
        });
        server.rule(STATS + "getNowAction", (s, req) -> {
            Map<String, Object> now = now(s, req);
            return now == null ? null : map("id", now.get("id"), "name", now.get("name"));
        });
        // A report is filed under the project's current campaign.
        server.rule("/security/securityActionReport/insert", (s, req) -> {
            Map<String, Object> now = now(s, req);
            req.put("actionId", now == null ? "" : now.get("id"));
            return s.add("/security/securityActionReport/insert", req);
        });
        server.rule(STATS + "actionStatistics", (s, req) -> statistics(s, byId(s.records(ACTION), str(req.get("actionId")))));
        server.rule(STATS + "getNewActionReport", (s, req) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : reports(s, byId(s.records(ACTION), str(req.get("actionId"))))) {
                Map<String, Object> v = view(s, r, "");
                out.add(0, map("type", (int) num(v.get("verifyStatus")) == 1 ? 1 : 2, "actionId", v.get("actionId"),
                        "content", v.get("content"), "reportTime", v.get("reportTime"),
                        "verifyUserName", v.get("verifyUserName"), "user", person(s, "id", r.get("createUserId"))));
            }
            return out;
        });
        server.rule(STATS + "actionUserTop", (s, req) -> {
            Map<String, Object> c = byId(s.records(ACTION), str(req.get("actionId")));
            Map<String, Long> scores = new LinkedHashMap<>();
            for (Map<String, Object> r : reports(s, c)) {
                scores.merge(str(r.get("createUserId")), score(s, c, r), Long::sum);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            scores.forEach((user, score) -> out.add(map("user", person(s, "id", user), "nowRewardScore", score)));
            out.sort(Comparator.comparingLong(m -> -(Long) m.get("nowRewardScore")));
            return out;
        });
        server.rule(STATS + "actionTeam", (s, req) -> {
            Map<String, Object> c = byId(s.records(ACTION), str(req.get("actionId")));
            List<Object> out = new ArrayList<>();
            for (Object t : list(c == null ? null : c.get("actionTeam"))) {
                Map<String, Object> member = new LinkedHashMap<>(cast(t));
                member.put("user", person(s, "mobile", member.get("teamLeaderPhone")));
                out.add(member);
            }
            return out;
        });
        server.rule(STATS + "getActionTrend", (s, req) -> {
            List<Map<String, Object>> campaigns = new ArrayList<>(s.matching(ACTION, project(req)));
            campaigns.sort(Comparator.comparing(c -> str(c.get("startTime"))));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : campaigns) {
                Map<String, Object> trend = map("actionName", c.get("name"));
                POINTS.values().forEach(field -> trend.put(field, 0L));
                for (Map<String, Object> r : reports(s, c)) {
                    String field = POINTS.get(option(s, "dangerList", r.get("hiddenDangerLevel")));
                    if (field != null && (int) num(r.get("verifyStatus")) == 3) {
                        trend.put(field, (Long) trend.get(field) + 1);
                    }
                }
                out.add(trend);
            }
            return out;
        });
        server.rule(STATS + "dataGrid", (s, req) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : s.matching(REPORT, project(req))) {
                Map<String, Object> v = view(s, r, "");
                v.put("reportUserId", r.get("createUserId"));
                if ((int) num(v.get("verifyStatus")) == 3 && str(v.get("actionName")).contains(str(req.get("actionName")))
                        && str(v.get("reportName")).contains(str(req.get("reportName")))) {
                    rows.add(v);
                }
            }
            return page(req, rows);
        });
        server.rule(STATS + "detail", (s, req) -> {
            List<Map<String, Object>> campaigns = s.matching(ACTION, project(req));
            Map<String, Object> c = byId(campaigns, str(req.get("actionId")));
            Map<String, Object> last = campaigns.indexOf(c) > 0 ? campaigns.get(campaigns.indexOf(c) - 1) : null;
            String user = str(req.get("reportUserId"));
            Map<String, Object> out = person(s, "id", user);
            Map<String, Object> stat = statistics(s, c, user);
            out.put("rewardScore", stat.get("rewardScore"));
            out.put("lastRewardScore", statistics(s, last, user).get("rewardScore"));
            out.put("reportCount", stat.get("reportCount"));
            out.put("okReportCount", stat.get("okReportCount"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : reports(s, c)) {
                if (user.equals(str(r.get("createUserId"))) && (int) num(r.get("verifyStatus")) == 3) {
                    list.add(view(s, r, ""));
                }
            }
            out.put("listReport", list);
            return out;
        });
    }

    /** The hazard reports that agree with the list's filters (status 0: any), reported within its dates. */
    private static List<Map<String, Object>> filter(BackendServer s, Map<String, Object> req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> range = map("startTime", req.get("startTime"), "endTime", req.get("endTime"));
        long status = num(req.get("verifyStatus"));
        for (Map<String, Object> r : s.matching(REPORT, req)) {
            Map<String, Object> v = view(s, r, "");
            if (within(str(v.get("reportTime")), range) && (status == 0 || status == num(v.get("verifyStatus")))) {
                rows.add(v);
            }
        }
        return rows;
    }

    /** A campaign's totals, of all its reports or of one reporter's. */
    private static Map<String, Object> statistics(BackendServer s, Map<String, Object> c, String... reporter) {
        Set<String> reporters = new LinkedHashSet<>();
        Set<String> rewarded = new LinkedHashSet<>();
        long count = 0;
        long confirmed = 0;
        long points = 0;
        for (Map<String, Object> r : reports(s, c)) {
            String user = str(r.get("createUserId"));
            if (reporter.length == 0 || reporter[0].equals(user)) {
                count++;
                confirmed += (int) num(r.get("verifyStatus")) == 3 ? 1 : 0;
                points += score(s, c, r);
                reporters.add(user);
                if (score(s, c, r) > 0) {
                    rewarded.add(user);
                }
            }
        }
        String end = c == null ? "" : str(c.get("endTime"));
        long days = end.length() < 10 ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end.substring(0, 10)));
        return map("name", c == null ? "" : c.get("name"), "startTime", c == null ? "" : c.get("startTime"),
                "endTime", end, "countDown", Math.max(0, days), "reportCount", count, "okReportCount", confirmed,
                "rewardScore", points, "rewardUserCount", rewarded.size(), "partUserCount", reporters.size());
    }

    /** A report as the lists and details show it: names for its codes, its campaign, reporter and points. */
    private static Map<String, Object> view(BackendServer s, Map<String, Object> r, String asker) {
        if (r == null) {
            return null;
        }
        Map<String, Object> v = new LinkedHashMap<>(r);
        Map<String, Object> c = campaign(s, r);
        v.put("actionId", c == null ? "" : c.get("id"));
        v.put("actionName", c == null ? "" : c.get("name"));
        v.put("reportName", person(s, "id", r.get("createUserId")).get("name"));
        v.put("reportTime", str(r.get("createTime")));
        v.put("hiddenDangerLevel", option(s, "dangerList", r.get("hiddenDangerLevel")));
        v.put("hiddenDangerCategory", option(s, "dangerList", r.get("hiddenDangerCategory")));
        v.put("hiddenDangerType", option(s, "dangerTypeList", r.get("hiddenDangerType")));
        v.put("project", option(s, "dangerItemList", r.get("projectId")));
        v.put("content", option(s, "dangerContentList", r.get("contentId")));
        v.putIfAbsent("verifyStatus", 1);
        // A report is reviewed when its status is changed, so its last change is its review time.
        v.put("verifyTime", (int) num(v.get("verifyStatus")) == 1 ? "" : str(r.get("updateTime")));
        v.put("rewardScore", score(s, c, r));
        v.put("verifyUserName", person(s, "id", r.get("verifyUser")).get("name"));
        // The campaign's leaders (by phone) review its reports.
        Object phone = person(s, "id", asker).get("mobile");
        boolean leader = false;
        for (Object t : list(c == null ? null : c.get("actionTeam"))) {
            leader |= phone != null && phone.equals(cast(t).get("teamLeaderPhone"));
        }
        v.put("operationAuthority", leader ? 1 : 0);
        v.put("checkInfo", (int) num(r.get("isCheck")) == 1 ? map("checkId", r.get("id"), "checkStatus", 0) : null);
        return v;
    }

    /** The project's current campaign: the ongoing one that started last. */
    private static Map<String, Object> now(BackendServer s, Map<String, Object> req) {
        Map<String, Object> now = null;
        for (Map<String, Object> c : s.matching(ACTION, project(req))) {
            boolean later = now == null || str(c.get("startTime")).compareTo(str(now.get("startTime"))) >= 0;
            now = within(LocalDate.now().toString(), c) && later ? c : now;
        }
        return now;
    }

    private static List<Map<String, Object>> reports(BackendServer s, Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.records(REPORT)) {
            if (c != null && c == campaign(s, r)) {
                out.add(r);
            }
        }
        return out;
    }

    private static Map<String, Object> campaign(BackendServer s, Map<String, Object> r) {
        return byId(s.records(ACTION), str(r.get("actionId")));
    }

    /** The points that a confirmed hazard earns in its campaign by its level. */
    private static long score(BackendServer s, Map<String, Object> c, Map<String, Object> r) {
        String field = POINTS.get(option(s, "dangerList", r.get("hiddenDangerLevel")));
        return c == null || field == null || (int) num(r.get("verifyStatus")) != 3 ? 0 : num(c.get(field));
    }

    /** The shown value of a hazard option by its code. */
    private static String option(BackendServer s, String list, Object code) {
        for (Map<String, Object> o : s.records(STOCK + list)) {
            if (!str(code).isEmpty() && str(code).equals(str(o.get("code")))) {
                return str(o.get("value"));
            }
        }
        return "";
    }

    /** A copy of the user whose field has the value, without the password (empty when none). */
    private static Map<String, Object> person(BackendServer s, String field, Object value) {
        for (Map<String, Object> u : s.records("/user/list")) {
            if (!str(value).isEmpty() && str(value).equals(str(u.get(field)))) {
                Map<String, Object> copy = new LinkedHashMap<>(u);
                copy.remove("password");
                return copy;
            }
        }
        return new LinkedHashMap<>();
    }

    /** Whether a day (the first 10 characters of a time) lies in the range's startTime..endTime. */
    private static boolean within(String time, Map<String, Object> range) {
        String day = time.length() < 10 ? time : time.substring(0, 10);
        String start = str(range.get("startTime"));
        String end = str(range.get("endTime"));
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static Map<String, Object> project(Map<String, Object> req) {
        return map("projId", req.get("projId"));
    }

    private static Map<String, Object> page(Map<String, Object> req, List<Map<String, Object>> rows) {
        int size = (int) Math.max(1, num(req.get("pageSize")) == 0 ? 10 : num(req.get("pageSize")));
        int from = (int) Math.min(rows.size(), Math.max(0, num(req.get("pageNum")) - 1) * size);
        return map("list", rows.subList(from, Math.min(rows.size(), from + size)), "total", rows.size());
    }

    private static long num(Object value) {
        return str(value).matches("-?[0-9]+(\\.[0-9]*)?") ? (long) Double.parseDouble(str(value)) : 0;
    }
}
