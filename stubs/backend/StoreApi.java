package backend;

import static backend.Store.str;
import static backend.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 后台替身（代替服务器的实体店接口 api/APP_GJMS、api/Food、api/shopping、api/APP_Detail、api/Detail，
 * 收藏 api/APP_User/FavoriteItemStatus、UpdateFavorite 和扫码点餐下单 api/APP_User/submitAppFoodOrder）：
 * 美食广场 / 逛街购物的分类、城市、附近商家（按分类、城市、排序、分页，距离按请求的经纬度算）、关键字搜索、
 * 商家详情、店内商品分类和商品、商品详情、收藏、提交订单。
 *
 * 数据取 seed.json 的共用集合 merchants（Type ms 美食 / gw 购物）、shopClasses、cities、goodsClasses、goods，
 * 按各 bean 的字段名换成回答（存的图片相对地址换成完整地址）。排序 Sort（按 DataUtils.ShoppingPxList 的编码）：
 * 1 / 2 奖励比例升 / 降，4 / 3 诚信积分升 / 降，6 / 5 剩余积分升 / 降，其他按距离（没有位置时按编号）。
 * 距离写成 "608m" / "2.6km"，只有购物店的关键字搜索给米数（界面自己加 "米"）。
 * 收藏存在 collects {ID, UserId, ItemID, ItemType, CategoryType, Time}；ItemType 6 美食店、5 购物店、
 * 4 美食商品、3 购物商品（CategoryType 3 商家、2 实体商品）。
 * 订单存在 orders（形状见 seed-*.json）：新下的单 State "4"（未查看，即商家的"待确认"，见 DataUtils 的
 * EntotyStateList / OrderStateList），Type "1" 扫码点餐。
 */
