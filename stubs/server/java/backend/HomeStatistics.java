// Stand-in for the backend's reads of the home page, market and profile tab (part of the backend
// stand-in, see BackendServer): goods lists, rankings and search, a user's projects and the login
// details of one of them, computed from the stored goods, orders, providers, projects and users.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeStatistics {

    private static final String PROJECTS = "/proj/project/getProjectList";
    private static final String GOODS = "/goods/getGoodsByType";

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
