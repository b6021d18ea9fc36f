package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * 后台替身（代替服务器的 api/LoginRegister 账号接口和第三方登录 api/ACEApi/SignInWeb）：账号类型查询、
 * 用户/商家登录（密码，需要时加短信验证码）、登录验证码、注册（验证码、邀请人）、忘记密码三步（图形验证码、
 * 短信验证码、新密码）、第三方账号登录、注册协议、退出登录。
 *
 * 账号在集合 "accounts"：ID、Type（"0" 用户，"1" 商家）、Phone（登录名，用户和商家之间唯一）、Password、
 * Name（用户昵称或商家名）、Inviter（邀请人）、Integral（积分）、CreateTime（注册时间）、Partner（第三方账号名）、
 * NeedCode（见下）。
 * 种子账号：用户 13800000001 / 123456（昵称 小乐），商家 13900000001 / 123456（乐多多超市）；
 * 第三方平台账号（集合 "partners"）：ace_user / ace123（UserType "c"，用户），ace_shop / ace123（商家），
 * 第一次登录时建一个没有手机号的本地账号。
 *
 * 何时要验证码：某账号输错一次密码后，下次登录要短信验证码（LoginIsList/LoginSjIsList 回答 "true"），
 * 登录成功后恢复为不要（"false"）。短信验证码随机 6 位，按手机号存在 Store（Store.lastCode 代替手机），
 * 用对一次作废；图形验证码随机 4 位，画成 PNG，只留最近一张，用对一次作废。
 * 注册的商家另在 "merchants" 里有一个待审核的店铺。
 */
