/*
 * Groups two ProductInfo lists, hotGoods and orderGoods. Unlike SearchResultInfo, these getters
 * return null when a list was never set, so callers must check.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

import java.util.List;

public class HomeInfo {
    private List<ProductInfo> hotGoods;
    private List<ProductInfo> orderGoods;

    public List<ProductInfo> getHotGoods() {
        return hotGoods;
    }

    public void setHotGoods(List<ProductInfo> hotGoods) {
        this.hotGoods = hotGoods;
    }

    public List<ProductInfo> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(List<ProductInfo> orderGoods) {
        this.orderGoods = orderGoods;
    }
}
