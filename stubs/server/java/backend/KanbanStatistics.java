// Part of the backend stand-in (see BackendServer): the kanban dashboard's read-only answers
// (duration progress, labour counts, progress statistics, weather), computed from stored records:
// the project, contact members, attendance clock-ins, visitors, progress plans, weather forecasts
// and the weather that the recorder saved.
package backend;

import static backend.BackendServer.cast;
import static backend.BackendServer.map;
import static backend.BackendServer.str;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

    private KanbanStatistics() {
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
        server.rule("/authority/contacts/deptList", (s, req) -> {
            List<Object> depts = new ArrayList<>();
            for (Map<String, Object> d : s.matching("/authority/contacts/deptList", req)) {
                Map<String, Object> copy = new LinkedHashMap<>(d);
                copy.put("num", s.matching("/authority/contacts/memberList", map("deptId", d.get("id"))).size());
                depts.add(copy);
            }
            return depts;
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
        Map<String, Object> labour = new LinkedHashMap<>();
        for (Map<String, Object> m : s.matching("/authority/contacts/memberList", byProject)) {
            String role = str(m.get("role"));
            if (str(m.get("userType")).equals("2")) {
                labour.put(str(m.get("id")), m.get("deptId"));
                unnamed += str(m.get("idcard")).isEmpty() ? 1 : 0;
            } else if (role.contains("业主")) {
                owners++;
            } else if (role.contains("监理")) {
                supervisors++;
            } else {
                managers++;
            }
        }
        Set<String> present = new HashSet<>();
        Set<Object> teams = new HashSet<>();
        for (Map<String, Object> clock : s.matching("/authority/laborAttendanceApp/insert", byProject)) {
            String person = str(clock.get("laborPersonId"));
            if (str(clock.get("createTime")).startsWith(today()) && labour.containsKey(person)) {
                present.add(person);
                teams.add(labour.get(person));
            }
        }
        int visitors = s.matching("/authority/visitor/list", byProject).size();
        int total = managers + owners + supervisors + present.size() + visitors;
        return map("todayAttendance", present.size(), "dutyPerson", labour.size() - unnamed,
                "todayRate", labour.isEmpty() ? 0 : present.size() * 100 / labour.size(), "sceneTeam", teams.size(),
                "nonRealName", unnamed, "registeredCount", labour.size(), "totalUser", total, "managerUser", managers,
                "owner", owners, "supervisor", supervisors, "actualCount", present.size(), "visitor", visitors);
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
