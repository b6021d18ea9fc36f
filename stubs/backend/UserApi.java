/*
 * Registers the personal-centre handlers for users and merchants on a BackendServer; they read and
 * change records in the request's Store and report failures by throwing ApiError. register has to
 * run before any handler, because it keeps the server url that img, invite and the returned links
 * put in front of their paths. Many user and merchant paths share one handler object, such as
 * unread, list, pwd, oldOk, bindCode and bind. Verification codes are issued and checked through
 * the Store's sendCode and checkCode, and sendCode prints each code to standard output instead of
 * sending it. Passport numbers are "YLD" plus the account ID zero-padded to eight digits, and the
 * QR endpoint renders its JSON payload as a 200×200 PNG with ZXing.
 */
package backend;

import static backend.Store.str;
import static backend.Store.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * 后台替身（代替服务器的"我的"接口：api/User、api/Merchant 里的个人中心部分）：个人信息、商家信息、
 * 消息和未读数、每日签到、登录活动与活动介绍、修改头像昵称、修改密码、两步更换手机号、绑定手机号、
 * 消费者身份号和二维码、邀请链接、拼多多授权链接、淘宝授权回跳和取消授权、商家待确认订单数。
 *
 * 账号上另存的键：Img（头像的上传地址）、IsTBAuthorization / PddAuth（"1" 已授权淘宝 / 拼多多，没有即未授权；
 * 淘宝授权页跳回 api/Taobao/TBupdateState，state 为账号 ID；拼多多授权页由 api/PDD/Authorize 代替，打开即授权）、
 * CheckIn（最近签到的日期）、NewPhoneOk（更换手机号时原手机已验证）。
 * 集合 "messages"（seed-my.json）：ID、AccountId、title、value、sendTime、IsLook（"0" 未读，"1" 已读），
 * 列出即算已读。"loginActivity"：登录活动（LoginMsgBean 的字段），"introduction"：活动介绍页 url
 * （相对服务器地址）。
 * 积分：UserIntegral 是余额 Integral，UserIntegralUsed 是 points 里从该账号转出的合计，
 * UserIntegralTotal 是两者之和。签到给 5 积分（points 里 Type "签到"）。
 * 商家待确认订单：orders 里本店 State 为 "4"（与 DataUtils.OrderStateList 的"待确认"一致）。
 * 商家的 BigCatgroup：店铺 Type gw 为 "0"（逛街购物），ms 为 "1"（美食广场）。
 */
public class UserApi implements BackendServer.Api {
    private static final int QD_POINTS = 5;
    private String url;

