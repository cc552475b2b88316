// Part of the backend stand-in (see BackendServer): the kanban dashboard's read-only answers
// (duration progress, labour counts, charts, progress statistics, weather) and the receiver tree,
// computed from stored records: the project, departments, visitor units, contact members and users,
// attendance clock-ins, visitors, inspections, environment readings, progress plans, weather
// forecasts, the weather that the recorder saved and construction logs; notices: their receivers'
// messages, read counts and withdrawal; image progress, its photos kept as its list reads them.
package backend;

import static backend.BackendServer.cast;
import static backend.BackendServer.list;
import static backend.BackendServer.map;
import static backend.BackendServer.str;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class KanbanStatistics {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String[] STATUS = {"", "未开始", "进行中", "逾期", "完成"};
    private static final String DEPTS = "/authority/contacts/deptList";
    private static final String MEMBERS = "/authority/contacts/memberList";
    private static final String NOTICE_MESSAGES = "/message/listNoticeMessage";

    private KanbanStatistics() {
    }

    /** The units (departments, visitor units) that the request names, each with the number of its people. */
    private static BackendServer.Rule counted(String units, String people) {
        return (s, req) -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> d : s.matching(units, req)) {
                Map<String, Object> copy = new LinkedHashMap<>(d);
                copy.put("num", s.matching(people, map("deptId", d.get("id"))).size());
                found.add(copy);
            }
            return found;
        };
    }

    static void register(BackendServer server) {
        server.rule("/proj/statistics/getProjectHomeInfo", (s, req) -> {
            Map<String, Object> project = project(s, req);
            long start = day(str(project.get("startDate")));
            long end = day(str(project.get("endDate")));
            long now = day(today());
            long percent = start < 0 || end <= start ? 0 : Math.max(0, Math.min(100, (now - start) * 100 / (end - start)));
            return map("percent", String.valueOf(percent), "startDate", project.get("startDate"),
                    "endDate", project.get("endDate"), "remainDay", end < 0 ? "" : String.valueOf(Math.max(0, end - now)));
        });
        server.rule("/proj/statistics/getLaborCount", KanbanStatistics::laborCount);
        server.rule(DEPTS, counted(DEPTS, MEMBERS));
        server.rule("/authority/visitor/deptList", counted("/authority/visitor/deptList", "/authority/visitor/list"));
        server.rule("/proj/statistics/getRealTimePersonStatistics", (s, req) -> {
            // Labourers on site today: at each hour with a clock-in, those clocked in by its end.
            List<String> times = new ArrayList<>(clockIns(s, req.get("projId"), today()).values());
            Collections.sort(times);
            Map<String, Integer> byHour = new TreeMap<>();
            for (int i = 0; i < times.size(); i++) {
                byHour.put(times.get(i).length() < 13 ? "" : times.get(i).substring(11, 13) + ":00", i + 1);
            }
            List<Object> out = new ArrayList<>();
            byHour.forEach((time, count) -> out.add(map("time", time, "count", count)));
            return out;
        });
        server.rule("/proj/statistics/getRealTimeTeamStatistics", (s, req) -> {
            // Labourers on site today by their department (team).
            Map<String, Object> labour = labour(s, req.get("projId"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            labour.values().forEach(dept -> counts.putIfAbsent(str(dept), 0));
            clockIns(s, req.get("projId"), today()).keySet().forEach(p -> counts.merge(str(labour.get(p)), 1, Integer::sum));
            List<Object> out = new ArrayList<>();
            counts.forEach((dept, count) -> out.add(map("teamName", str(byId(s.records(DEPTS), dept, "name")), "count", count)));
            return out;
        });
        server.rule("/proj/statistics/getEnvironmentStatistics", (s, req) -> {
            // The latest reading that the site's environment monitor reported.
            Map<String, Object> latest = map();
            for (Map<String, Object> r : s.matching("/proj/environment/list", map("projId", req.get("projId")))) {
                latest = str(r.get("monitorTime")).compareTo(str(latest.get("monitorTime"))) >= 0 ? r : latest;
            }
            return latest;
        });
        server.rule("/inspect/inspection/safetyQualityChart", (s, req) -> {
            // This month's inspections, safety (appType 2) and quality (1), in all and by week; one
            // passes when it needed no rectification or its rectification was accepted.
            String month = today().substring(0, 7);
            int weeks = (YearMonth.now().lengthOfMonth() + 6) / 7;
            List<Object> out = new ArrayList<>();
            for (String type : new String[]{"2", "1"}) {
                int all = 0;
                int passed = 0;
                List<Integer> data = new ArrayList<>(Collections.nCopies(weeks, 0));
                List<String> titles = new ArrayList<>();
                for (Map<String, Object> r : s.matching("/inspect/inspection/list", map("projId", req.get("projId"), "appType", type))) {
                    String date = str(r.get("checkTime"));
                    if (date.startsWith(month) && date.length() >= 10) {
                        all++;
                        passed += "0".equals(str(r.get("isReform"))) || "1".equals(str(r.get("result"))) ? 1 : 0;
                        int week = (Integer.parseInt(date.substring(8, 10)) - 1) / 7;
                        data.set(week, data.get(week) + 1);
                    }
                }
                for (int i = 1; i <= weeks; i++) {
                    titles.add("第" + i + "周");
                }
                out.add(map("type", type, "allTimes", all, "passTimes", passed, "unPassTime", all - passed,
                        "titles", titles, "data", data));
            }
            return out;
        });
        server.rule("/authority/dept/queryCompanyProj", (s, req) -> {
            // The receivers: the project's departments with their members who have an account, and
            // the labour companies (departments of type 2) with theirs as team leaders.
            List<Object> companies = new ArrayList<>();
            for (Map<String, Object> d : departments(s, req.get("projId"), true)) {
                List<Object> leaders = new ArrayList<>();
                for (Object u : (List<?>) d.get("inUserList")) {
                    leaders.add(map("id", cast(u).get("id"), "parentId", d.get("id"),
                            "teamLeaderAccount", cast(u).get("userAccount"), "teamLeader", cast(u).get("name")));
                }
                companies.add(map("id", d.get("id"), "name", d.get("name"), "lmTeamList", leaders));
            }
            return map("projList", departments(s, req.get("projId"), false), "companyList", companies);
        });
        // A posted notice gives each receiver an unread notice message.
        server.rule("/notice/insert", (s, req) -> {
            Map<String, Object> notice = cast(s.add("/notice/insert", req));
            for (Object account : list(req.get("partUserAccounts"))) {
                s.add(NOTICE_MESSAGES, map("relId", notice.get("id"), "projId", notice.get("projId"), "userId", str(account),
                        "isRead", 0, "isDel", 1, "title", notice.get("title"), "content", notice.get("content"),
                        "createUserName", notice.get("createUserName")));
            }
            return notice;
        });
        // A notice opened by a user (read by them), with how many of its receivers' messages are read and unread.
        server.rule("/notice/queryNoticeDetail", (s, req) -> {
            Map<String, Object> notice = BackendServer.byId(s.records("/notice/list"), str(req.get("id")));
            if (notice == null) {
                return null;
            }
            List<Object> readers = BackendServer.readers(notice);
            if (!readers.contains(req.get("userId"))) {
                readers.add(req.get("userId"));
            }
            int read = 0;
            List<Map<String, Object>> messages = s.matching(NOTICE_MESSAGES, map("relId", notice.get("id")));
            for (Map<String, Object> m : messages) {
                m.put("isRead", str(m.get("userId")).equals(str(req.get("userId"))) ? 1 : m.get("isRead"));
                read += str(m.get("isRead")).equals("1") ? 1 : 0;
            }
            Map<String, Object> detail = new LinkedHashMap<>(notice);
            detail.putAll(map("alreadyRead", read, "unRead", messages.size() - read));
            return detail;
        });
        server.rule("/notice/cancelNotice", (s, req) -> {
            // Its publisher withdraws a notice: it is marked withdrawn (recallStatus 1).
            Map<String, Object> notice = BackendServer.byId(s.records("/notice/list"), str(req.get("id")));
            if (notice == null || !str(notice.get("createUserId")).equals(str(req.get("userId")))) {
                throw new IllegalStateException("只有发布人可以撤回公告");
            }
            notice.put("recallStatus", "1");
            return null;
        });
        server.rule("/proj/weather/getWeatherDetail", (s, req) -> {
            // The day's saved weather (none: no id) with the day's staffing and construction logs.
            List<Map<String, Object>> saved = s.matching("/proj/weather/saveWeather", req);
            Map<String, Object> day = saved.isEmpty() ? map() : new LinkedHashMap<>(saved.get(saved.size() - 1));
            int managers = 0;
            for (Map<String, Object> m : s.matching(MEMBERS, map("projId", req.get("projId")))) {
                managers += str(m.get("userType")).equals("2") ? 0 : 1;
            }
            int logs = s.matching("/proj/constructLog/list", map("projId", req.get("projId"),
                    "recordDate", req.get("weatherDate"))).size();
            day.putAll(map("projMemberTotal", str(managers), "labourShouldArrive", str(labour(s, req.get("projId")).size()),
                    "labourTrueArrive", str(clockIns(s, req.get("projId"), str(req.get("weatherDate"))).size()),
                    "logSubmit", str(logs), "logNoSubmit", str(Math.max(0, managers - logs))));
            return day;
        });
        // Published image progress: its photos (posted as file) are read as fileList.
        server.rule("/proj/progress/add", (s, req) -> {
            Map<String, Object> progress = cast(s.add("/proj/progress/add", req));
            progress.put("fileList", progress.get("file"));
            return progress;
        });
        server.rule("/proj/progress/countProgressMilepost", (s, req) -> {
            Map<String, Object> project = project(s, req);
            long end = day(str(project.get("endDate")));
            List<Map<String, Object>> plans = plans(s, req);
            int completed = 0;
            for (Map<String, Object> plan : plans) {
                completed += status(plan) == 4 ? 1 : 0;
            }
            return map("totalDay", Math.max(0, end - day(str(project.get("startDate")))),
                    "remainDay", Math.max(0, end - day(today())), "completedProcess", completed, "totalProcess", plans.size());
        });
        server.rule("/proj/progress/countTotalProgress", (s, req) -> {
            List<Map<String, Object>> plans = plans(s, req);
            int[] counts = new int[STATUS.length];
            for (Map<String, Object> plan : plans) {
                counts[status(plan)]++;
            }
            List<Object> out = new ArrayList<>();
            for (int st : new int[]{4, 2, 3, 1}) {
                out.add(map("name", STATUS[st], "num", counts[st], "rate", plans.isEmpty() ? 0.0 : (double) counts[st] / plans.size()));
            }
            return out;
        });
        server.rule("/proj/progress/monthMainWork", (s, req) -> {
            // This month's work: the plans begun by the month's end that are not yet done or end in it.
            String month = today().substring(0, 7);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> plan : plans(s, req)) {
                int st = status(plan);
                if (str(plan.get("planStartDate")).compareTo(month + "-32") < 0
                        && (st == 2 || st == 3 || str(plan.get("planEndDate")).startsWith(month))) {
                    out.add(map("planName", plan.get("planName"), "finishStatus", st, "planRate", rate(plan)));
                }
            }
            return out;
        });
        server.rule("/proj/progress/monthPlanComplete", (s, req) -> {
            Map<String, Integer> byMonth = new TreeMap<>();
            for (Map<String, Object> plan : plans(s, req)) {
                if (status(plan) == 4 && str(plan.get("planEndDate")).length() >= 7) {
                    byMonth.merge(str(plan.get("planEndDate")).substring(0, 7), 1, Integer::sum);
                }
            }
            List<Object> out = new ArrayList<>();
            byMonth.forEach((month, num) -> out.add(map("time", month, "num", num)));
            return out;
        });
        server.rule("/proj/weather/getWeatherByDate", (s, req) -> {
            // The forecast that the weather service gave for the project, from the asked day on.
            List<Map<String, Object>> days = new ArrayList<>();
            for (Map<String, Object> f : s.matching("/proj/weather/forecastList", map("projId", req.get("projId")))) {
                if (str(f.get("weatherDate")).compareTo(str(req.get("weatherDate"))) >= 0) {
                    days.add(f);
                }
            }
            days.sort((a, b) -> str(a.get("weatherDate")).compareTo(str(b.get("weatherDate"))));
            return map("futureData", days.subList(0, Math.min(3, days.size())), "allData", days);
        });
        server.rule("/proj/weather/getWeatherIconByMonth", (s, req) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : s.matching("/proj/weather/saveWeather", map("projId", req.get("projId")))) {
                if (str(w.get("weatherDate")).startsWith(str(req.get("weatherDate")))) {
                    out.add(w);
                }
            }
            return out;
        });
        server.rule("/proj/weather/getWeatherDetailByDay", (s, req) -> {
            List<Map<String, Object>> saved = s.matching("/proj/weather/saveWeather", req);
            if (saved.isEmpty()) {
                return null;
            }
            Map<String, Object> day = new LinkedHashMap<>(saved.get(saved.size() - 1));
            String[] ymd = str(day.get("weatherDate")).split("-");
            day.put("calendar", ymd.length < 3 ? "" : ymd[0] + "年" + Integer.parseInt(ymd[1]) + "月" + Integer.parseInt(ymd[2]) + "日");
            day.put("rainMember", str(user(s, "userAccount", day.get("userAccount")).get("name")));
            return day;
        });
        server.rule("/proj/weather/getWeatherRecorder", (s, req) -> {
            List<Map<String, Object>> set = s.matching("/proj/weather/addWeatherRecorder", req);
            return set.isEmpty() ? null : map("recorderAccount",
                    user(s, "id", set.get(set.size() - 1).get("recordUserId")).get("userAccount"));
        });
    }

    /**
     * Labour counts: contact members by type (管理人员 1, 劳务人员 2; 岗位 业主/监理), clock-ins of
     * today, and the project's visitors.
     */
    private static Object laborCount(BackendServer s, Map<String, Object> req) {
        Map<String, Object> byProject = map("projId", req.get("projId"));
        int managers = 0;
        int owners = 0;
        int supervisors = 0;
        int unnamed = 0;
        Map<String, Object> labour = labour(s, req.get("projId"));
        for (Map<String, Object> m : s.matching(MEMBERS, byProject)) {
            String role = str(m.get("role"));
            if (str(m.get("userType")).equals("2")) {
                unnamed += str(m.get("idcard")).isEmpty() ? 1 : 0;
            } else if (role.contains("业主")) {
                owners++;
            } else if (role.contains("监理")) {
                supervisors++;
            } else {
                managers++;
            }
        }
        Set<String> present = clockIns(s, req.get("projId"), today()).keySet();
        Set<Object> teams = new HashSet<>();
        present.forEach(person -> teams.add(labour.get(person)));
        int visitors = s.matching("/authority/visitor/list", byProject).size();
        int total = managers + owners + supervisors + present.size() + visitors;
        return map("todayAttendance", present.size(), "dutyPerson", labour.size() - unnamed,
                "todayRate", labour.isEmpty() ? 0 : present.size() * 100 / labour.size(), "sceneTeam", teams.size(),
                "nonRealName", unnamed, "registeredCount", labour.size(), "totalUser", total, "managerUser", managers,
                "owner", owners, "supervisor", supervisors, "actualCount", present.size(), "visitor", visitors);
    }

    /** The project's labourers (contact members of userType 2): member id → department id. */
    private static Map<String, Object> labour(BackendServer s, Object projId) {
        Map<String, Object> labour = new LinkedHashMap<>();
        for (Map<String, Object> m : s.matching(MEMBERS, map("projId", projId, "userType", 2))) {
            labour.put(str(m.get("id")), m.get("deptId"));
        }
        return labour;
    }

    /** The labourers who clocked in on the date ("yyyy-MM-dd"): member id → first clock time. */
    private static Map<String, String> clockIns(BackendServer s, Object projId, String date) {
        Map<String, Object> labour = labour(s, projId);
        Map<String, String> first = new LinkedHashMap<>();
        for (Map<String, Object> clock : s.matching("/authority/laborAttendanceApp/insert", map("projId", projId))) {
            String person = str(clock.get("laborPersonId"));
            String time = str(clock.get("createTime"));
            if (time.startsWith(date) && labour.containsKey(person) && time.compareTo(first.getOrDefault(person, "~")) < 0) {
                first.put(person, time);
            }
        }
        return first;
    }

    /**
     * The project's departments (all projects' for null), labour companies (type 2) or the others,
     * each with its members who have an account (by phone) as inUserList: user id, name, account.
     */
    static List<Map<String, Object>> departments(BackendServer s, Object projId, boolean labour) {
        List<Map<String, Object>> depts = new ArrayList<>();
        for (Map<String, Object> d : s.matching(DEPTS, map("projId", projId))) {
            if (str(d.get("type")).equals("2") != labour) {
                continue;
            }
            List<Object> users = new ArrayList<>();
            for (Map<String, Object> m : s.matching(MEMBERS, map("deptId", d.get("id")))) {
                Map<String, Object> u = user(s, "mobile", m.get("phone"));
                if (!u.isEmpty()) {
                    users.add(map("id", u.get("id"), "deptId", d.get("id"), "name", u.get("name"),
                            "userAccount", u.get("userAccount")));
                }
            }
            Map<String, Object> copy = new LinkedHashMap<>(d);
            copy.put("inUserList", users);
            depts.add(copy);
        }
        return depts;
    }

    /** A field of the record with this id, or null. */
    private static Object byId(List<Map<String, Object>> records, String id, String field) {
        Map<String, Object> r = BackendServer.byId(records, id);
        return r == null ? null : r.get(field);
    }

    /** The project that the request names, with its dates at the top level. */
    private static Map<String, Object> project(BackendServer s, Map<String, Object> req) {
        for (Map<String, Object> p : s.matching("/proj/project/getProjectList", map("projId", req.get("projId")))) {
            Map<String, Object> out = new LinkedHashMap<>(p);
            if (p.get("project") instanceof Map) {
                out.putAll(cast(p.get("project")));
            }
            return out;
        }
        return map();
    }

    /** The project's schedule plans (set on the PC side: planName, planStartDate, planEndDate, planRate). */
    private static List<Map<String, Object>> plans(BackendServer s, Map<String, Object> req) {
        return s.matching("/proj/progress/planList", map("projId", req.get("projId")));
    }

    /** 1 未开始, 2 进行中, 3 逾期, 4 完成: by the plan's rate and dates against today. */
    private static int status(Map<String, Object> plan) {
        if (rate(plan) >= 100) {
            return 4;
        }
        if (str(plan.get("planStartDate")).compareTo(today()) > 0) {
            return 1;
        }
        return str(plan.get("planEndDate")).compareTo(today()) < 0 ? 3 : 2;
    }

    private static int rate(Map<String, Object> plan) {
        String rate = str(plan.get("planRate"));
        return rate.matches("[0-9]+(\\.[0-9]*)?") ? (int) Double.parseDouble(rate) : 0;
    }

    private static Map<String, Object> user(BackendServer s, String key, Object value) {
        for (Map<String, Object> u : s.records("/user/list")) {
            if (!str(value).isEmpty() && str(value).equals(str(u.get(key)))) {
                return u;
            }
        }
        return map();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Days since the epoch of a "yyyy-MM-dd" date, or -1. */
    private static long day(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return format.parse(date).getTime() / DAY;
        } catch (ParseException e) {
            return -1;
        }
    }
}
