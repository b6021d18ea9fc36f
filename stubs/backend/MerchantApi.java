package backend;

import static backend.Store.str;
import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.now;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * 后台替身（代替服务器 api/Merchant、api/APP_Merchanter 的商家管理接口）：店铺信息的修改和经营分类、
 * 店内商品分类、商品（列表、添加、详情、修改、上下架）、店铺订单（列表、详情、取消、确认收款、确认奖励积分）、
 * 桌台二维码、商家积分（总数、充值记录、送出记录、购买积分）、扫码给顾客奖励积分、积分兑人民币比例。
 * 店铺信息本身（api/Merchant/MerchanterMerchanter）由个人中心那组接口回答。
 *
 * 登录的商家账号（accounts.ID）就是店铺的 AccountId；店铺、商品分类、商品用 seed.json 的共用集合。
 * 图片、视频存相对地址（上传接口的回答），回答里换成完整地址；App 送回完整地址时去掉前缀再存。
 * ShowImgs 里 media/ 下的地址（新上传的视频，App 只在上传后送它）换掉店铺的 video，其余就是 introduce。
 *
 * 订单 orders 的 State（与 DataUtils.OrderStateList、EntotyStateList 一致）："4" 待确认（顾客看到"未查看"），
 * "0" 待付款，"1" 待奖励（已确认收款），"2" 已奖励，"3" 订单取消；Type "1" 实体店订单。
 * 商家取消 4/0 的订单，确认收款 4/0 → 1，确认奖励积分 1 → 2（订单的 Integral 从商家转给顾客）。
 *
 * 积分：accounts[].Integral 是余额，商家的余额同时写进店铺的 ResidueIntegral。每次变动记一条 points：
 * Type "充值"（FromId ""，ToId 商家）、"扫码奖励"、"订单奖励"（FromId 商家，ToId 顾客，另记 Amount 消费金额、
 * Rate 奖励比例）。奖励积分 = 消费金额 × 比例 × 积分兑人民币比例（rmbRates，100） / 100，四舍五入。
 * 购买积分先记一条待支付的 recharges {ID, AccountId, Price, Number, State 待支付|已到账, Name, Describe, Logo,
 * Url, CreateTime}，回答支付页地址；打开支付页（代替支付平台）即到账，页面再调 android.finishWebJS() 回到 App。
 */
public class MerchantApi implements BackendServer.Api {
    private static final Gson GSON = new Gson();
    private static final String[] ORDER_STATES = {"待付款", "待奖励", "已奖励", "订单取消", "待确认"};

