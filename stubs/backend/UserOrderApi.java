/*
 * Registers the points, order, appeal, invitation and favourite handlers on a BackendServer,
 * working on collections in the request's Store. Registration first turns the "-<n>h" seed times
 * into absolute times and draws the poster images, saving each as an upload and storing its url,
 * so later handlers see real timestamps and poster links. Most list endpoints pass through mine
 * and then list. mine keeps the records that belong to the logged-in account (matched by Phone for
 * Inviter, otherwise by ID) and pass a predicate, then sorts them newest first by the time string.
 * list pages the result with pageIndex and pageSize, which default to 1 and 20, and maps each row.
 * Time filters and sorting compare "yyyy-MM-dd HH:mm:ss" strings lexically, and this matches time
 * order because the format is fixed-width. name turns codes into labels and gives "" for unknown
 * codes, while order states index ORDER_STATES directly.
 */
package backend;

import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * 后台替身（代替服务器“我的”里用户的积分、订单、申诉、邀请和收藏接口）：积分余额、积分兑换申请、兑换 / 获取记录、
 * 积分页横幅；实体店订单列表、详情、取消；网购订单列表、详情、提交订单号认领；订单申诉列表和新增；邀请的人、
 * 邀请二维码、海报模板；收藏列表。
 *
 * 实体店订单 orders（形状见 seed-*.json）的编码，和商家的订单管理（OrderGlList 等）共用，取自 DataUtils：
 *   State "4" 待确认（新下的单，用户这边叫“未查看”）、"0" 待付款、"1" 待奖励（商家已确认收款）、"2" 已奖励、
 *   "3" 订单取消；Type "1" 实体店订单。用户在商家确认前（State "4"、"0"）且下单不到一天时可以取消（改为 "3"）。
 * 积分变动 points（形状见 seed-*.json）：ToId 是自己的算获取，FromId 是自己的算使用；Type 是变动的名称，直接当
 *   “获取方式”显示（本文件写 "积分兑换"，Remark 是处理状态 "待处理"；商家那组写 "订单奖励"，Remark 是
 *   "订单" + OrderNo，它的时间就是订单详情里的积分到账时间）。累计获得和“我的”一样是余额加已使用。
 * 网购订单 onlineOrders {ID, OrderNumber, UserId（"" 未认领）, OrderType, Name, Img, Money, PreReturnIntegral,
 *   State, CreateTime, IntegralToUserTime}：State、OrderType 用 OnlineOrderFragment 和 DataUtils.TypeList 的编码。
 * 申诉 appeals {ID, UserId, OrderNumber, OrderType, Content, State（DataUtils.AppealStateList）, Result, Time}。
 * 邀请的人：accounts 里 Inviter 是自己手机号的账号（注册页填的是邀请人手机号），CreateTime 是注册时间。
 * 种子里的时间可以写成 "-<小时数>h"（启动时换成那么多小时以前），这样默认的“近 14 天”总能看到它们。
 */
public class UserOrderApi implements BackendServer.Api {
    private static final String[] ORDER_STATES = {"待付款", "待奖励", "已奖励", "订单取消", "未查看"};
    private static final String[][] ONLINE_STATES = {{"1", "已奖励"}, {"2", "待奖励"}, {"3", "等待订单"}, {"-1", "订单关闭"},
            {"-2", "申诉中"}, {"-3", "申诉成功"}, {"-4", "申诉失败"}, {"-5", "已取消申诉"}};
    private static final String[][] TYPES = {{"2", "淘宝订单"}, {"3", "拼多多"}, {"4", "商城返利"}};
    private static final String[][] APPEAL_STATES = {{"0", "待处理"}, {"2", "已驳回"}, {"1", "申诉成功"}, {"-1", "已取消"}};
    private static final long HOUR = 3600_000L;

