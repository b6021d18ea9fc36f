package backend;

import static backend.Store.str;
import static backend.Store.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 后台替身（代替服务器的首页接口 api/Webconfig、api/APP_Webconfig，淘宝/拼多多商品搜索和淘宝授权
 * api/Taobao、api/PDD，版本检查 api/APP_Version，商学院 api/QuestionAnswer、api/APP_QuestionAnswer）。
 * 数据见 seed-home.json 的说明。
 *
 * 首页商家：MerchantType "0" 是购物店（merchants 的 Type gw），"1" 是美食店（ms）；CityID 为空时是第一个城市。
 * 淘宝授权：账号的 IsTBAuthorization 为 "1" 时已授权（种子用户 1 已授权）；授权链接代替淘宝的授权页，
 * 是授权后淘宝跳回的服务器地址 api/Taobao/TBupdateState（state 为账号 ID）。
 * 商品的 goodsType / goodType / Platform："1" 拼多多，"2" 淘宝。
 */
public class HomeApi implements BackendServer.Api {
    /** 本服务器的地址 */
    private String base;

    @Override
    public void register(BackendServer s) {
        base = s.url();
        // 首页
        s.get("api/Webconfig/GetBannerGoods", req -> map(req.store.list("homeBanners"), o -> withUrl(o, "clickurl")));
        s.get("api/Webconfig/GetWebMessage", req -> req.store.list("homeNotices"));
        s.get("api/Webconfig/GetHomePageCats", req -> req.store.list("homeCats"));
        s.post("api/APP_Webconfig/GetAPPHomeCategory", req -> {
            List<JsonObject> navs = req.store.list("homeNavs");
            JsonObject d = new JsonObject();
            d.addProperty("count", navs.size());
            d.add("ModelList", array(map(Store.page(navs, req.num("pageIndex", 1), req.num("pageSize", 20)),
                    o -> withUrl(o, "AppHomeClassUrl"))));
            return d;
        });
        s.post("api/Webconfig/GetMerchanters", HomeApi::merchanters);
        s.get("api/APP_Webconfig/APPGetCat", req -> {
            JsonArray sections = new JsonArray();
            for (JsonObject deal : req.store.list("homeDeals")) {
                JsonObject o = obj("titleA", str(deal, "titleA"), "type", str(deal, "type"), "catType", str(deal, "catType"));
                List<JsonObject> items = new ArrayList<>();
                if (deal.has("items")) {
                    for (JsonElement e : deal.getAsJsonArray("items")) items.add(withUrl(e.getAsJsonObject(), "cickurl"));
                } else {
                    for (JsonElement id : deal.getAsJsonArray("Goods")) {
                        JsonObject g = req.store.find("platformGoods", "ID", id.getAsString());
                        items.add(obj("goodID", str(g, "ID"), "titleA", str(g, "Title"), "titleB", str(g, "Shop"), "fanli", fanli(g),
                                "price", str(g, "Price"), "picurl", str(g, "Pic"), "logo", str(g, "Logo"), "cickurl", ""));
                    }
                }
                o.add("categorysItems", array(items));
                sections.add(o);
            }
            return obj("sysCategorysVoA", sections);
        });
        s.get("api/APP_Webconfig/GetAPPHomeProductsClass", req -> req.store.list("homeProductClasses"));
        s.post("api/APP_Webconfig/GetAPPHomeProducts", req -> obj("ModelList", array(map(
                filter(req.store.list("platformGoods"), g -> str(g, "HomeClassId").equals(req.str("A_Home_ClassId"))),
                g -> obj("goodsId", str(g, "ID"), "goodType", str(g, "Platform"), "titleA", str(g, "Title"),
                        "MerchantName", str(g, "Shop"), "fanli", fanli(g), "price", str(g, "Price"),
                        "picurl", str(g, "Pic"), "logo", str(g, "Logo"))))));

        // 商品搜索：淘宝、拼多多
        s.post("api/Taobao/GetGoodsByKey", req -> search(req, "2"));
        s.post("api/PDD/GetGoodsByKey", req -> search(req, "1"));

        // 淘宝授权
        s.get("api/Taobao/GetUserIsKeepOnRecordTB", req -> {
            if (req.account == null) return sq(false, "请先登录", "");
            boolean bound = "1".equals(str(req.account, "IsTBAuthorization"));
            return sq(bound, bound ? "已授权" : "请先在“我的”页面授权淘宝", "");
        });
        s.get("api/Taobao/GetTBAuthorizationLink", req -> sq(false, "", url("api/Taobao/TBupdateState") + "?code=standin&state=" + str(req.user(), "ID")));

        // 版本：phoneType 1 为安卓，回答最新（CreateTime 最晚）的一条
        s.get("api/APP_Version/GetAppVersion", req -> filter(req.store.list("appVersions"), v -> str(v, "SystemType").equals(req.str("phoneType")))
                .stream().max(Comparator.comparing(v -> str(v, "CreateTime"))).map(v -> withUrl(v, "DownLoadUrl"))
                .orElseThrow(() -> new ApiError("暂无版本信息")));

        // 商学院
        s.get("api/APP_QuestionAnswer/GetAppHelpCenterBanner", req -> req.store.list("schoolBanners"));
        s.get("api/QuestionAnswer/Q_A_Class", req -> obj("Class", array(req.store.list("schoolClasses"))));
        s.post("api/QuestionAnswer/Q_A_ByClass", req -> {
            JsonObject c = req.store.find("schoolClasses", "ID", req.str("ID"));
            if (c == null) throw new ApiError("分类不存在");
            return map(filter(req.store.list("schoolArticles"), a -> str(a, "ClassId").equals(req.str("ID"))),
                    a -> obj("ID", str(a, "ID"), "Title", str(a, "Title"), "ClassName", str(c, "Name"), "Content", str(a, "Content")));
        });
    }