public class StoreApi implements BackendServer.Api {
    @Override
    public void register(BackendServer s) {
        s.get("api/APP_GJMS/APP_FoodCategorys", req -> classes(req.store, "ms"));
        s.get("api/APP_GJMS/APP_ShopCategorys", req -> classes(req.store, "gw"));
        s.get("api/Food/Citys", req -> cities(req.store, "ms"));
        s.get("api/shopping/Citys", req -> cities(req.store, "gw"));
        s.post("api/APP_GJMS/APPFoodNearBy", req -> nearby(req, "ms", "List"));
        s.post("api/APP_GJMS/APPShopNearBy", req -> nearby(req, "gw", "list"));
        s.post("api/APP_GJMS/APPFoodKeyWordSearch", req -> search(req, "ms"));
        s.post("api/APP_GJMS/APPShopKeyWordSearch", req -> search(req, "gw"));

        // 商家详情、店内分类、店内商品
        s.post("api/APP_Detail/AppMerchantInfo", req -> {
            JsonObject m = merchant(req.store, req.str("MerchantId"));
            JsonObject model = new JsonObject();
            model.addProperty("MertchntID", str(m, "ID"));
            model.addProperty("Mertchntname", str(m, "Name"));
            model.addProperty("MertchntLogo", img(str(m, "Logo")));
            model.addProperty("MertchntX", num(m, "PointX"));
            model.addProperty("MertchntY", num(m, "PointY"));
            model.addProperty("Mertchntsite", str(m, "Address"));
            model.addProperty("MertchntURL", str(m, "URl"));
            model.addProperty("MertchntTel", str(m, "TelPhone"));
            model.addProperty("MertchntMaxFanli", str(m, "ReturnPercent"));
            model.addProperty("MertchntBeginWorkTime", str(m, "BeginWorkTime"));
            model.addProperty("MertchntEndWorkTime", str(m, "EndWorkTime"));
            model.addProperty("MertchntReputationIntegral", str(m, "ReputationIntegral"));
            model.addProperty("MertchntResidueIntegral", str(m, "ResidueIntegral"));
            model.addProperty("MertchnStory", str(m, "describe"));
            model.add("MertchntImge", imgs(m, "introduce"));
            model.add("video", imgs(m, "video"));
            JsonObject d = new JsonObject();
            d.add("model", model);
            d.addProperty("AuditStatus", str(m, "AuditStatus"));
            d.addProperty("IsQRcode", req.str("TableNumber").isEmpty() ? 0 : 1);
            d.addProperty("tablenumber", req.str("TableNumber"));
            return d;
        });
        s.post("api/APP_Detail/APPGetMerchantProductClass", req -> {
            JsonObject m = merchant(req.store, req.str("MerchantId"));
            JsonArray list = new JsonArray();
            for (JsonObject c : req.store.list("goodsClasses")) {
                if (!str(m, "ID").equals(str(c, "MerchantId"))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("Id", str(c, "ID"));
                r.addProperty("CategoryName", str(c, "className"));
                r.addProperty("picurl", img(str(c, "classPic")));
                r.addProperty("ReturnPrecent", str(c, "rate"));
                r.addProperty("MechanterId", str(m, "ID"));
                list.add(r);
            }
            JsonObject d = new JsonObject();
            d.add("List", list);
            return d;
        });
        s.post("api/Detail/MerchantInfo", req -> {
            JsonObject m = merchant(req.store, req.str("MerchantId"));
            JsonObject model = new JsonObject();
            model.addProperty("MertchntID", str(m, "ID"));
            model.addProperty("Mertchntname", str(m, "Name"));
            model.add("GoodsList", goods(req.store, m, req.str("ProductCategoryId")));
            JsonObject d = new JsonObject();
            d.add("model", model);
            return d;
        });
        s.post("api/Food/Products", req -> {
            JsonObject m = merchant(req.store, req.str("MerchantId"));
            JsonObject d = goodsPage(req, goods(req.store, m, req.str("ProductCategoryId")));
            d.addProperty("MerchantId", str(m, "ID"));
            d.addProperty("MerchantName", str(m, "Name"));
            return d;
        });
        s.post("api/shopping/Products", req ->
                goodsPage(req, goods(req.store, merchant(req.store, req.str("MerchanterId")), req.str("ProductCategoryId"))));
        s.post("api/Food/GetMerchanterGoodInfo", req -> goodsInfo(req.store, req.str("ProductId")));
        s.post("api/shopping/GetMerchanterGoodInfo", req -> goodsInfo(req.store, req.str("ProductId")));

        // 收藏：未登录时都不算收藏；再点一次取消
        s.get("api/APP_User/FavoriteItemStatus", req -> {
            JsonObject d = new JsonObject();
            d.addProperty("IsFavorite", req.account != null && collect(req, req.account, req.str("itemID"), req.str("itemType")) != null);
            return d;
        });
        s.post("api/APP_User/UpdateFavorite", req -> {
            JsonObject u = req.user();
            JsonObject c = collect(req, u, req.str("ItemID"), req.str("ItemType"));
            JsonObject d = new JsonObject();
            if (c != null) {
                req.store.remove("collects", c);
                d.addProperty("Msg", "取消收藏成功");
            } else {
                c = new JsonObject();
                c.addProperty("UserId", str(u, "ID"));
                c.addProperty("ItemID", req.str("ItemID"));
                c.addProperty("ItemType", req.str("ItemType"));
                c.addProperty("CategoryType", req.str("CategoryType"));
                c.addProperty("Time", Store.now());
                req.store.add("collects", c);
                d.addProperty("Msg", "收藏成功");
            }
            return d;
        });

        // 扫码点餐下单：价格和积分按商品记录算，不用 App 送来的
        s.post("api/APP_User/submitAppFoodOrder", req -> {
            JsonObject u = req.user();
            JsonObject m = merchant(req.store, req.str("MerchantID"));
            JsonArray list = req.body.has("goodsList") && req.body.get("goodsList").isJsonArray()
                    ? req.body.getAsJsonArray("goodsList") : new JsonArray();
            if (list.size() == 0) throw new ApiError("请选择商品");
            BigDecimal total = BigDecimal.ZERO, integral = BigDecimal.ZERO;
            JsonArray lines = new JsonArray();
            List<String> remarks = new ArrayList<>();
            for (JsonElement e : list) {
                JsonObject c = e.getAsJsonObject();
                JsonObject g = req.store.find("goods", "ID", str(c, "goodsID"));
                if (g == null || !str(m, "ID").equals(str(g, "MerchantId")) || !"1".equals(str(g, "Isshangjia"))) {
                    throw new ApiError("商品" + str(c, "goodsName") + "已下架");
                }
                int count = (int) num(c, "goodsNumber");
                if (count < 1) throw new ApiError("商品数量不正确");
                JsonObject line = new JsonObject();
                line.addProperty("GoodsId", str(g, "ID"));
                line.addProperty("Name", str(g, "Name"));
                line.addProperty("Price", str(g, "price"));
                line.addProperty("Count", count);
                line.addProperty("Img", str(g, "picurl"));
                line.addProperty("Integral", str(g, "Integral"));
                lines.add(line);
                total = total.add(new BigDecimal(str(g, "price")).multiply(BigDecimal.valueOf(count)));
                integral = integral.add(new BigDecimal(str(g, "Integral")).multiply(BigDecimal.valueOf(count)));
                if (!str(c, "Remarks").isEmpty()) remarks.add(str(g, "Name") + "：" + str(c, "Remarks"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("ID", req.store.nextId());
            o.addProperty("OrderNo", "Y" + now("yyyyMMddHHmmss") + str(o, "ID"));
            o.addProperty("UserId", str(u, "ID"));
            o.addProperty("MerchantId", str(m, "ID"));
            o.addProperty("Table", req.str("TableId"));
            o.add("Goods", lines);
            o.addProperty("Total", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
            o.addProperty("Integral", integral.stripTrailingZeros().toPlainString());
            o.addProperty("Remarks", String.join("；", remarks));
            o.addProperty("State", "4");
            o.addProperty("Type", "1");
            o.addProperty("CreateTime", Store.now());
            req.store.add("orders", o);
            return "下单成功";
        });
    }

    /** 关键字搜索店名（EntityBean：count、list；购物店的距离只给米数） */
    private static Object search(Req req, String type) {
        String key = req.str("KeyValue").trim();
        if (key.isEmpty()) throw new ApiError("请输入店铺名称");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : merchants(req.store, type)) {
            if (str(m, "Name").contains(key)) found.add(m);
        }
        return rows(req, found, type, "list", "gw".equals(type));
    }

    static JsonObject merchant(Store store, String id) {
        JsonObject m = store.find("merchants", "ID", id);
        if (m == null) throw new ApiError("商家不存在");
        return m;
    }

    /** 店里上架的商品（某分类的，分类为空时全部），换成 SpListBean / GoodsListBean 的字段 */
    private static JsonArray goods(Store store, JsonObject m, String cat) {
        JsonArray list = new JsonArray();
        for (JsonObject g : store.list("goods")) {
            if (!str(m, "ID").equals(str(g, "MerchantId")) || !"1".equals(str(g, "Isshangjia"))
                    || !cat.isEmpty() && !cat.equals(str(g, "CatID"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("GoodsId", str(g, "ID"));
            r.addProperty("GoodsName", str(g, "Name"));
            r.addProperty("GoodsMoneny", str(g, "price"));
            r.addProperty("Goodsfanli", str(g, "Integral"));
            r.addProperty("Goodsfanbi", str(g, "fanli"));
            r.addProperty("GoodsImg", img(str(g, "picurl")));
            list.add(r);
        }
        return list;
    }

    /** 商品分页：{Count, List} */
    private static JsonObject goodsPage(Req req, JsonArray all) {
        List<JsonElement> items = new ArrayList<>();
        all.forEach(items::add);
        JsonArray list = new JsonArray();
        Store.page(items, req.num("pageIndex", 1), req.num("pageSize", 20)).forEach(list::add);
        JsonObject d = new JsonObject();
        d.addProperty("Count", items.size());
        d.add("List", list);
        return d;
    }

    /** 商品详情（FoodCpDeBean / ShoopCpDeBean） */
    private static JsonObject goodsInfo(Store store, String id) {
        JsonObject g = store.find("goods", "ID", id);
        if (g == null || !"1".equals(str(g, "Isshangjia"))) throw new ApiError("商品不存在或已下架");
        JsonObject m = merchant(store, str(g, "MerchantId"));
        JsonObject model = new JsonObject();
        model.addProperty("Goodid", str(g, "ID"));
        model.addProperty("Name", str(g, "Name"));
        model.addProperty("Describe", str(g, "Describe"));
        model.addProperty("GoodImage", img(str(g, "picurl")));
        model.addProperty("price", str(g, "price"));
        model.addProperty("Fanbi", str(g, "fanli"));
        model.addProperty("Integral", str(g, "Integral"));
        model.add("GoodInfoPic", imgs(g, "PicList"));
        JsonObject d = new JsonObject();
        d.addProperty("MerchantId", str(m, "ID"));
        d.addProperty("MerchantName", str(m, "Name"));
        d.add("Model", model);
        return d;
    }

    /** 用户对某件东西的收藏记录，没有时为 null */
    private static JsonObject collect(Req req, JsonObject user, String itemId, String itemType) {
        for (JsonObject c : req.store.list("collects")) {
            if (str(user, "ID").equals(str(c, "UserId")) && itemId.equals(str(c, "ItemID")) && itemType.equals(str(c, "ItemType"))) return c;
        }
        return null;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** 店铺分类（FoodPlazaBean） */
    private static List<JsonObject> classes(Store store, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.list("shopClasses")) {
            if (type.equals(str(c, "Type"))) out.add(c);
        }
        return out;
    }

    /** 有这类店铺的城市（CityBean） */
    private static List<JsonObject> cities(Store store, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.list("cities")) {
            for (JsonObject m : merchants(store, type)) {
                if (str(m, "CityId").equals(str(c, "CityId"))) {
                    out.add(c);
                    break;
                }
            }
        }
        return out;
    }

    /** 审核通过的某类店铺 */
    static List<JsonObject> merchants(Store store, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.list("merchants")) {
            if (type.equals(str(m, "Type")) && "1".equals(str(m, "AuditStatus"))) out.add(m);
        }
        return out;
    }

    /** 附近商家：分类 Category（"0" 或 "" 为全部）、城市 BdCityCode、排序 Sort、分页；key 是列表的字段名 */
    private static Object nearby(Req req, String type, String key) {
        String category = req.str("Category");
        String city = req.str("BdCityCode");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : merchants(req.store, type)) {
            if ((category.isEmpty() || "0".equals(category) || category.equals(str(m, "ClassId")))
                    && (city.isEmpty() || city.equals(str(m, "CityId")))) found.add(m);
        }
        return rows(req, found, type, key, false);
    }

    /** 排序、分页后换成列表行：{count, key: [...]} */
    private static JsonObject rows(Req req, List<JsonObject> found, String type, String key, boolean metres) {
        String px = req.str("PointX"), py = req.str("PointY");
        Map<JsonObject, Double> dist = new LinkedHashMap<>();
        for (JsonObject m : found) dist.put(m, distance(m, px, py));
        Comparator<JsonObject> by;
        switch (req.str("Sort")) {
            case "1": by = Comparator.comparingDouble(m -> num(m, "ReturnPercent")); break;
            case "2": by = Comparator.<JsonObject>comparingDouble(m -> num(m, "ReturnPercent")).reversed(); break;
            case "4": by = Comparator.comparingDouble(m -> num(m, "ReputationIntegral")); break;
            case "3": by = Comparator.<JsonObject>comparingDouble(m -> num(m, "ReputationIntegral")).reversed(); break;
            case "6": by = Comparator.comparingDouble(m -> num(m, "ResidueIntegral")); break;
            case "5": by = Comparator.<JsonObject>comparingDouble(m -> num(m, "ResidueIntegral")).reversed(); break;
            default: by = Comparator.comparingDouble(dist::get);
        }
        found.sort(by);
        JsonArray list = new JsonArray();
        for (JsonObject m : Store.page(found, req.num("pageIndex", 1), req.num("pageSize", 20))) {
            list.add(row(m, "ms".equals(type), dist.get(m), metres));
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", found.size());
        d.add(key, list);
        return d;
    }

    /** 一家店的列表行（美食 FoodSjBean.ListBean，购物 ShoppingSjBean.ListBean 的字段名） */
    private static JsonObject row(JsonObject m, boolean food, double dist, boolean metres) {
        JsonArray imgs = imgs(m, "introduce");
        JsonObject r = new JsonObject();
        r.addProperty(food ? "MertchntID" : "MertchatId", str(m, "ID"));
        r.addProperty(food ? "MertchatName" : "titleName", str(m, "Name"));
        r.addProperty(food ? "MertchntReputationIntegral" : "ReputationIntegral", str(m, "ReputationIntegral"));
        r.addProperty(food ? "MertchntResidueIntegral" : "ResidueIntegral", str(m, "ResidueIntegral"));
        r.addProperty(food ? "MertchntMaxFanli" : "Fanli", str(m, "ReturnPercent"));
        if (food) r.addProperty("MertchatImage", imgs.size() > 0 ? imgs.get(0).getAsString() : img(str(m, "Logo")));
        else r.add("Image", imgs);
        r.addProperty("MertchatLogo", img(str(m, "Logo")));
        r.addProperty("MerchantClose", str(m, "Close"));
        r.addProperty("CityName", str(m, "CityName"));
        r.addProperty("PointX", str(m, "PointX"));
        r.addProperty("PointY", str(m, "PointY"));
        r.addProperty("distance", Double.isInfinite(dist) ? "" : metres ? String.valueOf(Math.round(dist))
                : dist < 1000 ? Math.round(dist) + "m" : String.format("%.1fkm", dist / 1000));
        return r;
    }

    /** 店铺到请求位置（经度 px，纬度 py）的距离（米），没有位置时为无穷大 */
    private static double distance(JsonObject m, String px, String py) {
        try {
            double lng1 = Math.toRadians(Double.parseDouble(px)), lat1 = Math.toRadians(Double.parseDouble(py));
            double lng2 = Math.toRadians(num(m, "PointX")), lat2 = Math.toRadians(num(m, "PointY"));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        } catch (NumberFormatException e) {
            return Double.POSITIVE_INFINITY;
        }
    }

    /** 存的相对地址（上传的文件）换成 App 直接加载的完整地址 */
    private static String img(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : BackendServer.start().url() + "upload/" + path;
    }

    private static JsonArray imgs(JsonObject o, String key) {
        JsonArray out = new JsonArray();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> out.add(img(e.getAsString())));
        return out;
    }
}