    @Override
    public void register(BackendServer s) {
        url = s.url();
        s.get("api/User/GetUserInfo", req -> {
            JsonObject a = req.user();
            JsonObject d = new JsonObject();
            d.addProperty("nickName", str(a, "Name"));
            d.addProperty("UserTel", str(a, "Phone"));
            d.addProperty("UserImg", img(str(a, "Img")));
            d.addProperty("IsPhoneExist", str(a, "Phone").isEmpty() ? 1 : 0);
            d.addProperty("agreement", agreement(req.store, a));
            d.addProperty("IsTBAuthorization", auth(a, "IsTBAuthorization"));
            d.addProperty("IsPddAuthorization", auth(a, "PddAuth"));
            BigDecimal used = BigDecimal.ZERO;
            for (JsonObject p : req.store.list("points")) {
                if (str(a, "ID").equals(str(p, "FromId"))) used = used.add(p.get("Points").getAsBigDecimal());
            }
            BigDecimal balance = a.get("Integral").getAsBigDecimal();
            JsonObject jf = new JsonObject();
            jf.addProperty("UserIntegral", plain(balance));
            jf.addProperty("UserIntegralTotal", plain(balance.add(used)));
            jf.addProperty("UserIntegralUsed", plain(used));
            JsonArray list = new JsonArray();
            list.add(jf);
            d.add("UserJifen", list);
            return d;
        });
        // 商家信息：我的页面（MySjInfoBean）和商家信息页（SjMsgBean）用同一个接口
        s.post("api/Merchant/MerchanterMerchanter", req -> {
            JsonObject a = req.user();
            JsonObject m = req.store.find("merchants", "AccountId", str(a, "ID"));
            if (m == null) m = new JsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("Name", m.has("Name") ? str(m, "Name") : str(a, "Name"));
            d.addProperty("phone", str(a, "Phone"));
            d.addProperty("IsPhoneExist", str(a, "Phone").isEmpty() ? 1 : 0);
            d.addProperty("agreement", agreement(req.store, a));
            d.addProperty("Invitelink", invite(a));
            d.addProperty("Logo", img(str(m, "Logo")));
            d.addProperty("Category", str(m, "ClassId"));
            d.addProperty("BigCatgroup", "ms".equals(str(m, "Type")) ? "1" : "gw".equals(str(m, "Type")) ? "0" : "");
            d.addProperty("QAintegral", str(m, "ResidueIntegral"));
            for (String k : new String[]{"describe", "TelPhone", "BeginWorkTime", "EndWorkTime", "URl", "ReturnPercent",
                    "Address", "CityName", "AuditStatus"}) {
                d.addProperty(k, str(m, k));
            }
            // 坐标是数（MySjInfoBean 为 double），没有时不给
            if (!str(m, "PointX").isEmpty()) d.addProperty("PointX", str(m, "PointX"));
            if (!str(m, "PointY").isEmpty()) d.addProperty("PointY", str(m, "PointY"));
            for (String k : new String[]{"introduce", "video"}) {
                JsonArray list = new JsonArray();
                if (m.has(k)) for (JsonElement e : m.getAsJsonArray(k)) list.add(img(e.getAsString()));
                d.add(k, list);
            }
            return d;
        });
        s.post("api/Merchant/MerchantOrderListRealtime", req -> {
            JsonObject m = req.store.find("merchants", "AccountId", str(req.user(), "ID"));
            int n = 0;
            for (JsonObject o : req.store.list("orders")) {
                if (m != null && str(m, "ID").equals(str(o, "MerchantId")) && "4".equals(str(o, "State"))) n++;
            }
            return String.valueOf(n);
        });

        // 消息
        BackendServer.Handler unread = req -> {
            int n = 0;
            for (JsonObject o : messages(req)) if ("0".equals(str(o, "IsLook"))) n++;
            JsonObject d = new JsonObject();
            d.addProperty("count", String.valueOf(n));
            return d;
        };
        s.get("api/User/UserMessageCount", unread);
        s.get("api/Merchant/MerchantMessageCount", unread);
        BackendServer.Handler list = req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : messages(req)) {
                if (req.str("IsLook").isEmpty() || req.str("IsLook").equals(str(o, "IsLook"))) mine.add(o);
            }
            mine.sort((x, y) -> str(y, "sendTime").compareTo(str(x, "sendTime")));
            JsonArray page = new JsonArray();
            for (JsonObject o : Store.page(mine, req.num("pageIndex", 1), req.num("pageSize", 20))) {
                o.addProperty("IsLook", "1");
                page.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("list", page);
            return d;
        };
        s.post("api/User/UserMessageList", list);
        s.post("api/Merchant/MerchantMessageList", list);

        // 签到、活动
        s.get("api/APP_User/APPUserCheckIn", req -> {
            JsonObject a = req.user();
            String today = now().substring(0, 10);
            if (today.equals(str(a, "CheckIn"))) throw new ApiError("今天已经签到过了");
            a.addProperty("CheckIn", today);
            a.addProperty("Integral", a.get("Integral").getAsBigDecimal().add(BigDecimal.valueOf(QD_POINTS)));
            JsonObject p = new JsonObject();
            p.addProperty("FromId", "");
            p.addProperty("ToId", str(a, "ID"));
            p.addProperty("Points", QD_POINTS);
            p.addProperty("Type", "签到");
            p.addProperty("Remark", "每日签到");
            p.addProperty("Time", now());
            req.store.add("points", p);
            JsonObject d = new JsonObject();
            d.addProperty("CheckInMsg", "签到成功，获得" + QD_POINTS + "积分");
            return d;
        });
        s.get("api/User/ActivityMessage", req -> {
            req.user();
            return req.store.list("loginActivity").get(0);
        });
        s.get("api/User/GetActivity", req -> {
            JsonObject d = new JsonObject();
            d.addProperty("url", url + str(req.store.list("introduction").get(0), "url"));
            return d;
        });

        // 头像和昵称（头像是 File/Create 上传后的地址，或去掉图片前缀的原地址）
        s.post("api/User/UserEditUserInfo", req -> {
            JsonObject a = req.user();
            if (req.str("NickName").trim().isEmpty()) throw new ApiError("昵称不能为空");
            a.addProperty("Name", req.str("NickName").trim());
            a.addProperty("Img", req.str("UserImg"));
            return "修改成功";
        });