    /** 首页的一种商家（按城市）：只有一项，含当前城市、可选城市和该城市审核通过的商家 */
    private static Object merchanters(Req req) {
        String type = "1".equals(req.str("MerchantType")) ? "ms" : "gw";
        List<JsonObject> cities = req.store.list("cities");
        JsonObject city = req.str("CityID").isEmpty() ? cities.get(0) : req.store.find("cities", "CityId", req.str("CityID"));
        if (city == null) throw new ApiError("城市不存在");
        List<JsonObject> merchants = filter(req.store.list("merchants"), m -> type.equals(str(m, "Type"))
                && str(m, "CityId").equals(str(city, "CityId")) && "1".equals(str(m, "AuditStatus")));
        JsonObject d = obj("currentcity", city, "city", array(cities));
        d.add("merchants", array(map(merchants, m -> obj("merchantid", str(m, "ID"), "title1", str(m, "Name"),
                "title2", "返利" + str(m, "ReturnPercent") + "%", "picurl", str(m, "Logo")))));
        List<JsonObject> list = new ArrayList<>();
        list.add(d);
        return list;
    }

    /** 平台商品按关键字搜索，按 SortId 排序（0 综合，1/2 佣金比例升/降，3/4 价格，5/6 销量），分页 */
    private static Object search(Req req, String platform) {
        List<JsonObject> list = filter(req.store.list("platformGoods"),
                g -> platform.equals(str(g, "Platform")) && str(g, "Title").contains(req.str("KeyValue").trim()));
        int sort = req.num("SortId", 0);
        if (sort >= 1 && sort <= 6) {
            String key = sort <= 2 ? "Rate" : sort <= 4 ? "Price" : "Sales";
            Comparator<JsonObject> c = Comparator.comparingDouble(g -> Double.parseDouble(str(g, key)));
            list.sort(sort % 2 == 0 ? c.reversed() : c);
        }
        return obj("list", array(map(Store.page(list, req.num("pageIndex", 1), req.num("pageSize", 20)),
                g -> obj("ID", str(g, "ID"), "titleA", str(g, "Title"), "tieleB", fanli(g), "MerchantName", str(g, "Shop"),
                        "price", str(g, "Price"), "picurl", str(g, "Pic"), "logo", str(g, "Logo")))));
    }

    private static String fanli(JsonObject g) {
        return "返利" + str(g, "Rate") + "%";
    }

    private static JsonObject sq(boolean bound, String msg, String url) {
        return obj("IsKeepOnRecord", bound, "Msg", msg, "Url", url);
    }

    /** 相对地址加上服务器地址 */
    private String url(String path) {
        return path.isEmpty() || path.matches("^[a-z]+:.*") ? path : base + path;
    }

    /** 记录的副本，key 的地址换成完整地址 */
    private JsonObject withUrl(JsonObject o, String key) {
        JsonObject copy = o.deepCopy();
        copy.addProperty(key, url(str(o, key)));
        return copy;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static List<JsonObject> filter(List<JsonObject> list, java.util.function.Predicate<JsonObject> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    static List<JsonObject> map(List<JsonObject> list, Function<JsonObject, JsonObject> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }
}