public class AccountApi implements BackendServer.Api {
    @Override
    public void register(BackendServer s) {
        s.post("api/LoginRegister/GetAPPUserTypeByName", req -> {
            JsonObject a = find(req.store, req.str("UserName"));
            JsonObject d = new JsonObject();
            d.addProperty("Type", a == null ? "-1" : a.get("Type").getAsString());
            d.addProperty("Message", a == null ? "账号不存在" : "0".equals(a.get("Type").getAsString()) ? "用户" : "商家");
            return d;
        });
        s.post("api/LoginRegister/UserLoginIsNeedVerify", req -> String.valueOf(account(req.store, "0", req.str("UserName")).has("NeedCode")));
        s.post("api/LoginRegister/MerchantLoginIsNeedVerify", req -> String.valueOf(account(req.store, "1", req.str("Account")).has("NeedCode")));
        s.post("api/LoginRegister/Login", req -> login(req, "0", req.str("UserName"), req.str("UserPassword")));
        s.post("api/LoginRegister/MerchanterLogin", req -> login(req, "1", req.str("Account"), req.str("passwd")));
        s.post("api/LoginRegister/UserLoginSendVerifyCode", req -> sendCode(req.store, account(req.store, "0", req.str("UserName"))));
        s.post("api/LoginRegister/MerchanterSendVerifyCode", req -> sendCode(req.store, account(req.store, "1", req.str("MName"))));

        // 注册
        s.post("api/LoginRegister/SendRegistCode", req -> registCode(req.store, req.str("UserPhoneNO")));
        s.post("api/LoginRegister/M_SendRegistCode", req -> registCode(req.store, req.str("phone")));
        s.post("api/LoginRegister/AddUser", req -> {
            String phone = req.str("UserPhoneNO");
            return regist(req, "0", phone, req.str("ValidCode"), req.str("User_PWD"), req.str("UserInviter"),
                    "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        });
        s.post("api/LoginRegister/ADDMerchanter", req -> regist(req, "1", req.str("phone"), req.str("verificationCode"),
                req.str("PWD"), req.str("inviter"), req.str("Name")));
        s.get("api/LoginRegister/GetUserAgreement", req -> req.store.list("yhxy").get(0));
        s.get("api/LoginRegister/GetMerchantAgreement", req -> req.store.list("sjxy").get(0));

        // 忘记密码：图形验证码 → 账号 → 短信验证码 → 新密码
        s.get("api/LoginRegister/GetImgVerifyCode", req -> new BackendServer.Raw("image/png", png(req.store.newCaptcha())));
        s.post("api/LoginRegister/UserForgetUserNameAndImgCode", req -> {
            captcha(req);
            JsonObject a = account(req.store, "0", req.str("UserName"));
            JsonObject d = new JsonObject();
            d.addProperty("NickName", a.get("Name").getAsString());
            d.addProperty("UserTel", a.get("Phone").getAsString());
            return d;
        });
        s.post("api/LoginRegister/MerchanteForgetUserNameAndImgCode", req -> {
            captcha(req);
            JsonObject a = account(req.store, "1", req.str("MerchantName"));
            JsonObject d = new JsonObject();
            d.addProperty("MerchantName", a.get("Name").getAsString());
            d.addProperty("MerchantTel", a.get("Phone").getAsString());
            return d;
        });
        s.post("api/LoginRegister/UserForgetPWDSendVerifyCode", req -> sendCode(req.store, account(req.store, "0", req.str("UserTel"))));
        s.post("api/LoginRegister/MerchanteForgetPWDSendVerifyCode", req -> sendCode(req.store, account(req.store, "1", req.str("Name"))));
        s.post("api/LoginRegister/UserForgetPWD", req -> newPwd(req, account(req.store, "0", req.str("UserTel")), req.str("UserPWD")));
        s.post("api/LoginRegister/MerchanteForgetPWD", req -> newPwd(req, account(req.store, "1", req.str("Tel")), req.str("PWD")));

        // 第三方账号登录
        s.get("api/ACEApi/SignInWeb", req -> {
            JsonObject p = req.store.find("partners", "Username", req.str("Username"));
            if (p == null || !p.get("Password").getAsString().equals(req.str("Password"))) throw new ApiError("第三方账号或密码错误");
            String userType = p.get("UserType").getAsString();
            JsonObject a = req.store.find("accounts", "Partner", req.str("Username"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("Type", "c".equals(userType) ? "0" : "1");
                a.addProperty("Phone", "");
                a.addProperty("Password", "");
                a.addProperty("Name", req.str("Username"));
                a.addProperty("Inviter", "");
                a.addProperty("Integral", 0);
                a.addProperty("Partner", req.str("Username"));
                req.store.add("accounts", a);
            }
            JsonObject d = new JsonObject();
            d.addProperty("token", req.store.newToken(a));
            d.addProperty("userType", userType);
            return d;
        });

        // 退出登录：token 作废
        BackendServer.Handler logout = req -> {
            req.user();
            req.store.dropToken(req.token);
            return new BackendServer.Answer(1, "退出成功", null);
        };
        s.get("api/LoginRegister/LoginOut", logout);
        s.get("api/LoginRegister/MerchanterLoginOut", logout);
    }

    /** 登录名（手机号）对应的账号，没有时为 null */
    static JsonObject find(Store store, String phone) {
        return phone.isEmpty() ? null : store.find("accounts", "Phone", phone);
    }

    /** 登录名对应的某类账号，没有时拒绝 */
    static JsonObject account(Store store, String type, String phone) {
        JsonObject a = find(store, phone);
        if (a == null || !type.equals(a.get("Type").getAsString())) throw new ApiError("账号不存在");
        return a;
    }

    private static Object login(Req req, String type, String phone, String pwd) {
        JsonObject a = account(req.store, type, phone);
        if (a.has("NeedCode") && !req.store.checkCode(phone, req.str("VerifyCode"))) {
            throw new ApiError(req.str("VerifyCode").isEmpty() ? "请输入验证码" : "验证码错误");
        }
        if (!a.get("Password").getAsString().equals(pwd)) {
            a.addProperty("NeedCode", true);
            throw new ApiError("密码错误");
        }
        a.remove("NeedCode");
        return new BackendServer.Answer(1, "登录成功", req.store.newToken(a));
    }

    private static Object sendCode(Store store, JsonObject account) {
        String phone = account.get("Phone").getAsString();
        System.out.println("backend: 短信验证码 " + phone + " " + store.sendCode(phone));
        return new BackendServer.Answer(1, "发送成功", null);
    }

    private static Object registCode(Store store, String phone) {
        if (find(store, phone) != null) throw new ApiError("该手机号已注册");
        System.out.println("backend: 短信验证码 " + phone + " " + store.sendCode(phone));
        return new BackendServer.Answer(1, "发送成功", null);
    }

    private static Object regist(Req req, String type, String phone, String code, String pwd, String inviter, String name) {
        if (find(req.store, phone) != null) throw new ApiError("该手机号已注册");
        if (!req.store.checkCode(phone, code)) throw new ApiError("验证码错误");
        JsonObject a = new JsonObject();
        a.addProperty("Type", type);
        a.addProperty("Phone", phone);
        a.addProperty("Password", pwd);
        a.addProperty("Name", name);
        a.addProperty("Inviter", inviter);
        a.addProperty("Integral", 0);
        a.addProperty("CreateTime", Store.now());
        req.store.add("accounts", a);
        // 商家同时开一个店铺：名称是注册时给的，其余在商家信息页补全；审核中（AuditStatus "0"）的店不进店铺列表
        if ("1".equals(type)) req.store.add("merchants", Store.obj("AccountId", Store.str(a, "ID"), "Name", name, "AuditStatus", "0"));
        return new BackendServer.Answer(1, "注册成功", null);
    }

    private static void captcha(Req req) {
        if (!req.store.checkCaptcha(req.str("ImgVerifyCode"))) throw new ApiError("图形验证码错误");
    }

    private static Object newPwd(Req req, JsonObject account, String pwd) {
        if (!req.store.checkCode(account.get("Phone").getAsString(), req.str("VerifyCode"))) throw new ApiError("验证码错误");
        account.addProperty("Password", pwd);
        return new BackendServer.Answer(1, "修改成功", null);
    }

    /** 七段数码管：每个数字的 a b c d e f g 段 */
    private static final String[] DIGITS = {"1111110", "0110000", "1101101", "1111001", "0110011",
            "1011011", "1011111", "1110000", "1111111", "1111011"};
    /** 各段的矩形 x, y, 宽, 高 */
    private static final int[][] SEGMENTS = {{0, 0, 16, 3}, {13, 0, 3, 15}, {13, 13, 3, 15}, {0, 25, 16, 3},
            {0, 13, 3, 15}, {0, 0, 3, 15}, {0, 12, 16, 3}};

    /** 把数字画成 PNG（只用填充矩形，不要字体） */
    static byte[] png(String digits) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(16 + 24 * digits.length(), 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x2D4F8B));
        for (int i = 0; i < digits.length(); i++) {
            String on = DIGITS[digits.charAt(i) - '0'];
            for (int k = 0; k < 7; k++) {
                if (on.charAt(k) == '1') {
                    g.fillRect(10 + 24 * i + SEGMENTS[k][0], 6 + SEGMENTS[k][1], SEGMENTS[k][2], SEGMENTS[k][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