        // 修改密码：验证码发到本账号的手机
        s.get("api/User/UserEditPWDSendVerifyCode", req -> sendCode(req, str(req.user(), "Phone")));
        s.post("api/Merchant/SendChangePwdVerifyCode", req -> sendCode(req, str(req.user(), "Phone")));
        BackendServer.Handler pwd = req -> {
            JsonObject a = req.user();
            checkCode(req, str(a, "Phone"), req.str("VerifyCode"));
            if (!str(a, "Password").equals(req.str("OldPwd"))) throw new ApiError("原密码错误");
            if (req.str("NewPwd").isEmpty()) throw new ApiError("新密码不能为空");
            a.addProperty("Password", req.str("NewPwd"));
            return "修改成功";
        };
        s.post("api/User/EditUserInfo_PWD", pwd);
        s.post("api/Merchant/ChangePwd", pwd);

        // 更换手机号：第一步验证原手机，第二步验证新手机并换上
        s.get("api/User/UserEditPhoneNOSendVerifyCode", req -> sendCode(req, str(req.user(), "Phone")));
        s.post("api/Merchant/SendChangeTelPhoneVerifyCode", req -> sendCode(req, str(req.user(), "Phone")));
        BackendServer.Handler oldOk = req -> {
            JsonObject a = req.user();
            checkCode(req, str(a, "Phone"), req.str("VerifyCode"));
            a.addProperty("NewPhoneOk", true);
            return "验证成功";
        };
        s.post("api/User/UserEditPhoneNOVerify", oldOk);
        s.post("api/Merchant/VerifyChangeTelPhone", oldOk);
        s.post("api/User/UserEditPhoneNOSendVerifyCodeAgain", req -> newPhoneCode(req, req.str("PhoneNO")));
        s.post("api/Merchant/SendChangeTelPhoneNewPhoneVerifyCode", req -> newPhoneCode(req, req.str("NewPhone")));
        s.post("api/User/UserEditPhoneNOVerifyAgain", req -> newPhone(req, req.str("PhoneNo")));
        s.post("api/Merchant/ChangeMerchantTelPhone", req -> newPhone(req, req.str("NewPhone")));

        // 绑定手机号（没有手机号的账号，如第三方登录建的），同时设登录密码
        BackendServer.Handler bindCode = req -> {
            bindable(req);
            return sendCode(req, req.str("UserPhoneNO"));
        };
        s.post("api/User/SendUserThird", bindCode);
        s.post("api/Merchant/SendMerchantThird", bindCode);
        BackendServer.Handler bind = req -> {
            JsonObject a = bindable(req);
            checkCode(req, req.str("UserPhoneNO"), req.str("ValidCode"));
            if (req.str("User_PWD").isEmpty()) throw new ApiError("密码不能为空");
            a.addProperty("Phone", req.str("UserPhoneNO"));
            a.addProperty("Password", req.str("User_PWD"));
            return "绑定成功";
        };
        s.post("api/User/ImproveUserinformation", bind);
        s.post("api/Merchant/ImproveMerchantinformation", bind);

        // 消费者身份号和二维码（商家扫码后按手机号给积分，二维码内容同 TestScanActivity 读的 ErmBaseBean）
        s.get("api/User/GetUserPassportNo", req -> {
            JsonObject a = req.user();
            JsonObject d = new JsonObject();
            d.addProperty("UserId", str(a, "ID"));
            d.addProperty("PassportNo", passport(a));
            return d;
        });
        s.get("api/User/GetVerificationNum", req -> {
            JsonObject d = new JsonObject();
            d.addProperty("QRcodeImagePath", url + "api/User/PassportQRCode?no=" + passport(req.user()));
            return d;
        });
        s.get("api/User/PassportQRCode", req -> {
            for (JsonObject a : req.store.list("accounts")) {
                if ("0".equals(str(a, "Type")) && passport(a).equals(req.str("no"))) {
                    JsonObject qr = new JsonObject();
                    qr.addProperty("QRtype", "2");
                    qr.addProperty("phone", str(a, "Phone"));
                    return new BackendServer.Raw("image/png", qr(qr.toString()));
                }
            }
            throw new ApiError("没有这个身份号");
        });

        // 邀请链接
        s.get("api/User/UserInviterUrl", req -> inviteUrl(req.user()));
        s.get("api/Merchant/MerchantInviterUrl", req -> inviteUrl(req.user()));

