package backend;

import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 后台替身（代替服务器的网上消费接口 api/APP_YQF、api/YiQiFa 商城返利，api/Taobao、api/APP_Taobao 淘宝，
 * api/PDD、api/APP_PDD 拼多多）：轮播图、商城列表、商城关键字搜索、商城跳转链接（要登录，带上用户编号）、
 * 两个平台的分类、分类商品栏目、分类商品（按分类、排序、分页）、拼多多主题活动、是否已授权拼多多。
 *
 * 数据在 seed-online.json：onlineBanners、malls、platformClasses、pddThemes，和首页共用的 platformGoods
 * （Platform "2" 淘宝、"1" 拼多多，这里另用 CatId 分类）。排序 sort（同首页搜索）：0 综合（按编号），
 * 1 / 2 返利比例升 / 降，3 / 4 价格升 / 降，5 / 6 销量升 / 降。
 * 拼多多授权记在账号的 PddAuth（"1" 已授权，同“我的”的 UserApi）。
 */
public class OnlineApi implements BackendServer.Api {
    private static final String[] SORT_KEYS = {"Rate", "Price", "Sales"};

    @Override
    public void register(BackendServer s) {
        s.get("api/APP_YQF/GetAppBannerGoods", req -> req.store.list("onlineBanners"));
        s.post("api/YiQiFa/GetMerchaterClass", req -> list(page(req, req.store.list("malls"))));
        s.post("api/YiQiFa/GJKeyWordSearch", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : req.store.list("malls")) {
                if (str(m, "title").contains(req.str("KeyValue").trim())) found.add(m);
            }
            return list(page(req, found));
        });
        // 链接的编号在路径里：每个商城一个地址
        for (JsonObject m : s.store.list("malls")) {
            s.post("api/YiQiFa/ClickToBuy/" + str(m, "ID"), req -> {
                String url = str(m, "URL");
                return url + (url.contains("?") ? "&" : "?") + "uid=" + str(req.user(), "ID");
            });
        }

        s.get("api/Taobao/GetClass", req -> classes(req.store, "2", true));
        s.post("api/APP_Taobao/GetAppClassNoPic", req -> list(page(req, classes(req.store, "2", false))));
        s.post("api/APP_PDD/AppGetTopCats", req -> list(page(req, classes(req.store, "1", true))));
        s.get("api/Taobao/GetClassMaterial", req -> sections(req.store, "2"));
        s.get("api/PDD/GetrecommendCatGoods", req -> list(sections(req.store, "1")));
        s.post("api/Taobao/optimusByPager", req -> goods(req, "2", req.str("category_id")));
        s.post("api/PDD/GerPageList", req -> goods(req, "1", req.str("Catid")));
        s.get("api/PDD/GetThemeList", req -> list(req.store.list("pddThemes")));
        s.get("api/PDD/GetUserIsKeepOnRecord", req -> {
            boolean on = "1".equals(str(req.user(), "PddAuth"));
            JsonObject d = new JsonObject();
            d.addProperty("IsKeepOnRecord", on);
            d.addProperty("Msg", on ? "已授权" : "请先到“我的”授权拼多多");
            return d;
        });
    }

    /** 平台的分类 {ID, titleA, catPhoto}（不要图时没有 catPhoto） */
    private static List<JsonObject> classes(Store store, String platform, boolean pic) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.list("platformClasses")) {
            if (!platform.equals(str(c, "Platform"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ID", str(c, "ID"));
            o.addProperty("titleA", str(c, "titleA"));
            if (pic) o.addProperty("catPhoto", str(c, "catPhoto"));
            out.add(o);
        }
        return out;
    }

    /** 平台的商品，分类 cat 为空时全部 */
    private static List<JsonObject> goodsOf(Store store, String platform, String cat) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.list("platformGoods")) {
            if (platform.equals(str(g, "Platform")) && (cat.isEmpty() || cat.equals(str(g, "CatId")))) out.add(g);
        }
        return out;
    }

    /** 有商品的分类各一栏 {catid, titleA, proList}（OnlineBaseBean，每栏最多 6 个） */
    private static List<JsonObject> sections(Store store, String platform) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : classes(store, platform, false)) {
            List<JsonObject> goods = goodsOf(store, platform, str(c, "ID"));
            if (goods.isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("catid", str(c, "ID"));
            o.addProperty("titleA", str(c, "titleA"));
            JsonArray pro = new JsonArray();
            for (JsonObject g : Store.page(goods, 1, 6)) pro.add(item(g, "ID", "tieleB"));
            o.add("proList", pro);
            out.add(o);
        }
        return out;
    }

    /** 分类商品一页（OnlineSpBean：淘宝的编号和副标题是 ID、tieleB，拼多多的是 Id、titleB） */
    private static Object goods(Req req, String platform, String cat) {
        List<JsonObject> found = goodsOf(req.store, platform, cat);
        int sort = req.num("sort", 0);
        if (sort >= 1 && sort <= SORT_KEYS.length * 2) {
            String key = SORT_KEYS[(sort - 1) / 2];
            Comparator<JsonObject> c = Comparator.comparingDouble(g -> Double.parseDouble(str(g, key)));
            found.sort(sort % 2 == 1 ? c : c.reversed());
        }
        boolean tb = "2".equals(platform);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : page(req, found)) out.add(item(g, tb ? "ID" : "Id", tb ? "tieleB" : "titleB"));
        return list(out);
    }

    /** 一个商品：编号放在 idKey，返利说明（同首页搜索）放在 subKey */
    private static JsonObject item(JsonObject g, String idKey, String subKey) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, str(g, "ID"));
        o.addProperty("titleA", str(g, "Title"));
        o.addProperty(subKey, "返利" + str(g, "Rate") + "%");
        o.addProperty("MerchantName", str(g, "Shop"));
        o.addProperty("price", str(g, "Price"));
        o.addProperty("picurl", str(g, "Pic"));
        o.addProperty("logo", str(g, "Logo"));
        return o;
    }

    /** 请求的 pageIndex（小于 1 当作 1）、pageSize 那一页 */
    private static List<JsonObject> page(Req req, List<JsonObject> all) {
        return Store.page(all, req.num("pageIndex", 1), req.num("pageSize", 20));
    }

    /** 列表放在 list 里的回答 */
    private static Object list(List<JsonObject> list) {
        return Collections.singletonMap("list", list);
    }
}
