/*
 * UI tests for the merchant screens, run with Robolectric against the backend store from
 * `Ui.server()`. Each test checks both what the screen shows and the JSON records in the store
 * that the screen changed. `my` and `myFoodShop` log in as the merchant and open the My tab.
 * `open` clicks a view, checks the intent it started, builds that activity, and keeps its
 * controller in `CONTROLLERS` so `back` and the lifecycle calls can reach it. `choose` answers a
 * picker request with files written to the cache directory. Dialogs and list rows are read
 * directly from the view tree. Tests restore the shared records they change, in `finally` blocks
 * or in `tearDown`.
 */
package com.example.yld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yld.ui.Main.MainActivity;
import com.example.yld.ui.Main.TestScanActivity;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.ui.My.activity.AddProductActivity;
import com.example.yld.ui.My.activity.BaiduActivity;
import com.example.yld.ui.My.activity.BusinessInfoActivity;
import com.example.yld.ui.My.activity.ClassifiedMagActivity;
import com.example.yld.ui.My.activity.IntegralCenterActivity;
import com.example.yld.ui.My.activity.IntegralGlActivity;
import com.example.yld.ui.My.activity.OrderDeActivity;
import com.example.yld.ui.My.activity.OrderGlActivity;
import com.example.yld.ui.My.activity.ProductDeActivity;
import com.example.yld.ui.My.activity.ProductMagActivity;
import com.example.yld.ui.My.activity.QrCodeGlActivity;
import com.example.yld.ui.My.activity.ScanCodePointsActivity;
import com.example.yld.ui.My.fragment.IntegralBaseFragment;
import com.example.yld.util.ApplicationUtil;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Store;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 商家管理（商家登录后"我的"里的各项）：店铺信息、商品分类、产品、订单、桌台二维码、积分、扫码奖励积分。
 * 会改动共用数据的测试只改自己加的记录或测试后复原，订单和积分用 seed-merchant.json 的顾客 13800060001。
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {
    /**
     * Static because the helpers are static. Only activities built through `open` are in here, so
     * `back` and the lifecycle calls work only on those, not on activities from `Ui.launch`.
     */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        Ui.fresh();
        // Cleared for each test so controllers from an earlier test are never reused.
        CONTROLLERS.clear();
        // Granting camera and location up front keeps screens that check these permissions from
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** 测试中途失败时也不给别的测试留下加的分类、产品和改过的店铺类型 */
    @After
    public void tearDown() {
        // Puts merchant 101 back to type `gw` after `myFoodShop` switched it to `ms`.
        record("merchants", "ID", "101").addProperty("Type", "gw");
        // `removeIf` runs while holding the store's monitor, so it does not interleave with other
        // code that synchronizes on the store.
        synchronized (Ui.server().store) {
            // `String.valueOf` of a JSON element gives its JSON text, quotes included, so the
            // pattern includes the quotes. A missing `className` becomes "null" and is kept.
            Ui.server().store.list("goodsClasses").removeIf(c -> String.valueOf(c.get("className")).matches("\"(冷饮|冰饮)\""));
            Ui.server().store.list("goods").removeIf(g -> String.valueOf(g.get("Name")).equals("\"乐兑气泡水\""));
        }
    }

    @Test
    public void merchantTabOpensEachMerchantEntry() {
        MainActivity main = my();
        // The shop name appearing means the merchant's data has loaded, so the row visibility
        // checks below see their final state.
        Ui.untilText(main, "乐多多超市");
        // The customer-only rows stay hidden for a merchant login.
        for (int id : new int[]{R.id.my_rl_jf, R.id.my_rl_dd, R.id.my_tvqd, R.id.my_rl_collect}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        // 101 是逛街购物的店：没有桌台，订单管理和二维码管理不显示
        assertEquals(View.GONE, main.findViewById(R.id.my_rl_order).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_rl_rwm).getVisibility());
        // Each pair is a row id and the activity class a click on that row must start.
        Object[][] entries = {{R.id.my_rl_sj, BusinessInfoActivity.class}, {R.id.my_rl_flgl, ClassifiedMagActivity.class},
                {R.id.my_rl_cp, ProductMagActivity.class}, {R.id.my_rl_jfgl, IntegralGlActivity.class},
                {R.id.my_rl_smjf, ScanCodePointsActivity.class}};
        for (Object[] e : entries) {
            View row = main.findViewById((Integer) e[0]);
            assertEquals(View.VISIBLE, row.getVisibility());
            Ui.click(row);
            // `getNextStartedActivity` consumes the intent, so each loop pass sees only the intent
            // from its own click.
            assertEquals(((Class<?>) e[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // When opened from My, the points screen starts on the first tab.
        IntegralGlActivity points = open(main, R.id.my_rl_jfgl, IntegralGlActivity.class);
        assertEquals(0, ((com.google.android.material.tabs.TabLayout) points.findViewById(R.id.integralgl_tablayout)).getSelectedTabPosition());
    }

    @Test
    public void storeInformationIsSavedAndShownAgain() throws Exception {
        // A deep copy is taken because `record` returns the live object in the store; the
        // `finally` block writes these values back.
        JsonObject saved = record("merchants", "ID", "101").deepCopy();
        try {
            BusinessInfoActivity info = open(my(), R.id.my_rl_sj, BusinessInfoActivity.class);
            Ui.untilText(info, "社区超市，日用百货一站购齐。");
            assertEquals("超市", text(info, R.id.sjmsg_tvtwotype));
            assertEquals(View.GONE, info.findViewById(R.id.sjmsg_tvtj).getVisibility());
            type(info, R.id.sjmsg_etms, "社区超市，水果蔬菜日用百货。");
            type(info, R.id.sjmsg_etlink, "http://example.com/ldd");
            Ui.click(info.findViewById(R.id.businessinfo_tvlogo));
            // `choose` answers the picker intent that the click above just started.
            choose(info, "logo.png");
            Ui.until("商家Logo", () -> info.findViewById(R.id.img_rl).getVisibility() == View.VISIBLE);
            Ui.click(info.findViewById(R.id.businessinfo_tvjs));
            choose(info, "in1.png", "in22.png");
            Ui.until("商家介绍图", () -> count(info, R.id.sjmsg_rcv) == 2);
            Ui.click(info.findViewById(R.id.businessinfo_tvvideo));
            choose(info, "shop.mp4");
            Ui.until("商家视频", () -> info.findViewById(R.id.img_rlvideo).getVisibility() == View.VISIBLE);
            Ui.click(info.findViewById(R.id.businessinfo_tvjs)); // 视频之后再传一张又删掉：删的是它，视频还送出去
            choose(info, "in3.png");
            Ui.until("又一张介绍图", () -> count(info, R.id.sjmsg_rcv) == 3);
            // Deletes the third row, which is the image added after the video. The checks after
            // saving expect 2 intro images and the video still sent.
            Ui.click(child(info, R.id.sjmsg_rcv, 2, R.id.img_ivdel));
            Ui.until("删掉介绍图", () -> count(info, R.id.sjmsg_rcv) == 2);

            BaiduActivity map = open(info, R.id.sjmsg_tvaddress, BaiduActivity.class);
            type(map, R.id.map_et, "王府井");
            ((EditText) map.findViewById(R.id.map_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Ui.idle();
            CONTROLLERS.get(map).pause().stop().restart().start().resume(); // 离开一下再回来，选好的地点还在
            Ui.idle();
            Ui.click(map.findViewById(R.id.title_tvqr));
            // Robolectric does not deliver the result from the map screen back to `info`, so its
            // result code and intent are handed over by hand.
            shadowOf(info).receiveResult(new Intent(info, BaiduActivity.class), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
            Ui.idle();
            assertEquals("北京市东城区东长安街", text(info, R.id.sjmsg_etaddress));

            Ui.click(info.findViewById(R.id.sjmsg_tvtj));
            Ui.until("保存", info::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            JsonObject m = record("merchants", "ID", "101");
            assertEquals("社区超市，水果蔬菜日用百货。", m.get("describe").getAsString());
            // The longitude comes from the place picked by the search above.
            assertEquals("116.403963", m.get("PointX").getAsString());
            assertEquals(2, m.getAsJsonArray("introduce").size());
            assertTrue(m.getAsJsonArray("video").get(0).getAsString().endsWith(".mp4"));
            assertTrue(m.get("Logo").getAsString().startsWith("image/"));

            // A newly launched screen must show the saved values from the server, not what is left
            // in memory from the first one.
            BusinessInfoActivity again = Ui.launch(BusinessInfoActivity.class);
            Ui.untilText(again, "http://example.com/ldd");
            assertEquals("社区超市，水果蔬菜日用百货。", text(again, R.id.sjmsg_etms));
            assertEquals(2, count(again, R.id.sjmsg_rcv));
            assertEquals(View.VISIBLE, again.findViewById(R.id.img_rlvideo).getVisibility());
            assertEquals(View.VISIBLE, again.findViewById(R.id.img_rl).getVisibility());
            // 再改一次（没有新视频），视频还在
            type(again, R.id.sjmsg_etcall, "010-65550009");
            Ui.click(again.findViewById(R.id.sjmsg_tvtj));
            Ui.until("再保存", again::isFinishing);
            // `m` is the live record, so the second save is visible without looking it up again.
            assertEquals("010-65550009", m.get("TelPhone").getAsString());
            assertEquals(1, m.getAsJsonArray("video").size());
        } finally {
            // Writes each snapshot key back onto the live record, undoing the test's edits even
            // when it fails.
            for (String k : saved.keySet()) record("merchants", "ID", "101").add(k, saved.get(k));
        }
    }

    @Test
    public void categoriesAreAddedEditedAndDeleted() throws Exception {
        ClassifiedMagActivity cm = open(my(), R.id.my_rl_flgl, ClassifiedMagActivity.class);
        Ui.untilText(cm, "零食");
        // The new category is expected at index `before`, at the end of the list.
        int before = count(cm, R.id.classifiedmag_rcv);
        Ui.click(cm.findViewById(R.id.title_tvaddtype));
        View add = dialog();
        type(add, R.id.addtype_etname, "冷饮");
        type(add, R.id.addtype_etbl, "12");
        Ui.click(add.findViewById(R.id.addtype_iv));
        choose(cm, "cold.png");
        Ui.click(add.findViewById(R.id.addtype_tvyes));
        Ui.until("添加分类", () -> count(cm, R.id.classifiedmag_rcv) == before + 1);
        // `c` is the live record. After the rename it still points to the same object, which is
        // why its rate can be checked later.
        JsonObject c = record("goodsClasses", "className", "冷饮");
        assertEquals("12", c.get("rate").getAsString());
        assertTrue(c.get("classPic").getAsString().startsWith("image/"));

        int row = before;
        Ui.click(child(cm, R.id.classifiedmag_rcv, row, R.id.classified_item_tvxg));
        View edit = dialog();
        assertEquals("冷饮", text(edit, R.id.addtype_etname));
        type(edit, R.id.addtype_etname, "冰饮");
        type(edit, R.id.addtype_etbl, "15");
        Ui.click(edit.findViewById(R.id.addtype_tvyes));
        Ui.untilText(cm, "冰饮");
        assertEquals("15", c.get("rate").getAsString());

        Ui.click(child(cm, R.id.classifiedmag_rcv, row, R.id.classified_item_tvdel));
        // Confirms in the delete dialog.
        Ui.click(dialog().findViewById(R.id.tv_pdyes));
        Ui.until("删除分类", () -> count(cm, R.id.classifiedmag_rcv) == before);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // `record` returns null when no record matches, so this proves the category was deleted.
        assertEquals(null, record("goodsClasses", "className", "冰饮"));
    }

    @Test
    public void productsAreListedAddedEditedAndShelved() throws Exception {
        ProductMagActivity list = open(my(), R.id.my_rl_cp, ProductMagActivity.class);
        Ui.untilText(list, "巧克力");
        // The first page shows 3 products. `pullUp` must load at least one more.
        assertEquals(3, count(list, R.id.productmag_rcv));
        pullUp(list.findViewById(R.id.productmag_srl));
        Ui.until("下一页", () -> count(list, R.id.productmag_rcv) >= 4);
        Ui.click(list.findViewById(R.id.productmag_tvfl));
        pick(1);
        Ui.until("饮料", () -> count(list, R.id.productmag_rcv) == 2);

        AddProductActivity add = open(list, R.id.title_tvaddcp, AddProductActivity.class);
        Ui.click(add.findViewById(R.id.addproduct_tvfl));
        pick(0);
        assertEquals("饮料", text(add, R.id.addproduct_tvfl));
        type(add, R.id.addproduct_etname, "乐兑气泡水");
        type(add, R.id.addproduct_tvms, "古法熬制 500ml");
        type(add, R.id.addproduct_tvmoney, "5");
        // The points field is filled from the price: 5 gives 50 here, and 6 gives 60 in the detail
        // screen below.
        assertEquals("50", text(add, R.id.addproduct_tvjf));
        Ui.click(add.findViewById(R.id.addproduct_tvimg));
        choose(add, "p1.png", "p22.png");
        Ui.until("产品图片", () -> count(add, R.id.addproduct_rcvimg) == 2);
        Ui.click(add.findViewById(R.id.addproduct_tvadd));
        Ui.until("添加产品", add::isFinishing);
        // `last` returns the most recently appended goods record, which is the product just added.
        JsonObject g = last("goods");
        assertEquals("乐兑气泡水", g.get("Name").getAsString());
        // A new product starts unshelved (`Isshangjia` "0"), so its row button reads 上架.
        assertEquals("0", g.get("Isshangjia").getAsString());
        assertEquals("50", g.get("Integral").getAsString());
        assertEquals(2, g.getAsJsonArray("PicList").size());

        // Replaying pause and resume makes the list reload, and the new product shows in row 0.
        back(list);
        Ui.untilText(list, "乐兑气泡水");
        assertEquals("上架", text(row(list, R.id.productmag_rcv, 0), R.id.onlineoder_item_tvxj));
        Ui.click(child(list, R.id.productmag_rcv, 0, R.id.onlineoder_item_tvxj));
        // `g` is the live record, so the shelving request is seen by polling it.
        Ui.until("上架", () -> "1".equals(g.get("Isshangjia").getAsString()));
        Ui.until("列表刷新", () -> count(list, R.id.productmag_rcv) > 0
                && "下架".equals(text(row(list, R.id.productmag_rcv, 0), R.id.onlineoder_item_tvxj)));

        Ui.click(child(list, R.id.productmag_rcv, 0, R.id.onlineoder_item_tvxg));
        ProductDeActivity de = Ui.launch(ProductDeActivity.class, shadowOf(list).getNextStartedActivity());
        Ui.untilText(de, "古法熬制 500ml");
        assertEquals("5", text(de, R.id.productde_etmoney));
        // Save stays disabled until something is changed.
        assertFalse(de.findViewById(R.id.productde_tvxg).isEnabled());
        Ui.click(de.findViewById(R.id.productde_tvimg));
        choose(de, "p333.png");
        Ui.until("新图片", () -> count(de, R.id.productde_rcvimg) == 3);
        // Adding an image counts as a change and enables save even before any field is edited.
        assertTrue("只加了图片也能保存", de.findViewById(R.id.productde_tvxg).isEnabled());
        type(de, R.id.productde_etmoney, "6");
        ((com.kyleduo.switchbutton.SwitchButton) de.findViewById(R.id.productde_switch)).setChecked(false);
        Ui.click(de.findViewById(R.id.productde_tvxg));
        Ui.until("保存", de::isFinishing);
        // The server keeps the price with two decimals, so "6" is stored as "6.00".
        assertEquals("6.00", g.get("price").getAsString());
        assertEquals("60", g.get("Integral").getAsString());
        assertEquals("0", g.get("Isshangjia").getAsString());
        assertEquals(3, g.getAsJsonArray("PicList").size());
        assertEquals("201", g.get("CatID").getAsString());
    }

    @Test
    public void productsOfTodayShowForTheDatesTodayToToday() {
        // Adds two copies of product 301, each without its ID and created now; `tearDown` removes
        // them by their name.
        for (int i = 0; i < 2; i++) {
            JsonObject g = record("goods", "ID", "301").deepCopy();
            g.remove("ID");
            g.addProperty("Name", "乐兑气泡水"); // tearDown 删去
            g.addProperty("CreaterTime", Store.now());
            Ui.server().store.add("goods", g);
        }
        ProductMagActivity list = open(my(), R.id.my_rl_cp, ProductMagActivity.class);
        Calendar today = Calendar.getInstance();
        // Sets the start date and then the end date to today. After each one, the list must show
        // the two products created today.
        for (int id : new int[]{R.id.productmag_tvstarttime, R.id.productmag_tvendtime}) {
            Ui.click(list.findViewById(id));
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            date.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            // The date only applies when the positive button is clicked.
            Ui.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
            Ui.until("今天的两个产品", () -> count(list, R.id.productmag_rcv) == 2);
        }
    }

    @Test
    public void ordersAreFilteredAndHandledInTheDetail() {
        // `myFoodShop` makes the orders row visible, which `open` needs to click it.
        OrderGlActivity list = open(myFoodShop(), R.id.my_rl_order, OrderGlActivity.class);
        Ui.until("待确认的订单", () -> count(list, R.id.entotyorder_rcv) > 0);
        // The default filter shows only orders awaiting confirmation.
        for (int i = 0; i < count(list, R.id.entotyorder_rcv); i++) {
            assertEquals("待确认", text(row(list, R.id.entotyorder_rcv, i), R.id.ordergl_item_tvtype));
        }
        type(list, R.id.entoryorder_etname, "乐兑顾客");
        ((EditText) list.findViewById(R.id.entoryorder_etname)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.click(list.findViewById(R.id.entotyorder_tvstate));
        // With the name filter set, the second state option must list all 5 of this customer's
        // orders.
        pick(1);
        Ui.until("全部订单", () -> count(list, R.id.entotyorder_rcv) == 5);
        assertEquals("Y2026111012000101", text(row(list, R.id.entotyorder_rcv, 0), R.id.ordergl_item_tvorder));

        Ui.click(child(list, R.id.entotyorder_rcv, 0, R.id.ordergl_item_tvxq));
        OrderDeActivity de = Ui.launch(OrderDeActivity.class, shadowOf(list).getNextStartedActivity());
        Ui.untilText(de, "1号桌");
        assertEquals(2, count(de, R.id.orderde_rcvorder));
        assertEquals("3", text(de, R.id.orderde_tvjs));
        assertEquals("104", text(de, R.id.orderde_tvjf));
        Ui.click(de.findViewById(R.id.orderde_tvqrsk));
        Ui.untilText(de, "确认奖励积分");
        // Balances are read before the award: account 6001 for the customer and account 2 for the
        // shop.
        long user = balance("6001"), shop = balance("2");
        Ui.click(de.findViewById(R.id.orderde_tvqxorder));
        View award = dialog();
        assertEquals("乐兑顾客", text(award, R.id.jljf_tvid));
        Ui.click(award.findViewById(R.id.addjf_tvyes));
        Ui.untilText(de, "已奖励");
        // The 104 points move from the shop to the customer, and the merchant record's remaining
        // points match the shop account.
        assertEquals(user + 104, balance("6001"));
        assertEquals(shop - 104, balance("2"));
        assertEquals(String.valueOf(shop - 104), record("merchants", "ID", "101").get("ResidueIntegral").getAsString());
    }

    @Test
    public void tableQrCodesAreAddedSearchedAndRemoved() throws Exception {
        QrCodeGlActivity qr = open(myFoodShop(), R.id.my_rl_rwm, QrCodeGlActivity.class);
        Ui.until("二维码", () -> count(qr, R.id.qrcodegl_rcv) >= 3);
        int before = count(qr, R.id.qrcodegl_rcv);
        Ui.click(qr.findViewById(R.id.title_tvaddrwm));
        View add = dialog();
        type(add, R.id.addrwm_etname, "8号桌");
        Ui.click(add.findViewById(R.id.addrwm_tvyes));
        Ui.until("添加", () -> count(qr, R.id.qrcodegl_rcv) == before + 1);
        JsonObject code = record("qrCodes", "QRcodeName", "8号桌");
        // The QR image is fetched from the store by its stored path and decoded back to text with
        // ZXing.
        BufferedImage png = ImageIO.read(new ByteArrayInputStream(Ui.server().store.file(code.get("QRcodeImage").getAsString())));
        // Reads all pixels row by row, with the scan width equal to the image width, which is the
        // layout `RGBLuminanceSource` expects.
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText();
        // The code encodes type 1, merchant 101 and the table name.
        assertEquals("{\"QRtype\":\"1\",\"MerchanterId\":\"101\",\"tablenumber\":\"8号桌\"}", text);

        type(qr, R.id.qrcodegl_et, "8号");
        ((EditText) qr.findViewById(R.id.qrcodegl_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.until("搜索", () -> count(qr, R.id.qrcodegl_rcv) == 1);
        Ui.click(child(qr, R.id.qrcodegl_rcv, 0, R.id.qrcode_item_ivdel));
        // After deleting the only search hit, the empty-list view appears, and the record is gone
        // from the store.
        Ui.until("删除", () -> qr.findViewById(R.id.qrcodegl_tvno).getVisibility() == View.VISIBLE);
        assertEquals(null, record("qrCodes", "QRcodeName", "8号桌"));
    }

    @Test
    public void moreThanTenTableCodesAllShowAfterThePull() {
        // Adds 10 codes, 4 to 13. Together with the 3 already there that makes 13: 10 on the first
        // page and 3 more after the pull.
        for (int i = 4; i <= 13; i++) Ui.server().store.add("qrCodes", Store.obj("MerchantId", "101", "QRcodeName", i + "号桌"));
        try {
            QrCodeGlActivity qr = open(myFoodShop(), R.id.my_rl_rwm, QrCodeGlActivity.class);
            Ui.until("第一页", () -> count(qr, R.id.qrcodegl_rcv) == 10);
            pullUp(qr.findViewById(R.id.qrcodegl_srl));
            Ui.until("第二页", () -> count(qr, R.id.qrcodegl_rcv) == 13);
        } finally {
            synchronized (Ui.server().store) {
                // The pattern matches only the added names, 4 to 9 and 10 to 13.
                Ui.server().store.list("qrCodes").removeIf(q -> q.get("QRcodeName").getAsString().matches("([4-9]|1[0-3])号桌"));
            }
        }
    }

    @Test
    public void pointsTotalsRecordsAndBuyingPoints() throws Exception {
        IntegralGlActivity gl = open(my(), R.id.my_rl_jfgl, IntegralGlActivity.class);
        // Waits until the total has loaded, shown by it no longer being "0".
        Ui.until("积分总数", () -> !"0".equals(text(gl, R.id.integralgl_tvljjf)));
        assertEquals(String.valueOf(balance("2")), text(gl, R.id.integralgl_tvsyjf));
        // The total before buying. The first price option adds 1000 to it after payment.
        long recharged = Long.parseLong(text(gl, R.id.integralgl_tvljjf));
        RecyclerView got = list(gl, "获得积分");
        Ui.until("充值记录", () -> got.getAdapter() != null && got.getAdapter().getItemCount() >= 2);
        int gotBefore = got.getAdapter().getItemCount();
        ((com.google.android.material.tabs.TabLayout) gl.findViewById(R.id.integralgl_tablayout)).getTabAt(1).select();
        Ui.idle();
        RecyclerView sent = list(gl, "送出积分");
        Ui.until("送出记录", () -> sent.getAdapter() != null && sent.getAdapter().getItemCount() >= 2);

        IntegralCenterActivity center = open(gl, R.id.title_tvaddrwm, IntegralCenterActivity.class);
        Ui.untilText(center, "乐多多超市");
        Ui.click(center.findViewById(R.id.integralcenter_tvprice));
        pick(0);
        type(center, R.id.integralcenter_etms, "满50送积分");
        Ui.click(center.findViewById(R.id.integralcenter_tvgm));
        Ui.until("购买", center::isFinishing);
        // The purchase starts the payment page with the name 充值 and the payment URL.
        Intent pay = shadowOf(center).getNextStartedActivity();
        assertEquals("充值", pay.getStringExtra("name"));
        JsonObject r = last("recharges");
        assertEquals("满50送积分", r.get("Describe").getAsString());
        assertEquals("待支付", r.get("State").getAsString());

        AgentWebActivity web = Ui.launch(AgentWebActivity.class, pay);
        // 支付页（代替支付平台）：打开即付款，页面再调 android.finishWebJS()
        new OkHttpClient().newCall(new Request.Builder().url(pay.getStringExtra("url")).build()).execute().close();
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        ((AgentWebActivity.AndroidInterface) shadowOf(view).getJavascriptInterface("android")).finishWebJS();
        Ui.idle();
        assertEquals("已到账", r.get("State").getAsString());
        // The total must grow by exactly 1000, the amount of the first price option.
        Ui.until("充值到账", () -> String.valueOf(recharged + 1000).equals(text(gl, R.id.integralgl_tvljjf)));
        assertEquals(String.valueOf(balance("2")), text(gl, R.id.integralgl_tvsyjf));
        Ui.until("充值记录刷新", () -> got.getAdapter().getItemCount() == gotBefore + 1);
    }

    @Test
    public void scanningAConsumerCodeAwardsPoints() {
        Ui.loginMerchant();
        TestScanActivity scan = Ui.launch(TestScanActivity.class);
        // Passes a scan result with QR type 2 and the customer's phone, as if the camera had read
        // it.
        scan.onScanQRCodeSuccess("{\"QRtype\":\"2\",\"phone\":\"13800060001\"}");
        ScanCodePointsActivity award = Ui.launch(ScanCodePointsActivity.class, shadowOf(scan).getNextStartedActivity());
        assertEquals("13800060001", text(award, R.id.scancodepoints_etnum));
        // Waits for the default ratio of 10, so 25 in money gives 250 points.
        Ui.until("默认比例", () -> "10".equals(text(award, R.id.scancodepoints_etbl)));
        Ui.idle();
        type(award, R.id.scancodepoints_etmoney, "25");
        assertEquals("250", text(award, R.id.scancodepoints_tvnumber));
        long user = balance("6001"), shop = balance("2");
        Ui.click(award.findViewById(R.id.scancodepoints_tvyes));
        Ui.until("奖励", award::isFinishing);
        assertEquals("已奖励250积分", ShadowToast.getTextOfLatestToast());
        assertEquals(user + 250, balance("6001"));
        assertEquals(shop - 250, balance("2"));

        IntegralGlActivity gl = Ui.launch(IntegralGlActivity.class, shadowOf(award).getNextStartedActivity());
        // After the award, the points screen opens on tab 1, the sent-points list.
        assertEquals(1, ((com.google.android.material.tabs.TabLayout) gl.findViewById(R.id.integralgl_tablayout)).getSelectedTabPosition());
        Ui.untilText(gl, String.valueOf(shop - 250));
        RecyclerView sent = list(gl, "送出积分");
        Ui.until("送出记录", () -> sent.getAdapter() != null && sent.getAdapter().getItemCount() > 0
                && "250".equals(text(row(sent, 0), R.id.baseintegral_item_tvjfnum)));
        assertEquals("乐兑顾客", text(row(sent, 0), R.id.baseintegral_item_tvid));

        // Logs in as the customer to check the new balance from their side.
        Ui.login("13800060001", "123456", 0);
        MainActivity main = Ui.launch(MainActivity.class);
        Ui.click(main.findViewById(R.id.my_layout));
        Ui.until("顾客的积分", () -> String.valueOf(user + 250).equals(text(main, R.id.my_tvmyjf_num)));
    }

    // ---- 界面操作 ----

    /** 商家登录后打开"我的" */
    static MainActivity my() {
        Ui.loginMerchant();
        MainActivity main = Ui.launch(MainActivity.class);
        Ui.click(main.findViewById(R.id.my_layout));
        return main;
    }

    /** 店铺 101 暂时当作美食广场的店（有桌台：订单管理和二维码管理显示），测试后复原 */
    static MainActivity myFoodShop() {
        // Changes the live record, so the app sees the shop as type `ms`; `tearDown` puts `gw`
        // back.
        record("merchants", "ID", "101").addProperty("Type", "ms");
        MainActivity main = my();
        // Waits until the orders row shows, which confirms the app read the new type.
        Ui.until("订单管理", () -> main.findViewById(R.id.my_rl_order).getVisibility() == View.VISIBLE);
        return main;
    }

    /** 点一下，用上一个界面发出的 Intent 打开下一个界面 */
    static <A extends Activity> A open(Activity from, int viewId, Class<A> cls) {
        Ui.click(from.findViewById(viewId));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // `setup` runs create, start and resume. The controller is kept so `back` and later
        // lifecycle steps can reach this activity.
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.put(c.get(), c);
        Ui.idle();
        return c.get();
    }

    /** 从下一个界面回到这个界面（onPause、onResume） */
    static void back(Activity a) {
        // Pausing and then resuming is enough to trigger the reload that runs on resume. It throws
        // a NullPointerException for activities not opened through `open`.
        CONTROLLERS.get(a).pause().resume();
        Ui.idle();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    static void type(View v, int id, String text) {
        ((EditText) v.findViewById(id)).setText(text);
    }

    static int count(Activity a, int rvId) {
        return ((RecyclerView) a.findViewById(rvId)).getAdapter().getItemCount();
    }

    /** 列表第 pos 行（先排好版） */
    static View row(Activity a, int rvId, int pos) {
        return row((RecyclerView) a.findViewById(rvId), pos);
    }

    static View row(RecyclerView rv, int pos) {
        // Measures 1080 wide and up to 20000 tall, so every row is laid out.
        // `findViewHolderForAdapterPosition` returns null for a row that has not been laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static View child(Activity a, int rvId, int pos, int id) {
        return row(a, rvId, pos).findViewById(id);
    }

    /** 选择框（选项、状态等）选第 index 项后确定 */
    static void pick(int index) {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Sets the picker value directly, then confirms with the positive button.
        find(d.getWindow().getDecorView(), NumberPicker.class).setValue(index);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /**
     * Searches depth first in child order and returns the first view of the class, or null when
     * none matches.
     */
    static <V extends View> V find(View v, Class<V> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** 积分管理里某个页签的列表 */
    static RecyclerView list(IntegralGlActivity gl, String tab) {
        for (Fragment f : gl.getSupportFragmentManager().getFragments()) {
            // Each tab's fragment is recognised by its `type` argument, which equals the tab text.
            if (f instanceof IntegralBaseFragment && tab.equals(f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.basecommodity_rcv);
            }
        }
        // Fails with the tab name when no fragment for that tab exists yet.
        throw new AssertionError(tab);
    }

    /** 列表滚到底，或内容不满一屏时在刷新控件上往上拖（加载下一页） */
    static void pullUp(View srl) {
        // Scrolls far enough to reach the end of any list used here.
        find(srl, RecyclerView.class).scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        // Drags from y 900 to y 100 over 100 ms, an upward pull that asks the refresh layout to
        // load more.
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        Ui.idle();
    }

    /** 相册选择器的替身把选的文件（.png 图片或 .mp4 视频）交回界面，等上传的回答 */
    static void choose(Activity a, String... names) throws Exception {
        // The intent the picker click started; consuming it here means the next
        // `getNextStartedActivity` sees later intents only.
        Intent asked = shadowOf(a).getNextStartedActivity();
        Intent data = new Intent();
        for (String name : names) {
            File f = new File(ApplicationUtil.mContext.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                if (name.endsWith(".mp4")) {
                    // A video is 2048 zero bytes; only the `.mp4` name marks it as a video.
                    out.write(new byte[2048]);
                } else {
                    // A 32×18 image whose red channel depends on name length: "logo.png" (8 chars)
                    // gives 160, "p333.png" also 160, "in3.png" 140.
                    Bitmap bm = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
                    bm.eraseColor(Color.rgb(name.length() * 20, 120, 200));
                    bm.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            // The first file creates the `ClipData` and the rest are added to it, so one result
            // can carry several files.
            if (data.getClipData() == null) data.setClipData(ClipData.newRawUri("", Uri.fromFile(f)));
            else data.getClipData().addItem(new ClipData.Item(Uri.fromFile(f)));
        }
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, data);
        // Nothing reports when the upload is done, so this waits about 300 ms for it.
        long end = System.currentTimeMillis() + 300;
        Ui.until("上传", () -> System.currentTimeMillis() > end);
    }

    // ---- 后台的数据 ----

    static JsonObject record(String collection, String key, String value) {
        // Returns the live record from the store, or null when no record has this value.
        return Ui.server().store.find(collection, key, value);
    }

    static JsonObject last(String collection) {
        java.util.List<JsonObject> list = Ui.server().store.list(collection);
        // The most recently added record; an empty collection throws.
        return list.get(list.size() - 1);
    }

    static long balance(String accountId) {
        // An account's points balance, read as a long.
        return record("accounts", "ID", accountId).get("Integral").getAsLong();
    }
}