    @Override
    public void register(BackendServer s) {
        relativeTimes(s.store);
        posters(s);

        // 积分
        s.get("api/User/UserIntegralRecordInfo", req -> {
            JsonObject me = req.user();
            JsonObject d = new JsonObject();
            d.addProperty("UserIntegral", String.valueOf(me.get("Integral").getAsInt()));
            int used = sum(points(req, "FromId"));
            d.addProperty("UserIntegralTotal", String.valueOf(me.get("Integral").getAsInt() + used));
            d.addProperty("UserIntegralUsed", String.valueOf(used));
            return d;
        });
        s.get("api/APP_User/GetAppUserIntegralBanner", req -> req.store.list("pointBanners"));
        s.post("api/User/IntegralExchange", req -> {
            JsonObject me = req.user();
            int n = req.num("IntegralNum", 0);
            if (n <= 0) throw new ApiError("没有可兑换的积分");
            if (n > me.get("Integral").getAsInt()) throw new ApiError("积分不足");
            me.addProperty("Integral", me.get("Integral").getAsInt() - n);
            JsonObject p = new JsonObject();
            p.addProperty("FromId", str(me, "ID"));
            p.addProperty("ToId", "");
            p.addProperty("Points", n);
            p.addProperty("Type", "积分兑换");
            p.addProperty("Remark", "待处理");
            p.addProperty("Time", time(0));
            req.store.add("points", p);
            return new BackendServer.Answer(1, "申请成功", null);
        });
        s.post("api/APP_User/UserUsedIntegralRecords", req -> list(req, points(req, "FromId"), p -> {
            JsonObject o = new JsonObject();
            o.addProperty("state", str(p, "Type") + " " + str(p, "Remark"));
            o.addProperty("time", str(p, "Time"));
            o.addProperty("number", "-" + str(p, "Points"));
            return o;
        }));
        s.post("api/APP_User/APPUserIntegralRecords", req -> list(req, points(req, "ToId"), p -> {
            JsonObject from = req.store.find("accounts", "ID", str(p, "FromId"));
            boolean merchant = from != null && "1".equals(str(from, "Type"));
            JsonObject order = req.store.find("orders", "OrderNo", str(p, "Remark").replaceFirst("^订单", ""));
            JsonObject o = new JsonObject();
            o.addProperty("orderNumber", order == null ? "无" : str(order, "OrderNo"));
            o.addProperty("consumptionName", merchant ? "实体消费" : "平台活动");
            o.addProperty("fromName", from == null ? "平台" : str(from, "Name"));
            o.addProperty("platformType", str(p, "Type"));
            o.addProperty("consumptionTime", str(p, "Time"));
            o.addProperty("consumptionNumber", str(p, "Points"));
            return o;
        }));

        // 实体店订单
        s.post("api/APP_User/APPUserGroundOrderList", req -> {
            String key = req.str("OrderNoOrMerchantName").trim();
            return list(req, mine(req, "orders", "UserId", "CreateTime", o -> inTime(req, str(o, "CreateTime"))
                    && (req.str("State").isEmpty() || req.str("State").equals(str(o, "State")))
                    && (str(o, "OrderNo").contains(key) || str(merchant(req, o), "Name").contains(key))), o -> {
                JsonObject m = merchant(req, o);
                JsonObject r = new JsonObject();
                r.addProperty("ID", str(o, "ID"));
                r.addProperty("OrderNumber", str(o, "OrderNo"));
                r.addProperty("MerchantName", str(m, "Name"));
                r.addProperty("MerchantID", str(o, "MerchantId"));
                r.addProperty("CreationTime", str(o, "CreateTime"));
                r.addProperty("Money", str(o, "Total"));
                r.addProperty("state", ORDER_STATES[Integer.parseInt(str(o, "State"))]);
                r.addProperty("Phtoto", str(m, "Logo"));
                r.addProperty("table", str(o, "Table"));
                r.addProperty("IntegralCount", str(o, "Integral"));
                return r;
            });
        });
        s.post("api/User/UserGroundOrderModel", req -> {
            JsonObject o = order(req, req.str("orderID"));
            JsonObject reward = null;
            for (JsonObject p : points(req, "ToId")) if (str(p, "Remark").equals("订单" + str(o, "OrderNo"))) reward = p;
            JsonObject d = new JsonObject();
            d.addProperty("orderID", str(o, "ID"));
            d.addProperty("orderNumber", str(o, "OrderNo"));
            d.addProperty("GoosName", str(merchant(req, o), "Name"));
            d.addProperty("MerchantID", str(o, "MerchantId"));
            d.addProperty("table", str(o, "Table"));
            d.addProperty("createrTime", str(o, "CreateTime"));
            d.addProperty("IntegralToUserTime", reward == null ? "" : str(reward, "Time"));
            d.addProperty("BonusPoints", str(o, "Integral"));
            d.addProperty("orderMoney", str(o, "Total"));
            d.addProperty("orderTotalPrices", str(o, "Total"));
            d.addProperty("state", ORDER_STATES[Integer.parseInt(str(o, "State"))]);
            JsonArray lines = new JsonArray();
            int count = 0;
            for (JsonElement e : o.getAsJsonArray("Goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject goods = req.store.find("goods", "ID", str(g, "GoodsId"));
                int n = g.get("Count").getAsInt();
                count += n;
                JsonObject l = new JsonObject();
                l.addProperty("goodsID", str(g, "GoodsId"));
                l.addProperty("goodsName", str(g, "Name"));
                l.addProperty("goodsPrice", str(g, "Price"));
                l.addProperty("goodsNumber", String.valueOf(n));
                l.addProperty("Subtotal", String.format(Locale.US, "%.2f", g.get("Price").getAsDouble() * n));
                l.addProperty("Photo", str(g, "Img"));
                l.addProperty("GoodsFanbi", goods == null ? "" : str(goods, "fanli"));
                l.addProperty("GoodsIntegralCount", String.valueOf(g.get("Integral").getAsInt() * n));
                l.addProperty("Remarks", str(o, "Remarks"));
                lines.add(l);
            }
            d.addProperty("GoodsCount", String.valueOf(count));
            d.add("OrderGoodsList", lines);
            return d;
        });
        s.post("api/User/CollectionConfirmation", req -> {
            JsonObject o = order(req, req.str("Ordernumber"));
            if (!"4".equals(str(o, "State")) && !"0".equals(str(o, "State"))) throw new ApiError("订单已确认或已取消，不能取消");
            if (System.currentTimeMillis() - parse(str(o, "CreateTime")) >= 24 * HOUR) throw new ApiError("下单超过一天，不能取消");
            o.addProperty("State", "3");
            return new BackendServer.Answer(1, "取消成功", null);
        });

        // 网购订单
        s.post("api/User/UserOnlineOrderList", req -> list(req, mine(req, "onlineOrders", "UserId", "CreateTime",
                o -> inTime(req, str(o, "CreateTime")) && str(o, "OrderNumber").contains(req.str("OrderNo").trim())
                        && (req.str("State").isEmpty() || req.str("State").equals(str(o, "State")))
                        && (req.str("OrderType").isEmpty() || req.str("OrderType").equals(str(o, "OrderType")))), o -> {
            JsonObject r = new JsonObject();
            r.addProperty("ID", str(o, "ID"));
            r.addProperty("OrderNumber", str(o, "OrderNumber"));
            r.addProperty("Name", str(o, "Name"));
            r.addProperty("OrderType", name(TYPES, str(o, "OrderType")));
            r.addProperty("money", str(o, "Money"));
            r.addProperty("state", name(ONLINE_STATES, str(o, "State")));
            r.addProperty("img", str(o, "Img"));
            r.addProperty("PreReturnIntegral", str(o, "PreReturnIntegral"));
            r.addProperty("CreateTime", str(o, "CreateTime"));
            return r;
        }));
        s.post("api/User/UserOnlineOrderModel", req -> {
            JsonObject o = req.store.find("onlineOrders", "OrderNumber", req.str("OrderNo"));
            if (o == null || !str(o, "UserId").equals(str(req.user(), "ID"))) throw new ApiError("订单不存在");
            JsonObject d = new JsonObject();
            d.addProperty("orderNumber", str(o, "OrderNumber"));
            d.addProperty("GoosName", str(o, "Name"));
            d.addProperty("img", str(o, "Img"));
            d.addProperty("orderMoney", str(o, "Money"));
            d.addProperty("OrderType", name(TYPES, str(o, "OrderType")));
            d.addProperty("state", name(ONLINE_STATES, str(o, "State")));
            d.addProperty("createrTime", str(o, "CreateTime"));
            d.addProperty("BonusPoints", str(o, "PreReturnIntegral"));
            d.addProperty("IntegralToUserTime", str(o, "IntegralToUserTime"));
            return d;
        });
        s.post("api/User/submitOrder", req -> {
            JsonObject me = req.user();
            JsonObject o = req.store.find("onlineOrders", "OrderNumber", req.str("ordersn").trim());
            if (o == null) throw new ApiError("未查到该订单，请核对订单号");
            if (str(o, "UserId").equals(str(me, "ID"))) throw new ApiError("该订单已提交");
            if (!str(o, "UserId").isEmpty()) throw new ApiError("该订单已被其他用户提交");
            o.addProperty("UserId", str(me, "ID"));
            return "提交成功";
        });

        // 订单申诉
        s.post("api/APP_User/GetAppOrderComplaintList", req -> list(req, mine(req, "appeals", "UserId", "Time",
                a -> inTime(req, str(a, "Time")) && str(a, "OrderNumber").contains(req.str("OrderNo").trim())
                        && (req.str("State").isEmpty() || req.str("State").equals(str(a, "State")))
                        && (req.str("OrderType").isEmpty() || req.str("OrderType").equals(str(a, "OrderType")))), a -> {
            JsonObject r = new JsonObject();
            r.addProperty("orderNumber", str(a, "OrderNumber"));
            r.addProperty("complaintTime", str(a, "Time"));
            r.addProperty("ordertype", name(TYPES, str(a, "OrderType")));
            r.addProperty("orderstate", name(APPEAL_STATES, str(a, "State")));
            r.addProperty("description", str(a, "Content"));
            r.addProperty("resultOfHandling", str(a, "Result"));
            return r;
        }));
        s.post("api/User/AddOrderAppealList", req -> {
            JsonObject me = req.user();
            String no = req.str("orderSerialNumber").trim();
            if (no.isEmpty()) throw new ApiError("请输入订单号");
            if (name(TYPES, req.str("orderType")).isEmpty()) throw new ApiError("请选择平台类型");
            if (req.str("ComplaintContent").trim().isEmpty()) throw new ApiError("请输入申诉说明");
            for (JsonObject a : req.store.list("appeals")) {
                if (no.equals(str(a, "OrderNumber")) && "0".equals(str(a, "State"))) throw new ApiError("该订单已在申诉中");
            }
            JsonObject a = new JsonObject();
            a.addProperty("UserId", str(me, "ID"));
            a.addProperty("OrderNumber", no);
            a.addProperty("OrderType", req.str("orderType"));
            a.addProperty("Content", req.str("ComplaintContent"));
            a.addProperty("State", "0");
            a.addProperty("Result", "");
            a.addProperty("Time", time(0));
            req.store.add("appeals", a);
            return "申诉已提交";
        });

        // 邀请
        BackendServer.Handler invited = req -> {
            int[] months = {0, 1, 3, 6, 12};
            int type = req.num("TimeFilterType", 1);
            Calendar from = Calendar.getInstance();
            from.add(Calendar.MONTH, -months[type >= 1 && type <= 5 ? type - 1 : 0]);
            String since = type > 1 && type <= 5 ? format(from.getTime()) : "";
            return list(req, mine(req, "accounts", "Inviter", "CreateTime", a -> str(a, "CreateTime").compareTo(since) >= 0), a -> {
                JsonObject r = new JsonObject();
                r.addProperty("nickNamep", str(a, "Name"));
                r.addProperty("userName", str(a, "Phone"));
                r.addProperty("createTime", str(a, "CreateTime"));
                return r;
            });
        };
        s.post("api/User/UserInviterList", invited);
        s.post("api/Merchant/MerchantInviterList", invited);
        BackendServer.Handler qr = req -> {
            JsonObject d = new JsonObject();
            d.addProperty("result", "");
            d.addProperty("QRcodeImagePath", s.url() + "upload/" + req.store.saveFile("image", "qr.png", qr(inviteUrl(s, req.user()))));
            return d;
        };
        s.get("api/User/GetUserinviteVerificationNum", qr);
        s.get("api/Merchant/GetMerchantinviteVerificationNum", qr);
        s.get("api/User/GetPosterList", req -> req.store.list("posters"));
        s.get("api/Merchant/GetPosterList", req -> req.store.list("posters"));

        // 收藏：collects 连上商家、店内商品、网购商品（platformGoods），给出 CollectMyBean 的字段
        s.get("api/APP_User/GetFavoriteList", req -> list(req, mine(req, "collects", "UserId", "Time",
                c -> str(c, "CategoryType").equals(req.str("categoryType")) && item(req.store, c) != null), c -> {
            JsonObject i = item(req.store, c);
            String category = str(c, "CategoryType");
            JsonObject r = new JsonObject();
            r.addProperty("FavoriteID", str(c, "ID"));
            r.addProperty("ItemID", str(c, "ItemID"));
            r.addProperty("ItemType", str(c, "ItemType"));
            r.addProperty("ItemName", str(i, "Name") + str(i, "Title"));
            r.addProperty("ItemPrice", str(i, "price") + str(i, "Price"));
            r.addProperty("ItemFanli", "3".equals(category) ? "" : "返利" + str(i, "fanli") + str(i, "Rate") + "%");
            r.addProperty("ItemRatio", str(i, "ReturnPercent"));
            r.addProperty("ItemImgURL", str(i, "3".equals(category) ? "Logo" : "picurl") + str(i, "Pic"));
            r.addProperty("CreatedDate", str(c, "Time"));
            return r;
        }));
    }

    /** 收藏的东西：CategoryType 1 网购商品（platformGoods）、2 店内商品（goods）、3 商家；不在了时为 null */
    private static JsonObject item(Store store, JsonObject c) {
        String category = str(c, "CategoryType");
        String name = "1".equals(category) ? "platformGoods" : "2".equals(category) ? "goods" : "merchants";
        return store.find(name, "ID", str(c, "ItemID"));
    }

    /** 邀请链接（和 UserInviterUrlData 给的一样，邀请人是手机号） */
    private static String inviteUrl(BackendServer s, JsonObject me) {
        return s.url() + "youleduiAPP/#/register?type=" + str(me, "Type") + "&inviter=" + str(me, "Phone");
    }

    /** 集合里属于登录账号（key 等于自己的编号，邀请人按手机号）且符合条件的记录，按 timeKey 从新到旧 */
    private static List<JsonObject> mine(Req req, String name, String key, String timeKey, Predicate<JsonObject> cond) {
        JsonObject me = req.user();
        String id = str(me, "Inviter".equals(key) ? "Phone" : "ID");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : req.store.list(name)) if (id.equals(str(o, key)) && cond.test(o)) out.add(o);
        out.sort(Comparator.comparing((JsonObject o) -> str(o, timeKey)).reversed());
        return out;
    }

