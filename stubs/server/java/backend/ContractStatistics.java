// Part of the backend stand-in: the contract calls whose shape is not the generic one: the batch
// edit of a project's contract types (deletions and additions in one call) and a contract's detail
// (the stored contract with its type's name, and its files), from the stored records.
package backend;

import static backend.BackendServer.map;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContractStatistics {
    private static final String TYPES = "/contract/set/contractList";
    private static final String CONTRACTS = "/contract/contract/addContract";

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
                return null;
            }
            Map<String, Object> info = new LinkedHashMap<>(contract);
            info.remove("files");
            for (Map<String, Object> type : s.matching(TYPES, map("contractTypeId", contract.get("contractTypeId")))) {
                info.put("contractChildrenName", type.get("contractChildrenName"));
            }
            return map("contractInfo", info, "contractFiles", contract.get("files"));
        });
    }
}
