// Part of the backend stand-in: the contract calls whose shape is not the generic one: the batch
// edit of a project's contract types (deletions and additions in one call), a contract's detail
// (the stored contract with its type's name, and its files), its final account (the contract's
// amount with the stored settlement), the ledger's totals and rows (amounts received or paid so far),
// and receipts or payments, refused when they would take a contract's total over its amount; all
// from the stored records.
package backend;

import static backend.BackendServer.map;
import static backend.BackendServer.str;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContractStatistics {
    private static final String TYPES = "/contract/set/contractList";
    private static final String CONTRACTS = "/contract/contract/addContract";
    private static final String RECEIPTS = "/contract/recipt/addReallyPayment";
    private static final String SETTLEMENTS = "/contract/settlement/crateSettlement";

    private ContractStatistics() {
    }

    static void register(BackendServer server) {
        server.rule("/contract/set/contractBatchEdit", (s, req) -> {
            for (Object id : (List<?>) req.getOrDefault("deleteLable", new java.util.ArrayList<>())) {
                s.records(TYPES).removeIf(t -> String.valueOf(id).equals(t.get("contractTypeId")));
            }
            for (Object label : (List<?>) req.getOrDefault("addLable", new java.util.ArrayList<>())) {
                Map<?, ?> l = (Map<?, ?>) label;
                s.records(TYPES).add(map("projId", req.get("projId"), "contractTypeId", "CT" + System.nanoTime(),
                        "contractType", l.get("contractType"), "contractChildrenName", l.get("labelName")));
            }
            return null;
        });
        server.rule("/contract/contract/contractInfo", (s, req) -> {
            Map<String, Object> contract = s.matching(CONTRACTS, map("contractId", req.get("contractId")))
                    .stream().findFirst().orElse(null);
            if (contract == null) {
                throw new BackendServer.Fail(400, "合同不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>(contract);
            info.remove("files");
            for (Map<String, Object> type : s.matching(TYPES, map("contractTypeId", contract.get("contractTypeId")))) {
                info.put("contractChildrenName", type.get("contractChildrenName"));
            }
            return map("contractInfo", info, "contractFiles", contract.get("files"));
        });
        server.rule(RECEIPTS, (s, req) -> {
            checkWithinContract(s, req.get("contractId"), null, req.get("eceiptPayMoney"));
            return s.add(RECEIPTS, req);
        });
        server.rule("/contract/recipt/updateReallyPayment", (s, req) -> {
            Map<String, Object> r = s.matching(RECEIPTS, map("trueEceiptPayId", req.get("trueEceiptPayId"))).get(0);
            checkWithinContract(s, r.get("contractId"), r, req.get("eceiptPayMoney"));
            req.remove("token");
            r.putAll(req);
            return null;
        });
        server.rule("/contract/settlement/contranctPlanInfo", (s, req) -> {
            Map<String, Object> info = new LinkedHashMap<>();
            for (Map<String, Object> f : s.matching(SETTLEMENTS, map("contractId", req.get("contractId")))) {
                info.putAll(f);
                info.put("finalCostId", f.get("id"));
            }
            for (Map<String, Object> c : s.matching(CONTRACTS, map("contractId", req.get("contractId")))) {
                info.put("contractMoney", amount(c.get("contractMoney")));
            }
            return info;
        });
        server.rule("/contract/account/accountMoney", (s, req) -> {
            double[] sums = new double[6];
            for (Map<String, Object> c : s.matching(CONTRACTS, map("projId", req.get("projId")))) {
                int k = "1".equals(str(c.get("paymentType"))) ? 0 : 3;
                sums[k] += amount(c.get("contractMoney"));
                sums[k + 1] += paid(s, c);
                sums[k + 2] = sums[k] - sums[k + 1];
            }
            return map("recContractMoney", sums[0], "recMoney", sums[1], "recNotMoney", sums[2],
                    "payContractMoney", sums[3], "payMoney", sums[4], "payNotMoney", sums[5]);
        });
        server.rule("/contract/account/contractAccount", (s, req) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String type = str(req.get("contractType"));
            for (Map<String, Object> c : s.matching(CONTRACTS, map("projId", req.get("projId")))) {
                if (type.equals("0") || type.equals(str(c.get("paymentType")))) {
                    Map<String, Object> row = new LinkedHashMap<>(c);
                    row.put("eceiptPayMoney", str(paid(s, c)));
                    row.put("notEceiptPayMoney", str(amount(c.get("contractMoney")) - paid(s, c)));
                    rows.add(row);
                }
            }
            int size = (int) amount(req.get("pageSize"));
            int from = Math.min(rows.size(), Math.max(0, (int) amount(req.get("currentPage")) - 1) * size);
            return map("list", rows.subList(from, Math.min(rows.size(), from + size)), "total", rows.size());
        });
    }

    /** Refuses an amount that, with the contract's other receipts or payments, exceeds its amount. */
    private static void checkWithinContract(BackendServer s, Object contractId, Map<String, Object> except, Object money) {
        double total = amount(money);
        for (Map<String, Object> r : s.matching(RECEIPTS, map("contractId", contractId))) {
            total += r == except ? 0 : amount(r.get("eceiptPayMoney"));
        }
        for (Map<String, Object> c : s.matching(CONTRACTS, map("contractId", contractId))) {
            if (total > amount(c.get("contractMoney"))) {
                throw new BackendServer.Fail(400, "收付款总额不能超过合同金额");
            }
        }
    }

    /** What the contract's receipts or payments come to. */
    private static double paid(BackendServer s, Map<String, Object> contract) {
        double sum = 0;
        for (Map<String, Object> r : s.matching(RECEIPTS, map("contractId", contract.get("contractId")))) {
            sum += amount(r.get("eceiptPayMoney"));
        }
        return sum;
    }

    private static double amount(Object value) {
        return str(value).matches("-?[0-9]+(\\.[0-9]*)?") ? Double.parseDouble(str(value)) : 0;
    }
}