    /** 自己的积分变动：key 是 ToId（获取）或 FromId（使用） */
    private static List<JsonObject> points(Req req, String key) {
        return mine(req, "points", key, "Time", p -> true);
    }

    private static int sum(List<JsonObject> points) {
        int n = 0;
        for (JsonObject p : points) n += p.get("Points").getAsInt();
        return n;
    }

    /** 按 pageIndex / pageSize 取一页，换成 bean 的字段：{count, list} */
    private static JsonObject list(Req req, List<JsonObject> all, Function<JsonObject, JsonObject> row) {
        JsonObject d = new JsonObject();
        d.addProperty("count", all.size());
        JsonArray a = new JsonArray();
        for (JsonObject o : Store.page(all, req.num("pageIndex", 1), req.num("pageSize", 20))) a.add(row.apply(o));
        d.add("list", a);
        return d;
    }

    /** 自己的实体店订单（按订单号或编号），没有时拒绝 */
    private static JsonObject order(Req req, String no) {
        for (JsonObject o : mine(req, "orders", "UserId", "CreateTime", o -> true)) {
            if (no.equals(str(o, "OrderNo")) || no.equals(str(o, "ID"))) return o;
        }
        throw new ApiError("订单不存在");
    }

    private static JsonObject merchant(Req req, JsonObject order) {
        JsonObject m = req.store.find("merchants", "ID", str(order, "MerchantId"));
        return m == null ? new JsonObject() : m;
    }

