// Stand-in for the backend's reads of the home page, market and profile tab (part of the backend
// stand-in, see BackendServer): goods lists, rankings and search, a user's projects and the login
// details of one of them, a provider's applications state and own goods (put online), and the e-signature seats
// (bought, given to members, taken back), computed from the stored goods, orders, providers,
// applications, projects, users and seats.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HomeStatistics {

    private static final String PROJECTS = "/proj/project/getProjectList";
    private static final String GOODS = "/goods/getGoodsByType";
    private static final String APPLICATIONS = "/softHardwareProvider/getApplicationList";
    /** The e-signatures a user bought for a project (allNum), and the seats given to members. */
    private static final String SIGNS_BOUGHT = "/proj/sign/getSignNumByUserAccunt";
    private static final String SEATS = "/proj/sign/getSignShare";

    private HomeStatistics() {
    }

    static void register(BackendServer server) {
        // The market: a category's goods, the newest goods, the most ordered goods, the home page.
        server.rule("/goods/getGoodsByIdAndType", (s, req) -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : s.records(GOODS)) {
                if (text(g.get("type")).equals(text(req.get("type")))
                        && text(g.get("goodsTypeId")).equals(text(req.get("id")))) {
                    found.add(g);
                }
            }
            return found;
        });
        server.rule("/goods/getLatestGoods", (s, req) -> latest(s));
        server.rule("/goods/getHightGoods", (s, req) -> mostOrdered(s));
        server.rule("/goods/getHotEditGoods", (s, req) -> {
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("hotGoods", mostOrdered(s));
            home.put("orderGoods", latest(s));
            return home;
        });
        // The home search: software (type 2), hardware (type 1) and service providers by name.
        server.rule("/goods/getSoftHardServiceByName", (s, req) -> {
            String name = text(req.get("name"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("softList", named(s.records(GOODS), "goodsName", name, "2"));
            result.put("hardList", named(s.records(GOODS), "goodsName", name, "1"));
            result.put("serviceList", named(s.records("/serviceProviders/getServiceList"), "providersName", name, null));
            return result;
        });
        // The projects the user belongs to (as its member, admin or manager), each as the user's row.
        server.rule(PROJECTS, (s, req) -> projects(s, req));
        // The login details of the named project, or of the user's first project.
        server.rule("/proj/project/getProjectDetail", (s, req) -> {
            for (Map<String, Object> row : projects(s, req)) {
                if (text(req.get("projId")).isEmpty() || text(req.get("projId")).equals(text(row.get("projId")))) {
                    row.putIfAbsent("project", pick(row, "projId", "projName", "projCode", "projAddress",
                            "startDate", "endDate"));
                    for (Map<String, Object> u : s.records("/user/list")) {
                        if (text(u.get("userAccount")).equals(text(row.get("userAccount")))) {
                            row.putIfAbsent("user", pick(u, "id", "phone", "name", "idcard", "userType"));
                        }
                    }
                    return row;
                }
            }
            return new LinkedHashMap<>();
        });
        // A provider's applications (software: serviceType 2, hardware: 1, local service) and approvals.
        server.rule("/softHardwareProvider/myServiceCountApplication", (s, req) -> {
            String account = text(req.get("userAccount"));
            Map<String, Object> state = new LinkedHashMap<>();
            String[][] kinds = {{"SoftApplication", APPLICATIONS, "2"}, {"HardApplication", APPLICATIONS, "1"},
                    {"ServiceProvider", "/serviceProviderRegister/registerList", null}};
            for (String[] kind : kinds) {
                state.put("is" + kind[0], 0);
                state.put("is" + kind[0] + "Approval", 0);
                for (Map<String, Object> r : s.records(kind[1])) {
                    if (account.equals(text(r.get("userAccount")))
                            && (kind[2] == null || kind[2].equals(text(r.get("serviceType"))))) {
                        state.put("is" + kind[0], 1);
                        state.put("is" + kind[0] + "Approval", "1".equals(text(r.get("approvalStatus"))) ? 1
                                : state.get("is" + kind[0] + "Approval"));
                    }
                }
            }
            state.put("isServiceProviderInfo", owned(s.records("/serviceProviders/getServiceList"), account, null)
                    .isEmpty() ? 0 : 1);
            return state;
        });
        // A provider's own goods of a type, with their category's name, a page at a time.
        server.rule("/goods/getGoodsListByType", (s, req) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : owned(s.records(GOODS), text(req.get("userAccount")), text(req.get("type")))) {
                Map<String, Object> row = new LinkedHashMap<>(g);
                for (Map<String, Object> t : s.records("/goodsType/getGoodsType")) {
                    row.put("goodsTypeName", text(t.get("id")).equals(text(g.get("goodsTypeId"))) ? t.get("typeName")
                            : row.get("goodsTypeName"));
                }
                rows.add(row);
            }
            int limit = Math.max(1, Integer.parseInt(text(req.getOrDefault("limit", "10")).replaceAll("\\..*", "")));
            int from = Math.min(rows.size(), Math.max(0, Integer.parseInt(text(req.getOrDefault("page", "1"))
                    .replaceAll("\\..*", "")) - 1) * limit);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", rows.subList(from, Math.min(rows.size(), from + limit)));
            page.put("total", rows.size());
            return page;
        });
        // A provider puts one of its goods online: online (status 1) from now.
        server.rule("/goods/onLineGoodsById", (s, req) -> {
            for (Map<String, Object> g : owned(s.records(GOODS), text(req.get("userAccount")), null)) {
                if (text(g.get("id")).equals(text(req.get("id")))) {
                    g.put("status", 1);
                    g.put("onlineTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                }
            }
            return null;
        });
        // E-signatures: what the user bought for the project with the seats in use; none bought: empty.
        server.rule(SIGNS_BOUGHT, (s, req) -> {
            for (Map<String, Object> bought : s.matching(SIGNS_BOUGHT, req)) {
                Map<String, Object> info = new LinkedHashMap<>(bought);
                info.put("usedNum", seats(s, req).size());
                return info;
            }
            return new LinkedHashMap<>();
        });
        server.rule(SEATS, (s, req) -> seats(s, req));
        // Giving seats: one per member account named (accounts and names comma-joined).
        server.rule("/proj/sign/shareSignPerson", (s, req) -> {
            String[] accounts = text(req.get("mayUseAccunts")).split(",");
            String[] names = text(req.get("mayUseName")).split(",");
            for (int i = 0; i < accounts.length; i++) {
                Map<String, Object> seat = new LinkedHashMap<>();
                seat.put("userAccunt", req.get("buyAccunt"));
                seat.put("projId", req.get("projId"));
                seat.put("mayUseAccunt", accounts[i]);
                seat.put("mayUseName", i < names.length ? names[i] : "");
                seat.put("deptName", req.get("deptName"));
                s.records(SEATS).add(seat);
            }
            return null;
        });
        server.rule("/proj/sign/deleteSignPerson", (s, req) -> {
            s.records(SEATS).removeIf(seat -> text(seat.get("userAccunt")).equals(text(req.get("buyAccunt")))
                    && text(seat.get("projId")).equals(text(req.get("projId")))
                    && text(seat.get("mayUseAccunt")).equals(text(req.get("mayUseAccunt"))));
            return null;
        });
    }

    /** The seats that the user gave in the project. */
    private static List<Map<String, Object>> seats(BackendServer s, Map<String, Object> req) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> seat : s.records(SEATS)) {
            if (text(seat.get("userAccunt")).equals(text(req.get("userAccunt")))
                    && text(seat.get("projId")).equals(text(req.get("projId")))) {
                found.add(seat);
            }
        }
        return found;
    }

    /** The records of the account (and of the type, when given). */
    private static List<Map<String, Object>> owned(List<Map<String, Object>> records, String account, String type) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : records) {
            if (!account.isEmpty() && account.equals(text(r.get("userAccount")))
                    && (type == null || type.equals(text(r.get("type"))))) {
                found.add(r);
            }
        }
        return found;
    }

    private static List<Map<String, Object>> named(List<Map<String, Object>> records, String field, String name,
                                                   String type) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : records) {
            if (text(r.get(field)).contains(name) && (type == null || type.equals(text(r.get("type"))))) {
                found.add(r);
            }
        }
        return found;
    }

    /** The goods, newest first. */
    private static List<Map<String, Object>> latest(BackendServer s) {
        List<Map<String, Object>> goods = new ArrayList<>(s.records(GOODS));
        goods.sort((a, b) -> text(b.get("createTime")).compareTo(text(a.get("createTime"))));
        return goods;
    }

    /** The goods, most ordered first. */
    private static List<Map<String, Object>> mostOrdered(BackendServer s) {
        Map<Object, Integer> orders = new HashMap<>();
        for (Map<String, Object> order : s.records("/order/myOrder")) {
            orders.merge(text(order.get("goodsId")), 1, Integer::sum);
        }
        List<Map<String, Object>> goods = new ArrayList<>(s.records(GOODS));
        goods.sort((a, b) -> orders.getOrDefault(text(b.get("id")), 0) - orders.getOrDefault(text(a.get("id")), 0));
        return goods;
    }

    private static List<Map<String, Object>> projects(BackendServer s, Map<String, Object> req) {
        String account = text(req.get("userAccount"));
        String phone = text(req.get("phone"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : s.records(PROJECTS)) {
            if ((!account.isEmpty() && (account.equals(text(r.get("userAccount"))) || account.equals(text(r.get("admin")))))
                    || (!phone.isEmpty() && phone.equals(text(r.get("phone"))))) {
                Map<String, Object> row = new LinkedHashMap<>(r);
                row.put("userAccount", account);
                rows.add(row);
            }
        }
        return rows;
    }

    private static Map<String, Object> pick(Map<String, Object> r, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) {
            if (r.containsKey(key)) {
                out.put(key, r.get(key));
            }
        }
        return out;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