    @Override
    public void register(BackendServer s) {
        // 店铺信息
        s.post("api/Merchant/GetMerchantCategory", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : req.store.list("shopClasses")) {
                if (str(c, "Type").equals("1".equals(req.str("BigCatgroup")) ? "ms" : "gw")) {
                    out.add(obj("Id", str(c, "ClasssId"), "CategoryName", str(c, "Classname")));
                }
            }
            return out;
        });
        s.post("api/APP_Merchanter/APPChangeMyInfo", req -> {
            JsonObject m = shop(req);
            int percent = req.num("ReturnPercent", 0);
            if (percent < 1 || percent > 60) throw new ApiError("商家默认奖励比例为1-60的整数");
            if (req.str("MerchantName").isEmpty()) throw new ApiError("商家名称不能为空");
            JsonObject c = req.store.find("shopClasses", "ClasssId", req.str("Category"));
            if (c != null) {
                m.addProperty("ClassId", str(c, "ClasssId"));
                m.addProperty("Type", str(c, "Type"));
            }
            JsonArray introduce = new JsonArray();
            JsonArray video = new JsonArray();
            if (req.body.has("ShowImgs")) {
                for (JsonElement e : req.body.getAsJsonArray("ShowImgs")) {
                    String p = path(e.getAsString());
                    (p.startsWith("media/") ? video : introduce).add(p);
                }
            }
            m.add("introduce", introduce);
            if (video.size() > 0) m.add("video", video);
            String[][] keys = {{"MerchantName", "Name"}, {"TelPhone", "TelPhone"}, {"Address", "Address"}, {"PointX", "PointX"},
                    {"PointY", "PointY"}, {"Remark", "describe"}, {"URl", "URl"}, {"BigworkTime", "BeginWorkTime"},
                    {"EndworkTime", "EndWorkTime"}, {"ReturnPercent", "ReturnPercent"}};
            for (String[] k : keys) m.addProperty(k[1], req.str(k[0]));
            m.addProperty("Logo", path(req.str("MerchantLogo")));
            JsonObject city = req.store.find("cities", "CityName", req.str("BdCityName"));
            if (city != null) {
                m.addProperty("CityId", str(city, "CityId"));
                m.addProperty("CityName", str(city, "CityName"));
            }
            req.user().addProperty("Name", str(m, "Name"));
            return done("修改成功");
        });

        // 店内商品分类
        s.post("api/APP_Merchanter/APPGetProcoteClassList", req -> obj("list",
                page(req, mine(req, "goodsClasses"), c -> obj("ID", str(c, "ID"), "className", str(c, "className"),
                        "classPic", img(str(c, "classPic")), "rate", str(c, "rate"), "creatTime", str(c, "creatTime")))));
        s.post("api/APP_Merchanter/APPAddProcoteClass", req -> {
            JsonObject c = new JsonObject();
            c.addProperty("MerchantId", str(shop(req), "ID"));
            c.addProperty("creatTime", now());
            req.store.add("goodsClasses", fillClass(req, c, "RateName", "picUrl"));
            return done("添加成功");
        });
        s.post("api/APP_Merchanter/APPUpProcoteClass", req -> {
            fillClass(req, own(req, "goodsClasses", req.str("ClassID")), "ClassName", "ClassPic");
            return done("修改成功");
        });
        s.post("api/Merchant/DeleteProcoteClass", req -> {
            JsonObject c = own(req, "goodsClasses", req.str("RateId"));
            if (req.store.find("goods", "CatID", str(c, "ID")) != null) throw new ApiError("该分类下还有产品，不能删除");
            req.store.remove("goodsClasses", c);
            return done("删除成功");
        });

        // 商品
        s.get("api/Merchant/GetProductCategory", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine(req, "goodsClasses")) {
                out.add(obj("CategoryID", str(c, "ID"), "CategoryName", str(c, "className"), "CategoryFanbi", str(c, "rate")));
            }
            return out;
        });
        s.get("api/Merchant/RmbExchangeRate", req -> rmbRate(req.store));
        s.post("api/Merchant/Products", req -> {
            String state = req.str("State"), name = req.str("ProductName"), cat = req.str("Catid");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : mine(req, "goods")) {
                if ((state.isEmpty() || state.equals(str(g, "Isshangjia"))) && str(g, "Name").contains(name)
                        && (cat.isEmpty() || cat.equals(str(g, "CatID")))
                        && within(str(g, "CreaterTime"), req.str("OnShelevesTimeBegin"), req.str("OnShelevesTimeEnd"))) {
                    found.add(g);
                }
            }
            found.sort(Comparator.comparing((JsonObject g) -> str(g, "CreaterTime")).thenComparing(g -> num(g, "ID")).reversed());
            return obj("list", page(req, found, g -> obj("ID", str(g, "ID"), "Name", str(g, "Name"), "Cat", catName(req.store, g),
                    "price", str(g, "price"), "picurl", img(str(g, "picurl")), "state", onSale(g) ? "上架" : "下架",
                    "Isshow", str(g, "Isshangjia"), "CreaterTime", str(g, "CreaterTime"))));
        });
        s.post("api/Merchant/UpOrDownProduct", req -> {
            JsonObject g = own(req, "goods", req.str("ProductId"));
            g.addProperty("Isshangjia", "1".equals(req.str("UpOrDown")) ? "1" : "0");
            return done(onSale(g) ? "上架成功" : "下架成功");
        });
        s.post("api/Merchant/AddProduct", req -> {
            JsonObject g = new JsonObject();
            g.addProperty("MerchantId", str(shop(req), "ID"));
            g.addProperty("CreaterTime", now());
            req.store.add("goods", fillProduct(req, g, "OnShelves"));
            return done("添加成功");
        });
        s.post("api/Merchant/ShowProduct", req -> {
            JsonObject g = own(req, "goods", req.str("ProductId"));
            List<String> pics = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("PicList")) pics.add(img(e.getAsString()));
            return obj("ID", str(g, "ID"), "Cat", catName(req.store, g), "CatID", str(g, "CatID"), "Name", str(g, "Name"),
                    "title", str(g, "Describe"), "CreaterTimr", str(g, "CreaterTime"), "price", str(g, "price"),
                    "state", onSale(g) ? "上架" : "下架", "fanli", str(g, "fanli"), "Isshangjia", onSale(g) ? "上架" : "下架",
                    "picurl", img(str(g, "picurl")), "PicList", pics);
        });
        s.post("api/Merchant/EditProduct", req -> {
            fillProduct(req, own(req, "goods", req.str("ProductID")), "UpOrDown");
            return done("修改成功");
        });

        // 店铺订单
        s.post("api/APP_Merchanter/APP_GetOrderlist", req -> {
            String state = req.str("state"), user = req.str("UserName");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : mine(req, "orders")) {
                if ((state.isEmpty() || state.equals(str(o, "State"))) && userName(req.store, o).contains(user)
                        && within(str(o, "CreateTime"), req.str("BingTime"), req.str("entTime"))) {
                    found.add(o);
                }
            }
            found.sort(Comparator.comparing((JsonObject o) -> str(o, "CreateTime")).reversed());
            return obj("list", page(req, found, o -> obj("orderNumber", str(o, "OrderNo"), "userName", userName(req.store, o),
                    "orderMoney", str(o, "Total"), "orderIntgralCount", str(o, "Integral"),
                    "orderCreateTime", str(o, "CreateTime"), "orderState", orderState(o))));
        });
        s.get("api/Merchant/MerchantIntegr", req -> {
            long waiting = 0;
            for (JsonObject o : mine(req, "orders")) {
                if (oneOf(o, "401")) waiting += Math.round(num(o, "Integral"));
            }
            return obj("SurplusIntegral", String.valueOf(balance(req.user())), "TobeReturnIntegral", String.valueOf(waiting));
        });
        s.post("api/APP_Merchanter/APP_GetOrderInfo", req -> {
            JsonObject o = order(req, req.str("OrderId"));
            List<JsonObject> goods = new ArrayList<>();
            long count = 0;
            for (JsonElement e : o.getAsJsonArray("Goods")) {
                JsonObject g = e.getAsJsonObject();
                count += Math.round(num(g, "Count"));
                goods.add(obj("goodsName", str(g, "Name"), "goodsPrice", str(g, "Price"), "goodsNumber", str(g, "Count"),
                        "Subtotal", money(num(g, "Price") * num(g, "Count")), "Photo", img(str(g, "Img")), "Remarks", str(o, "Remarks")));
            }
            return obj("orderNumber", str(o, "OrderNo"), "table", str(o, "Table"), "orderCreateTime", str(o, "CreateTime"),
                    "orderState", orderState(o), "integral", str(o, "Integral"), "GoodsCount", String.valueOf(count),
                    "orderTotalPrices", str(o, "Total"), "orderGoodRealMoney", str(o, "Total"), "OrderGoodsList", goods);
        });
        s.post("api/Merchant/CancelOrder", req -> {
            JsonObject o = order(req, req.str("OrderNo"));
            if (!oneOf(o, "40")) throw new ApiError("订单状态为" + orderState(o) + "，不能取消");
            o.addProperty("State", "3");
            return done("订单已取消");
        });
        s.post("api/Merchant/confirmOrderPay", req -> {
            JsonObject o = order(req, req.str("OrderNo"));
            if (!oneOf(o, "40")) throw new ApiError("订单状态为" + orderState(o) + "，不能确认收款");
            o.addProperty("State", "1");
            return done("已确认收款");
        });
        s.post("api/Merchant/confirmOrder", req -> {
            JsonObject o = order(req, req.str("OrderNo"));
            if (!"1".equals(str(o, "State"))) throw new ApiError("订单状态为" + orderState(o) + "，不能奖励积分");
            JsonObject user = req.store.find("accounts", "ID", str(o, "UserId"));
            move(req.store, req.user(), user, Math.round(num(o, "Integral")), "订单奖励", "订单" + str(o, "OrderNo"),
                    str(o, "Total"), str(shop(req), "ReturnPercent"));
            o.addProperty("State", "2");
            return done("积分已奖励");
        });

        // 桌台二维码
        s.post("api/Merchant/GetQuickMakList", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject q : mine(req, "qrCodes")) {
                if (str(q, "QRcodeName").contains(req.str("tableKey"))) found.add(q);
            }
            return obj("list", page(req, found, q -> obj("QRcodeName", str(q, "QRcodeName"), "QRcodeImage", img(qrImage(req.store, q)))));
        });
        s.post("api/Merchant/AddMyQuickMak", req -> {
            String name = req.str("Name").trim();
            if (name.isEmpty()) throw new ApiError("请输入桌号");
            if (table(req, name) != null) throw new ApiError("桌号" + name + "已存在");
            req.store.add("qrCodes", obj("MerchantId", str(shop(req), "ID"), "QRcodeName", name));
            return done("添加成功");
        });
        s.post("api/Merchant/DeleteQuickMak", req -> {
            JsonObject q = table(req, req.str("QRcodeName"));
            if (q == null) throw new ApiError("二维码不存在");
            req.store.remove("qrCodes", q);
            return done("删除成功");
        });

        // 商家积分
        s.post("api/Merchant/MerchantIntegral", req -> {
            String id = str(shop(req), "AccountId");
            long recharged = 0, sent = 0;
            for (JsonObject p : req.store.list("points")) {
                if (id.equals(str(p, "ToId")) && "充值".equals(str(p, "Type"))) recharged += Math.round(num(p, "Points"));
                if (id.equals(str(p, "FromId"))) sent += Math.round(num(p, "Points"));
            }
            return obj("Integral", obj("SurplusIntegral", String.valueOf(balance(req.user())),
                    "RechargeIntegral", String.valueOf(recharged), "SendIntegral", String.valueOf(sent)));
        });
        s.post("api/APP_Merchanter/APP_RechangeList", req -> {
            String id = str(shop(req), "AccountId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : req.store.list("recharges")) {
                if (id.equals(str(r, "AccountId"))) found.add(r);
            }
            found.sort(Comparator.comparing((JsonObject r) -> str(r, "CreateTime")).thenComparing(r -> num(r, "ID")).reversed());
            return obj("list", page(req, found, r -> obj("number", str(r, "Number"), "state", str(r, "State"),
                    "createTime", str(r, "CreateTime"))));
        });
        s.post("api/APP_Merchanter/APPMerchantUseIntegralRecords", req -> {
            String id = str(shop(req), "AccountId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : req.store.list("points")) {
                if (id.equals(str(p, "FromId"))) found.add(p);
            }
            found.sort(Comparator.comparing((JsonObject p) -> str(p, "Time")).thenComparing(p -> num(p, "ID")).reversed());
            JsonObject d = obj("List", page(req, found, p -> obj("Id", str(p, "ID"), "time", str(p, "Time"), "Type", str(p, "Type"),
                    "Number", str(p, "Points"), "UserName", userName(req.store, p.get("ToId")), "Amount", str(p, "Amount"),
                    "RebateRatio", str(p, "Rate"))));
            d.addProperty("Count", found.size());
            return d;
        });
        s.post("api/Merchant/SelectRechargeMoney", req -> {
            JsonObject m = shop(req);
            return obj("MerchantInfo", obj("Name", str(m, "Name"), "describe", str(m, "describe"), "Logo", img(str(m, "Logo")),
                    "BeginWorkTime", str(m, "BeginWorkTime"), "EndWorkTime", str(m, "EndWorkTime"), "URl", str(m, "URl"),
                    "Site", str(m, "Address"), "TelPhpne", str(m, "TelPhone")),
                    "RechangeBanner", "", "RechargeType", "", "Recharge", req.store.list("rechargeOptions"));
        });
        s.post("api/APP_Merchanter/APPRecharge", req -> {
            shop(req);
            if (req.store.find("rechargeOptions", "price", req.str("price")) == null) throw new ApiError("请选择充值金额");
            JsonObject r = req.store.add("recharges", obj("AccountId", str(req.user(), "ID"), "Price", req.str("price"),
                    "Number", Math.round(Double.parseDouble(req.str("price")) * Double.parseDouble(rmbRate(req.store))), "State", "待支付",
                    "Name", req.str("Name"), "Describe", req.str("Describe"), "Logo", path(req.str("Logo")), "Url", req.str("Url"),
                    "CreateTime", now()));
            return obj("Url", BackendServer.start().url() + "api/Merchant/RechargePay?ID=" + str(r, "ID"));
        });
        s.get("api/Merchant/RechargePay", req -> {
            JsonObject r = req.store.find("recharges", "ID", req.str("ID"));
            if (r == null) throw new ApiError("充值单不存在");
            if ("待支付".equals(str(r, "State"))) {
                r.addProperty("State", "已到账");
                move(req.store, null, req.store.find("accounts", "ID", str(r, "AccountId")), Math.round(num(r, "Number")),
                        "充值", "充值" + str(r, "Price") + "元", "", "");
            }
            String html = "<html><body><p>支付成功，" + str(r, "Number") + "积分已到账</p>"
                    + "<script>window.android && android.finishWebJS();</script></body></html>";
            return new BackendServer.Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        // 扫码奖励积分
        s.post("api/Merchant/ReturnUserIntegrals", req -> {
            shop(req);
            JsonObject user = AccountApi.find(req.store, req.str("Mobile").trim());
            if (user == null || !"0".equals(str(user, "Type"))) throw new ApiError("会员不存在");
            double spend = num(req.body, "SpendMoney");
            int rate = req.num("Rate", 0);
            if (spend <= 0) throw new ApiError("请输入消费金额");
            if (rate < 1 || rate > 60) throw new ApiError("奖励比例为1-60的整数");
            long points = Math.round(spend * rate * Double.parseDouble(rmbRate(req.store)) / 100);
            move(req.store, req.user(), user, points, "扫码奖励", "消费" + money(spend) + "元，奖励比例" + rate + "%", money(spend), String.valueOf(rate));
            return done("已奖励" + points + "积分");
        });
    }

    // ---- 店铺和它的记录 ----

    /** 登录商家的店铺 */
    static JsonObject shop(Req req) {
        JsonObject m = req.store.find("merchants", "AccountId", str(req.user(), "ID"));
        if (m == null || str(req.user(), "ID").isEmpty()) throw new ApiError("请用商家账号登录");
        return m;
    }

    /** 集合里属于登录商家店铺的记录（MerchantId 是店铺编号） */
    private static List<JsonObject> mine(Req req, String name) {
        String id = str(shop(req), "ID");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : req.store.list(name)) {
            if (id.equals(str(o, "MerchantId"))) out.add(o);
        }
        return out;
    }

    /** 本店的一条记录，不是本店的拒绝 */
    private static JsonObject own(Req req, String name, String id) {
        for (JsonObject o : mine(req, name)) {
            if (id.equals(str(o, "ID"))) return o;
        }
        throw new ApiError("记录不存在");
    }

    private static JsonObject order(Req req, String no) {
        for (JsonObject o : mine(req, "orders")) {
            if (no.equals(str(o, "OrderNo"))) return o;
        }
        throw new ApiError("订单不存在");
    }

    private static JsonObject table(Req req, String name) {
        for (JsonObject q : mine(req, "qrCodes")) {
            if (name.equals(str(q, "QRcodeName"))) return q;
        }
        return null;
    }

    private static JsonObject fillClass(Req req, JsonObject c, String nameKey, String picKey) {
        int rate = req.num("Rate", 0);
        if (req.str(nameKey).trim().isEmpty()) throw new ApiError("产品分类名称不能为空");
        if (rate < 1 || rate > 60) throw new ApiError("奖励比例在1到60之间的整数");
        c.addProperty("className", req.str(nameKey).trim());
        c.addProperty("rate", String.valueOf(rate));
        c.addProperty("classPic", path(req.str(picKey)));
        return c;
    }

    /** 添加和修改产品共用：分类为空时保留原分类，积分按价格、比例和积分兑人民币比例算 */
    private static JsonObject fillProduct(Req req, JsonObject g, String shelfKey) {
        if (!req.str("CatID").isEmpty()) own(req, "goodsClasses", req.str("CatID"));
        String cat = req.str("CatID").isEmpty() ? str(g, "CatID") : req.str("CatID");
        double price = num(req.body, "ProductPrice");
        int rate = req.num("Rate", 0);
        if (cat.isEmpty()) throw new ApiError("请选择分类");
        if (req.str("ProductName").trim().isEmpty()) throw new ApiError("产品名称不能为空");
        if (price <= 0) throw new ApiError("产品价格不能为空");
        if (rate < 1 || rate > 60) throw new ApiError("产品比例为1-60的整数");
        JsonArray pics = new JsonArray();
        if (req.body.has("picList")) {
            for (JsonElement e : req.body.getAsJsonArray("picList")) pics.add(path(e.getAsString()));
        }
        g.addProperty("CatID", cat);
        g.addProperty("Name", req.str("ProductName").trim());
        g.addProperty("title", req.str("ProductName").trim());
        g.addProperty("price", money(price));
        g.addProperty("fanli", String.valueOf(rate));
        g.addProperty("Integral", String.valueOf(Math.round(price * rate * Double.parseDouble(rmbRate(req.store)) / 100)));
        g.addProperty("picurl", path(req.str("ProductImg")));
        g.add("PicList", pics);
        g.addProperty("Describe", req.str("ProductDescribe"));
        g.addProperty("Isshangjia", "1".equals(req.str(shelfKey)) ? "1" : "0");
        return g;
    }

    /** 时间 t 在 begin 和 end 之间（空的一端不限） */
    private static boolean within(String t, String begin, String end) {
        return (begin.isEmpty() || t.compareTo(begin) >= 0) && (end.isEmpty() || t.compareTo(end) <= 0);
    }

    private static boolean onSale(JsonObject g) {
        return "1".equals(str(g, "Isshangjia"));
    }

    private static String catName(Store store, JsonObject g) {
        JsonObject c = store.find("goodsClasses", "ID", str(g, "CatID"));
        return c == null ? "" : str(c, "className");
    }

    private static String orderState(JsonObject o) {
        return oneOf(o, "01234") ? ORDER_STATES[Integer.parseInt(str(o, "State"))] : "";
    }

    /** 订单的 State 是 states 里的一个（每个字符一个状态） */
    private static boolean oneOf(JsonObject o, String states) {
        return str(o, "State").length() == 1 && states.contains(str(o, "State"));
    }

    private static String userName(Store store, JsonObject o) {
        return userName(store, o.get("UserId"));
    }

    private static String userName(Store store, JsonElement id) {
        JsonObject a = id == null || id.isJsonNull() ? null : store.find("accounts", "ID", id.getAsString());
        return a == null ? "" : str(a, "Name");
    }

    /** 桌台二维码的图片（内容是扫码点餐认的 JSON），第一次用时生成 */
    private static String qrImage(Store store, JsonObject q) {
        if (store.file(str(q, "QRcodeImage")) == null) try {
            String text = GSON.toJson(obj("QRtype", "1", "MerchanterId", str(q, "MerchantId"), "tablenumber", str(q, "QRcodeName")));
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            q.addProperty("QRcodeImage", store.saveFile("image", "qrcode.png", out.toByteArray()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return str(q, "QRcodeImage");
    }

    // ---- 积分 ----

    static String rmbRate(Store store) {
        return str(store.list("rmbRates").get(0), "Rate");
    }

    private static long balance(JsonObject account) {
        return Math.round(num(account, "Integral"));
    }

    /** 积分从 from（null 为充值）转到 to，改两边余额（商家同时改店铺的 ResidueIntegral），记一条 points */
    private static void move(Store store, JsonObject from, JsonObject to, long points, String type, String remark, String amount, String rate) {
        if (to == null) throw new ApiError("会员不存在");
        if (from != null && balance(from) < points) throw new ApiError("剩余积分不足，请先购买积分");
        for (JsonObject a : new JsonObject[]{from, to}) {
            if (a == null) continue;
            a.addProperty("Integral", balance(a) + (a == to ? points : -points));
            JsonObject m = store.find("merchants", "AccountId", str(a, "ID"));
            if (m != null && !str(a, "ID").isEmpty()) m.addProperty("ResidueIntegral", String.valueOf(balance(a)));
        }
        store.add("points", obj("FromId", from == null ? "" : str(from, "ID"), "ToId", str(to, "ID"), "Points", points,
                "Type", type, "Remark", remark, "Amount", amount, "Rate", rate, "Time", now()));
    }

    // ---- 通用 ----

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    /** 存着的相对地址 → App 显示用的完整地址 */
    static String img(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : BackendServer.start().url() + "upload/" + path;
    }

    /** App 送来的完整地址 → 存的相对地址 */
    static String path(String url) {
        return url.replace(BackendServer.start().url() + "upload/", "");
    }

    /** 按请求的 pageIndex、pageSize 取一页，换成 bean 的形状 */
    private static List<JsonObject> page(Req req, List<JsonObject> all, Function<JsonObject, JsonObject> row) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.page(all, req.num("pageIndex", 1), req.num("pageSize", 20))) out.add(row.apply(o));
        return out;
    }

    /** 成功的回答：Data 就是给用户看的文字 */
    private static BackendServer.Answer done(String msg) {
        return new BackendServer.Answer(1, msg, msg);
    }
}