    /** 请求的 StartTime / EndTime（空时不限）之内 */
    private static boolean inTime(Req req, String t) {
        return t.compareTo(req.str("StartTime")) >= 0 && (req.str("EndTime").isEmpty() || t.compareTo(req.str("EndTime")) <= 0);
    }

    private static String name(String[][] codes, String code) {
        for (String[] c : codes) if (c[0].equals(code)) return c[1];
        return "";
    }

    private static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(d);
    }

    /** hours 小时以前 */
    static String time(long hours) {
        return format(new Date(System.currentTimeMillis() - hours * HOUR));
    }

    private static long parse(String t) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(t).getTime();
    }

    /** 种子里 "-<小时数>h" 的时间换成真正的时间 */
    private static void relativeTimes(Store store) {
        for (String name : new String[]{"accounts", "orders", "points", "onlineOrders", "appeals", "collects"}) {
            for (JsonObject o : store.list(name)) {
                for (String k : o.keySet()) {
                    JsonElement e = o.get(k);
                    if (e.isJsonPrimitive() && e.getAsString().matches("-\\d+h")) {
                        o.addProperty(k, time(Long.parseLong(e.getAsString().replaceAll("\\D", ""))));
                    }
                }
            }
        }
    }

    /** 海报模板的图片：按记录的 color 画一张，存成上传的文件，url 是它的地址 */
    private static void posters(BackendServer s) {
        System.setProperty("java.awt.headless", "true");
        for (JsonObject p : s.store.list("posters")) {
            BufferedImage img = new BufferedImage(270, 480, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.decode(str(p, "color")));
            g.fillRect(0, 0, 270, 480);
            g.setColor(Color.WHITE);
            g.fillRect(85, 330, 100, 100);
            g.dispose();
            p.addProperty("url", s.url() + "upload/" + s.store.saveFile("image", "hb.png", png(img)));
        }
    }

    /** 内容的二维码 PNG */
    private static byte[] qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