        // 平台授权：拼多多授权页地址；取消淘宝授权（platformType 2）
        s.get("api/PDD/UserKeepOnRecord", req -> {
            JsonObject a = req.user();
            JsonObject d = new JsonObject();
            d.addProperty("IsKeepOnRecord", "1".equals(auth(a, "PddAuth")));
            d.addProperty("Url", url + "api/PDD/Authorize?uid=" + str(a, "ID"));
            return d;
        });
        // 代替拼多多的授权页：打开即授权，记到账号上
        s.get("api/PDD/Authorize", req -> {
            JsonObject a = req.store.find("accounts", "ID", req.str("uid"));
            if (a == null) throw new ApiError("授权失败");
            a.addProperty("PddAuth", "1");
            return new BackendServer.Raw("text/html; charset=utf-8", "<p>拼多多授权成功</p>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        s.get("api/Taobao/TBupdateState", req -> {
            JsonObject a = req.store.find("accounts", "ID", req.str("state"));
            if (a == null || req.str("code").isEmpty()) throw new ApiError("授权失败");
            a.addProperty("IsTBAuthorization", "1");
            return "授权成功";
        });
        s.get("api/APP_Taobao/CancelAuthorization", req -> {
            JsonObject a = req.user();
            if (!"2".equals(req.str("platformType"))) throw new ApiError("不支持的平台");
            if (!"1".equals(auth(a, "IsTBAuthorization"))) throw new ApiError("尚未授权");
            a.addProperty("IsTBAuthorization", "0");
            return "已取消淘宝授权";
        });
    }

    private static String auth(JsonObject a, String key) {
        return "1".equals(str(a, key)) ? "1" : "0";
    }

    private static String plain(BigDecimal n) {
        return n.stripTrailingZeros().toPlainString();
    }

    /** 上传地址换成完整的图片地址（空的仍为空） */
    private String img(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : url + "upload/" + path;
    }

    /** 协议正文（设置页交给 WebViewActivity 当 HTML 显示） */
    private static String agreement(Store store, JsonObject a) {
        return str(store.list("0".equals(str(a, "Type")) ? "yhxy" : "sjxy").get(0), "AgreementValue");
    }

    private String invite(JsonObject a) {
        return url + "youleduiAPP/#/register?type=" + str(a, "Type") + "&inviter=" + str(a, "Phone");
    }

    private Object inviteUrl(JsonObject a) {
        JsonObject d = new JsonObject();
        d.addProperty("Url", invite(a));
        return d;
    }

    private static String passport(JsonObject a) {
        return "YLD" + String.format("%08d", Long.parseLong(str(a, "ID")));
    }

    private static List<JsonObject> messages(Req req) {
        String id = str(req.user(), "ID");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : req.store.list("messages")) if (id.equals(str(o, "AccountId"))) mine.add(o);
        return mine;
    }

    private static Object sendCode(Req req, String phone) {
        if (phone.isEmpty()) throw new ApiError("请先绑定手机号");
        System.out.println("backend: 短信验证码 " + phone + " " + req.store.sendCode(phone));
        return "验证码已发送";
    }

    private static void checkCode(Req req, String phone, String code) {
        if (!req.store.checkCode(phone, code)) throw new ApiError("验证码错误");
    }

    private static Object newPhoneCode(Req req, String phone) {
        if (!req.user().has("NewPhoneOk")) throw new ApiError("请先验证原手机号");
        if (AccountApi.find(req.store, phone) != null) throw new ApiError("该手机号已注册");
        return sendCode(req, phone);
    }

    private static Object newPhone(Req req, String phone) {
        JsonObject a = req.user();
        if (!a.has("NewPhoneOk")) throw new ApiError("请先验证原手机号");
        if (AccountApi.find(req.store, phone) != null) throw new ApiError("该手机号已注册");
        checkCode(req, phone, req.str("VerifyCode"));
        a.addProperty("Phone", phone);
        a.remove("NewPhoneOk");
        return "更换成功";
    }

    /** 要绑定手机号的账号：还没有手机号，新号码没被用过 */
    private static JsonObject bindable(Req req) {
        JsonObject a = req.user();
        if (!str(a, "Phone").isEmpty()) throw new ApiError("已绑定手机号");
        if (AccountApi.find(req.store, req.str("UserPhoneNO")) != null) throw new ApiError("该手机号已注册");
        return a;
    }

    /** 二维码 PNG */
    private static byte[] qr(String text) throws WriterException, IOException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
