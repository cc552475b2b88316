// Part of the backend stand-in: what the attendance screens only read (a person's clock records of
// a day, a month's figures, the departments and who of them clocked in), computed from the stored
// clock records ("/authority/laborAttendanceApp/insert"), the project's attendance rule and the
// project's departments with their members (as the receiver tree gives them).
package backend;

import static backend.BackendServer.cast;
import static backend.BackendServer.map;
import static backend.BackendServer.str;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class AttendanceStatistics {
    private static final String APP = "/authority/laborAttendanceApp/";

    private AttendanceStatistics() {
    }

    static void register(BackendServer server) {
        server.rule(APP + "selectByPerson", (s, req) -> map("nowDate", System.currentTimeMillis(),
                "list", clocks(s, req.get("projId"), req.get("personId"), str(req.get("date")))));
        server.rule(APP + "selectByPersonMonth", (s, req) -> new ArrayList<>(days(s, req).values()));
        server.rule(APP + "selectMonthCount", (s, req) -> {
            int minutes = 0;
            int worked = 0;
            int unusual = 0;
            for (Map<String, Object> day : days(s, req).values()) {
                int length = minutes(day.get("endTime")) - minutes(day.get("startTime"));
                worked += length > 0 && !str(day.get("startTime")).isEmpty() ? 1 : 0;
                minutes += length > 0 && !str(day.get("startTime")).isEmpty() ? length : 0;
                unusual += (Integer) day.get("isNormal") == 1 ? 0 : 1;
            }
            return map("countMonthTime", worked == 0 ? 0 : minutes / worked / 60, "countUnusuallDay", unusual,
                    "countAtteDay", days(s, req).size());
        });
        server.rule(APP + "selectDeptByProjId", (s, req) -> {
            List<Object> depts = new ArrayList<>();
            for (Map<String, Object> dept : depts(s, req.get("projId"))) {
                depts.add(map("deptId", dept.get("id"), "deptName", dept.get("name"),
                        "count", ((List<?>) dept.getOrDefault("inUserList", new ArrayList<>())).size()));
            }
            return depts;
        });
        server.rule(APP + "selectCountByTeam", (s, req) -> {
            List<Object> rows = new ArrayList<>();
            String date = str(req.get("date"));
            for (Map<String, Object> dept : depts(s, null)) {
                if (!(req.get("list") instanceof List) || !((List<?>) req.get("list")).contains(dept.get("id"))) {
                    continue;
                }
                for (Object member : (List<?>) dept.getOrDefault("inUserList", new ArrayList<>())) {
                    Map<String, Object> person = cast(member);
                    Map<String, Object> day = day(date, clocks(s, null, person.get("id"), date), null);
                    rows.add(map("date", date, "startTime", day.get("startTime"), "endTime", day.get("endTime"),
                            "personName", person.get("name"), "deptName", dept.get("name")));
                }
            }
            return rows;
        });
    }

    /** A person's clock records of a day ("yyyy-MM-dd"), oldest first, as the clock screen reads them. */
    private static List<Map<String, Object>> clocks(BackendServer s, Object projId, Object personId, String date) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : s.matching(APP + "insert", map("projId", projId, "laborPersonId", personId))) {
            if (!date.isEmpty() && str(r.get("createTime")).startsWith(date)) {
                list.add(map("id", r.get("id"), "attendanceTime", str(r.get("createTime")).substring(11, 16),
                        "address", r.get("address"), "attendanceLatitude", r.get("attendanceLatitude"),
                        "attendanceLongitude", r.get("attendanceLongitude"), "isMorning", r.get("isMorning"),
                        "isInRang", r.get("isInRang"), "attendanceRemarks", r.get("attendanceRemarks")));
            }
        }
        return list;
    }

    /** The month's days ("yyyy-MM-01" asked) on which the person clocked, by date. */
    private static Map<String, Map<String, Object>> days(BackendServer s, Map<String, Object> req) {
        String month = str(req.get("date")).length() >= 7 ? str(req.get("date")).substring(0, 7) : "?";
        Map<String, Object> rule = s.matching("/authority/laborAttendanceBase/selectByProjId",
                map("projId", req.get("projId"))).stream().findFirst().orElse(map());
        Map<String, Map<String, Object>> days = new TreeMap<>();
        for (Map<String, Object> r : s.matching(APP + "insert", map("projId", req.get("projId"),
                "laborPersonId", req.get("personId")))) {
            String date = str(r.get("createTime")).length() >= 10 ? str(r.get("createTime")).substring(0, 10) : "";
            if (date.startsWith(month) && !days.containsKey(date)) {
                days.put(date, day(date, clocks(s, req.get("projId"), req.get("personId"), date), rule));
            }
        }
        return days;
    }

    /** One day: the to-work and off-work clocks; normal when both are in range, not late and not early. */
    private static Map<String, Object> day(String date, List<Map<String, Object>> clocks, Map<String, Object> rule) {
        Map<String, Object> day = map("date", date, "startTime", "", "startAddress", "", "startRang", 0,
                "endTime", "", "endAddress", "", "endRang", 0);
        for (Map<String, Object> c : clocks) {
            String half = "1".equals(str(c.get("isMorning"))) ? "start" : "end";
            day.put(half + "Time", c.get("attendanceTime"));
            day.put(half + "Address", c.get("address"));
            day.put(half + "Rang", "1".equals(str(c.get("isInRang"))) ? 1 : 0);
        }
        boolean normal = rule != null && (Integer) day.get("startRang") == 1 && (Integer) day.get("endRang") == 1
                && minutes(day.get("startTime")) <= minutes(rule.get("startTime"))
                && minutes(day.get("endTime")) >= minutes(rule.get("endTime"));
        day.put("isNormal", normal ? 1 : 0);
        return day;
    }

    /** The departments of the project (all projects for null) with their members. */
    private static List<Map<String, Object>> depts(BackendServer s, Object projId) {
        return KanbanStatistics.departments(s, projId, false);
    }

    /** "HH:mm" as minutes of the day; -1 when it is no time. */
    private static int minutes(Object time) {
        String t = str(time);
        return t.matches("\\d{1,2}:\\d{2}.*") ? Integer.parseInt(t.split(":")[0]) * 60
                + Integer.parseInt(t.split(":")[1].substring(0, 2)) : -1;
    }
}
