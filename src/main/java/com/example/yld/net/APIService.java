/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method binds one verb and
 * relative URL to a call whose reply the configured converter decodes into BaseObjectBean<T> for a
 * single payload or BaseArrayBean<T> for a list, wrapped in an RxJava 3 Observable. Most POST
 * methods take a caller-built RequestBody through @Body. GET methods take nothing, a @Query or
 * @QueryMap, or a fixed query string written into the path, and two methods upload multipart
 * parts. The interface holds no state, and each subscription to a returned Observable issues its
 * own request; nothing is sent before subscribing.
 */
package com.example.yld.net;

import com.example.yld.bean.BannerBean;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.BaseSpBean;
import com.example.yld.bean.BusinessSchoolBean;
import com.example.yld.bean.CityBean;
import com.example.yld.bean.ClassIfiedBean;
import com.example.yld.bean.CollectIsBean;
import com.example.yld.bean.CollectMyBean;
import com.example.yld.bean.CollectToBean;
import com.example.yld.bean.EmtotyOrderFgBean;
import com.example.yld.bean.EntityBean;
import com.example.yld.bean.EntoryOrderFgDeBean;
import com.example.yld.bean.EwmBean;
import com.example.yld.bean.ExchangeJfBean;
import com.example.yld.bean.FoodCpDeBean;
import com.example.yld.bean.FoodPlazaBean;
import com.example.yld.bean.FoodSjBean;
import com.example.yld.bean.FoodSpBean;
import com.example.yld.bean.ForgetOneBean;
import com.example.yld.bean.HomeMerchanterBean;
import com.example.yld.bean.HomeProductsTypeBean;
import com.example.yld.bean.HomeSearchBean;
import com.example.yld.bean.HomeTopBean;
import com.example.yld.bean.HomeTypeBean;
import com.example.yld.bean.HomeYhBean;
import com.example.yld.bean.IntegralGlBean;
import com.example.yld.bean.IntroductionBean;
import com.example.yld.bean.JfCzBean;
import com.example.yld.bean.LoginMsgBean;
import com.example.yld.bean.LoginTypeBean;
import com.example.yld.bean.MerchantInfoBean;
import com.example.yld.bean.MerchantProductBean;
import com.example.yld.bean.MsgBean;
import com.example.yld.bean.MsgWdBean;
import com.example.yld.bean.MyJfBean;
import com.example.yld.bean.MySjInfoBean;
import com.example.yld.bean.MyYhInfoBean;
import com.example.yld.bean.OnlineFgBean;
import com.example.yld.bean.OnlineOrderFgBean;
import com.example.yld.bean.OnlineOrderFgDeBean;
import com.example.yld.bean.OnlinePddSpBean;
import com.example.yld.bean.OnlineSearchBean;
import com.example.yld.bean.OnlineTbSpBean;
import com.example.yld.bean.OnlineTbTypeBean;
import com.example.yld.bean.OrderComplaintBean;
import com.example.yld.bean.OrderGlBean;
import com.example.yld.bean.OrderGlDeBean;
import com.example.yld.bean.PddBean;
import com.example.yld.bean.PddHdBean;
import com.example.yld.bean.PddSpBean;
import com.example.yld.bean.ProductBean;
import com.example.yld.bean.ProductGlBean;
import com.example.yld.bean.ProductTypeBean;
import com.example.yld.bean.QdBean;
import com.example.yld.bean.QrCodeBean;
import com.example.yld.bean.RechangeJfBean;
import com.example.yld.bean.RecordJfBean;
import com.example.yld.bean.SchoolBannerbean;
import com.example.yld.bean.SchoolDeBean;
import com.example.yld.bean.SelectRechargeMoneyBean;
import com.example.yld.bean.SetUpdateBean;
import com.example.yld.bean.SfLoginBean;
import com.example.yld.bean.ShoopCpDeBean;
import com.example.yld.bean.ShoppingSjBean;
import com.example.yld.bean.ShoppingSpBean;
import com.example.yld.bean.SjDeBean;
import com.example.yld.bean.SjHbBean;
import com.example.yld.bean.SjJfBean;
import com.example.yld.bean.SjMsgBean;
import com.example.yld.bean.SjMsgTypeBean;
import com.example.yld.bean.SjXyBean;
import com.example.yld.bean.SqBean;
import com.example.yld.bean.TbSpBean;
import com.example.yld.bean.UserPassportNoBean;
import com.example.yld.bean.UserYqBean;
import com.example.yld.bean.VerificationNumBean;
import com.example.yld.bean.WebMessageBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

// API接口
public interface APIService {
    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's own path. The
     * caller's RequestBody is sent as is, and a null body makes Retrofit throw
     * IllegalArgumentException when the call is built instead of posting an empty request.
     */
    @POST("api/LoginRegister/Login")
    Observable<BaseObjectBean<String>> Login(@Body RequestBody body);

    /**
     * Same reply type and body style as Login; the two differ only in the LoginRegister endpoint
     * the body is posted to.
     */
    @POST("api/LoginRegister/MerchanterLogin")
    Observable<BaseObjectBean<String>> SjLogin(@Body RequestBody body);

    @POST("api/LoginRegister/SendRegistCode")
    Observable<BaseObjectBean<String>> SendRegistCode(@Body RequestBody body);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segments in the base URL. With a base URL at the host root it reaches the same place it
     * would without the slash.
     */
    @POST("/api/LoginRegister/AddUser")
    Observable<BaseObjectBean<String>> YhRegist(@Body RequestBody body);

    /**
     * Also starts with a slash, so it resolves from the host root like YhRegist rather than under
     * the base URL's path.
     */
    @POST("/api/LoginRegister/M_SendRegistCode")
    Observable<BaseObjectBean<String>> MSendRegistCode(@Body RequestBody body);

    /**
     * Root-relative like the two methods above; the reply payload is typed as a plain String.
     */
    @POST("/api/LoginRegister/ADDMerchanter")
    Observable<BaseObjectBean<String>> SjRegist(@Body RequestBody body);

    /**
     * Takes no parameters, so every call sends an identical GET. The reply type SjXyBean is also
     * used by SjXyMsg for the GetMerchantAgreement endpoint.
     */
    @GET("api/LoginRegister/GetUserAgreement")
    Observable<BaseObjectBean<SjXyBean>> YhXyMsg();

    /**
     * List endpoints like this one use BaseArrayBean, and single-result endpoints use
     * BaseObjectBean. Swapping the wrapper for an endpoint would make the converter fail on the
     * reply's shape.
     */
    @GET("api/Webconfig/GetBannerGoods")
    Observable<BaseArrayBean<BannerBean>> BannerList();

    @GET("api/Webconfig/GetWebMessage")
    Observable<BaseArrayBean<WebMessageBean>> HomeMsgList();

    @GET("api/User/ActivityMessage")
    Observable<BaseObjectBean<LoginMsgBean>> LoginMsgData();

    /**
     * Paired with LoginSjIsList below. The two send the same kind of body to different
     * LoginRegister endpoints and both expect a String payload.
     */
    @POST("api/LoginRegister/UserLoginIsNeedVerify")
    Observable<BaseObjectBean<String>> LoginIsList(@Body RequestBody body);

    @POST("api/LoginRegister/MerchantLoginIsNeedVerify")
    Observable<BaseObjectBean<String>> LoginSjIsList(@Body RequestBody body);

    /**
     * The only LoginRegister call whose payload is a structured bean (LoginTypeBean) rather than a
     * String.
     */
    @POST("api/LoginRegister/GetAPPUserTypeByName")
    Observable<BaseObjectBean<LoginTypeBean>> LoginTypeList(@Body RequestBody body);

    @POST("api/LoginRegister/UserLoginSendVerifyCode")
    Observable<BaseObjectBean<String>> YhCodeLogin(@Body RequestBody body);

    @GET("api/Webconfig/GetHomePageCats")
    Observable<BaseArrayBean<HomeTypeBean>> HomeTypeList();

    /**
     * Posts a body to the APP_Webconfig products endpoint and decodes the payload as BaseSpBean
     * inside the object wrapper.
     */
    @POST("api/APP_Webconfig/GetAPPHomeProducts")
    Observable<BaseObjectBean<BaseSpBean>> HomeSpList(@Body RequestBody body);

    @GET("api/APP_Webconfig/GetAPPHomeProductsClass")
    Observable<BaseArrayBean<HomeProductsTypeBean>> HomeProductsList();

    @POST("api/APP_Webconfig/GetAPPHomeCategory")
    Observable<BaseObjectBean<HomeTopBean>> HomeTopTypeList(@Body RequestBody body);

    @GET("api/APP_Webconfig/APPGetCat")
    Observable<BaseObjectBean<HomeYhBean>> HomeYhList();

    @POST("api/Detail/MerchantInfo")
    Observable<BaseObjectBean<MerchantInfoBean>> MerchantInfoList(@Body RequestBody body);

    @POST("api/APP_Detail/APPGetMerchantProductClass")
    Observable<BaseObjectBean<MerchantProductBean>> MerchantProductList(@Body RequestBody body);

    @POST("api/APP_Merchanter/APPGetProcoteClassList")
    Observable<BaseObjectBean<ClassIfiedBean>> ClassifiedList(@Body RequestBody body);

    @POST("api/APP_Merchanter/APPRecharge")
    Observable<BaseObjectBean<JfCzBean>> JfCzMoney(@Body RequestBody body);

    /**
     * POST that returns a list wrapper, unlike most body-taking methods here, which return
     * BaseObjectBean.
     */
    @POST("api/Webconfig/GetMerchanters")
    Observable<BaseArrayBean<HomeMerchanterBean>> HomeMerchanterList(@Body RequestBody body);

    @POST("api/Taobao/GetGoodsByKey")
    Observable<BaseObjectBean<HomeSearchBean>> HomeSearchList(@Body RequestBody body);

    /**
     * Each list element is decoded as the nested type PddBean.ListBean, even though the endpoint
     * sits under the Taobao prefix.
     */
    @GET("api/Taobao/GetClass")
    Observable<BaseArrayBean<PddBean.ListBean>> TbTypeList();

    @GET("api/Taobao/GetTBAuthorizationLink")
    Observable<BaseObjectBean<SqBean>> TBLinkData();

    @GET("api/Taobao/GetClassMaterial")
    Observable<BaseArrayBean<TbSpBean>> TbSpList();

    /**
     * Every map entry becomes a query parameter using the value's string form. Retrofit throws
     * IllegalArgumentException for a null map, a null key or a null value, so callers must drop
     * absent entries before the call.
     */
    @GET("api/APP_Taobao/CancelAuthorization")
    Observable<BaseObjectBean<String>> QxSqData(@QueryMap Map<String, Object> map);

    @GET("api/Taobao/GetUserIsKeepOnRecordTB")
    Observable<BaseObjectBean<SqBean>> TaoBaoSqData();

    @GET("api/Taobao/TBupdateState")
    Observable<BaseObjectBean<String>> TaoBaoSqLinkData(@QueryMap Map<String, Object> map);

    @POST("api/PDD/GetGoodsByKey")
    Observable<BaseObjectBean<HomeSearchBean>> PddSearchList(@Body RequestBody body);

    /**
     * OnlinePddTypeList posts to this same api/APP_PDD/AppGetTopCats path but decodes the reply as
     * OnlineTbTypeBean instead of PddBean. Both beans must therefore fit whatever that endpoint
     * returns.
     */
    @POST("api/APP_PDD/AppGetTopCats")
    Observable<BaseObjectBean<PddBean>> PddTypeList(@Body RequestBody body);

    @GET("api/PDD/GetThemeList")
    Observable<BaseObjectBean<PddHdBean>> PddHdList();

    @GET("api/PDD/GetrecommendCatGoods")
    Observable<BaseObjectBean<PddSpBean>> PddSpList();

    /**
     * Both PDD record methods here take no input and decode into SqBean, as TBLinkData and
     * TaoBaoSqData do for the Taobao prefix.
     */
    @GET("api/PDD/GetUserIsKeepOnRecord")
    Observable<BaseObjectBean<SqBean>> PddSqData();

    @GET("api/PDD/UserKeepOnRecord")
    Observable<BaseObjectBean<SqBean>> PddSqLinkData();

    @POST("api/YiQiFa/GetMerchaterClass")
    Observable<BaseObjectBean<OnlineFgBean>> OnlineFgList(@Body RequestBody body);

    @POST("api/YiQiFa/ClickToBuy/{id}")
    Observable<BaseObjectBean<String>> OnlineLinkData(@Path("id") String id);

    @GET("api/APP_YQF/GetAppBannerGoods")
    Observable<BaseArrayBean<BannerBean>> OnlineBannerList();

    /**
     * Posts a search body to the YiQiFa prefix; the result is decoded as OnlineSearchBean rather
     * than the HomeSearchBean used by the Taobao and PDD searches.
     */
    @POST("api/YiQiFa/GJKeyWordSearch")
    Observable<BaseObjectBean<OnlineSearchBean>> OnlineSearchList(@Body RequestBody body);

    @POST("api/APP_Taobao/GetAppClassNoPic")
    Observable<BaseObjectBean<OnlineTbTypeBean>> OnlineTbTypeList(@Body RequestBody body);

    @POST("api/Taobao/optimusByPager")
    Observable<BaseObjectBean<OnlineTbSpBean>> OnlineTbSpList(@Body RequestBody body);

    /**
     * Shares its path with PddTypeList; only the response type differs.
     */
    @POST("api/APP_PDD/AppGetTopCats")
    Observable<BaseObjectBean<OnlineTbTypeBean>> OnlinePddTypeList(@Body RequestBody body);

    @POST("api/PDD/GerPageList")
    Observable<BaseObjectBean<OnlinePddSpBean>> OnlinePddSpList(@Body RequestBody body);

    /**
     * FoodCityList and ShoppCityList both decode into CityBean, so a change to that bean affects
     * both city pickers' replies.
     */
    @GET("api/Food/Citys")
    Observable<BaseArrayBean<CityBean>> FoodCityList();

    @POST("api/Food/Products")
    Observable<BaseObjectBean<FoodSpBean>> FoodSpList(@Body RequestBody body);

    /**
     * Food and shopping categories share FoodPlazaBean as the element type (see ShoppingList).
     */
    @GET("api/APP_GJMS/APP_FoodCategorys")
    Observable<BaseArrayBean<FoodPlazaBean>> FoodPlazaList();

    @POST("api/APP_GJMS/APPFoodNearBy")
    Observable<BaseObjectBean<FoodSjBean>> FoodSjList(@Body RequestBody body);

    /**
     * Keyword search for the food endpoints decodes into EntityBean, the same type used by
     * ShoppingSearchList.
     */
    @POST("api/APP_GJMS/APPFoodKeyWordSearch")
    Observable<BaseObjectBean<EntityBean>> FoodSearchList(@Body RequestBody body);

    @POST("api/Food/GetMerchanterGoodInfo")
    Observable<BaseObjectBean<FoodCpDeBean>> FoodCpDeData(@Body RequestBody body);

    @GET("api/shopping/Citys")
    Observable<BaseArrayBean<CityBean>> ShoppCityList();

    @POST("api/shopping/Products")
    Observable<BaseObjectBean<ShoppingSpBean>> ShoppingSpList(@Body RequestBody body);

    /**
     * Reuses FoodPlazaBean for the shop categories endpoint.
     */
    @GET("api/APP_GJMS/APP_ShopCategorys")
    Observable<BaseArrayBean<FoodPlazaBean>> ShoppingList();

    @POST("api/APP_GJMS/APPShopNearBy")
    Observable<BaseObjectBean<ShoppingSjBean>> ShoppingSjList(@Body RequestBody body);

    /**
     * Same EntityBean payload as FoodSearchList, posted to the shop keyword endpoint.
     */
    @POST("api/APP_GJMS/APPShopKeyWordSearch")
    Observable<BaseObjectBean<EntityBean>> ShoppingSearchList(@Body RequestBody body);

    @POST("api/shopping/GetMerchanterGoodInfo")
    Observable<BaseObjectBean<ShoopCpDeBean>> ShoopCpDeData(@Body RequestBody body);

    @POST("api/Merchant/Products")
    Observable<BaseObjectBean<ProductGlBean>> ProductGlList(@Body RequestBody body);

    @POST("api/Merchant/GetQuickMakList")
    Observable<BaseObjectBean<QrCodeBean>> QrCodeData(@Body RequestBody body);

    /**
     * Delete and add under api/Merchant return only a String payload, so the caller learns the
     * outcome from the wrapper, not from a returned record.
     */
    @POST("api/Merchant/DeleteQuickMak")
    Observable<BaseObjectBean<String>> DelQrCodeData(@Body RequestBody body);

    @POST("api/Merchant/AddMyQuickMak")
    Observable<BaseObjectBean<String>> AddQrCodeData(@Body RequestBody body);

    @POST("api/Merchant/UpOrDownProduct")
    Observable<BaseObjectBean<String>> UpOrDownProduct(@Body RequestBody body);

    @POST("api/Merchant/EditProduct")
    Observable<BaseObjectBean<String>> EditProduct(@Body RequestBody body);

    /**
     * The one lower-case method name in the interface; Retrofit binds by annotation, so the name
     * has no effect on the request.
     */
    @POST("api/Merchant/ShowProduct")
    Observable<BaseObjectBean<ProductBean>> showProduct(@Body RequestBody body);

    @GET("api/Merchant/GetProductCategory")
    Observable<BaseArrayBean<ProductTypeBean>> ProductTypeList();

    /**
     * List and detail calls come in pairs here: the list decodes into EmtotyOrderFgBean and the
     * detail into EntoryOrderFgDeBean, each from its own endpoint.
     */
    @POST("api/APP_User/APPUserGroundOrderList")
    Observable<BaseObjectBean<EmtotyOrderFgBean>> UserEmtoryOrderList(@Body RequestBody body);

    @POST("api/User/UserGroundOrderModel")
    Observable<BaseObjectBean<EntoryOrderFgDeBean>> UserEmtoryOrderDe(@Body RequestBody body);

    @POST("api/User/ImproveUserinformation")
    Observable<BaseObjectBean<String>> SfYhCallTjData(@Body RequestBody body);

    @POST("api/User/SendUserThird")
    Observable<BaseObjectBean<String>> SfYhSendCodeData(@Body RequestBody body);

    @POST("api/Merchant/ImproveMerchantinformation")
    Observable<BaseObjectBean<String>> SfSjCallTjData(@Body RequestBody body);

    @POST("api/Merchant/SendMerchantThird")
    Observable<BaseObjectBean<String>> SfSjSendCodeData(@Body RequestBody body);

    /**
     * Online orders mirror the ground-order pair above, with OnlineOrderFgBean for the list and
     * OnlineOrderFgDeBean for one order.
     */
    @POST("api/User/UserOnlineOrderList")
    Observable<BaseObjectBean<OnlineOrderFgBean>> UserOnlineOrderList(@Body RequestBody body);

    @POST("api/User/UserOnlineOrderModel")
    Observable<BaseObjectBean<OnlineOrderFgDeBean>> UserOnlineOrderDe(@Body RequestBody body);

    @POST("api/LoginRegister/UserForgetPWDSendVerifyCode")
    Observable<BaseObjectBean<String>> YhCodeForget(@Body RequestBody body);

    @POST("api/LoginRegister/UserForgetPWD")
    Observable<BaseObjectBean<String>> YhForgetPwd(@Body RequestBody body);

    /**
     * A GET with no parameters, so the request carries nothing beyond the path and whatever
     * headers the client adds.
     */
    @GET("api/User/UserEditPWDSendVerifyCode")
    Observable<BaseObjectBean<String>> ChangePwdYhCode();

    @POST("api/User/EditUserInfo_PWD")
    Observable<BaseObjectBean<String>> ChangePwdYh(@Body RequestBody body);

    /**
     * Like ChangePwdYhCode, this is a parameterless GET; the verify and new-number steps below are
     * separate POSTs with bodies.
     */
    @GET("api/User/UserEditPhoneNOSendVerifyCode")
    Observable<BaseObjectBean<String>> ChangeCallOldYhCode();

    @POST("api/User/UserEditPhoneNOVerify")
    Observable<BaseObjectBean<String>> ChangeCallOldYhYz(@Body RequestBody body);

    @POST("api/User/UserEditPhoneNOVerifyAgain")
    Observable<BaseObjectBean<String>> ChangeCallNewYh(@Body RequestBody body);

    @POST("api/User/UserEditPhoneNOSendVerifyCodeAgain")
    Observable<BaseObjectBean<String>> ChangeCallNewYhCode(@Body RequestBody body);

    @POST("api/User/CollectionConfirmation")
    Observable<BaseObjectBean<String>> UserQxOrderData(@Body RequestBody body);

    @POST("api/User/IntegralExchange")
    Observable<BaseObjectBean<String>> JfTq(@Body RequestBody body);

    @POST("api/Merchant/ReturnUserIntegrals")
    Observable<BaseObjectBean<String>> SjFxJfData(@Body RequestBody body);

    /**
     * SjInviterHbData and UserInviterHbData both decode a list of SjHbBean from the api/Merchant
     * and api/User poster endpoints.
     */
    @GET("api/Merchant/GetPosterList")
    Observable<BaseArrayBean<SjHbBean>> SjInviterHbData();

    /**
     * EwmBean is shared with UserInviterNumData for the matching api/User endpoint.
     */
    @GET("api/Merchant/GetMerchantinviteVerificationNum")
    Observable<BaseObjectBean<EwmBean>> SjInviterNumData();

    @GET("api/User/GetPosterList")
    Observable<BaseArrayBean<SjHbBean>> UserInviterHbData();

    @GET("api/User/GetUserinviteVerificationNum")
    Observable<BaseObjectBean<EwmBean>> UserInviterNumData();

    /**
     * The payload type JfCzBean is also used by SjInviterUrlData and by the APPRecharge call
     * JfCzMoney.
     */
    @GET("api/User/UserInviterUrl")
    Observable<BaseObjectBean<JfCzBean>> UserInviterUrlData();

    @GET("api/Merchant/MerchantInviterUrl")
    Observable<BaseObjectBean<JfCzBean>> SjInviterUrlData();

    /**
     * Order list and order detail under APP_Merchanter decode into OrderGlBean and OrderGlDeBean
     * respectively.
     */
    @POST("api/APP_Merchanter/APP_GetOrderlist")
    Observable<BaseObjectBean<OrderGlBean>> OrderGlList(@Body RequestBody body);

    @POST("api/APP_Merchanter/APP_GetOrderInfo")
    Observable<BaseObjectBean<OrderGlDeBean>> OrderGlDe(@Body RequestBody body);

    /**
     * The three order actions below post bodies to separate api/Merchant endpoints and all return
     * a String payload.
     */
    @POST("api/Merchant/confirmOrderPay")
    Observable<BaseObjectBean<String>> QrOrderDe(@Body RequestBody body);

    @POST("api/Merchant/CancelOrder")
    Observable<BaseObjectBean<String>> QxOrderDe(@Body RequestBody body);

    @POST("api/Merchant/confirmOrder")
    Observable<BaseObjectBean<String>> QrOrderJfDe(@Body RequestBody body);

    @POST("api/User/AddOrderAppealList")
    Observable<BaseObjectBean<String>> AddOrderComplaint(@Body RequestBody body);

    @POST("api/APP_User/GetAppOrderComplaintList")
    Observable<BaseObjectBean<OrderComplaintBean>> OrderComplaint(@Body RequestBody body);

    @POST("api/Merchant/AddProduct")
    Observable<BaseObjectBean<String>> AddProduct(@Body RequestBody body);

    /**
     * Add and update use APP_Merchanter endpoints, while DelClass posts to api/Merchant; all three
     * return a String payload.
     */
    @POST("api/APP_Merchanter/APPAddProcoteClass")
    Observable<BaseObjectBean<String>> AddClass(@Body RequestBody body);

    @POST("api/APP_Merchanter/APPUpProcoteClass")
    Observable<BaseObjectBean<String>> UpClass(@Body RequestBody body);

    @POST("api/Merchant/DeleteProcoteClass")
    Observable<BaseObjectBean<String>> DelClass(@Body RequestBody body);

    @POST("api/User/submitOrder")
    Observable<BaseObjectBean<String>> SubmitOrder(@Body RequestBody body);

    @POST("api/APP_User/submitAppFoodOrder")
    Observable<BaseObjectBean<String>> SubmitOrderData(@Body RequestBody body);

    /**
     * A GET with no input whose payload is typed as String, so any numeric rate arrives as text
     * for the caller to parse.
     */
    @GET("api/Merchant/RmbExchangeRate")
    Observable<BaseObjectBean<String>> RmbRateData();

    @POST("api/APP_Merchanter/APP_RechangeList")
    Observable<BaseObjectBean<RechangeJfBean>> RechangeJfList(@Body RequestBody body);

    @POST("api/APP_Merchanter/APPMerchantUseIntegralRecords")
    Observable<BaseObjectBean<RecordJfBean>> RecordJfList(@Body RequestBody body);

    /**
     * ExchangeJf and HdJf decode into the same ExchangeJfBean from two different APP_User record
     * endpoints.
     */
    @POST("api/APP_User/UserUsedIntegralRecords")
    Observable<BaseObjectBean<ExchangeJfBean>> ExchangeJf(@Body RequestBody body);

    @POST("api/APP_User/APPUserIntegralRecords")
    Observable<BaseObjectBean<ExchangeJfBean>> HdJf(@Body RequestBody body);

    /**
     * A parameterless GET whose reply decodes into QdBean.
     */
    @GET("api/APP_User/APPUserCheckIn")
    Observable<BaseObjectBean<QdBean>> QdInfo();

    @GET("api/APP_User/GetAppUserIntegralBanner")
    Observable<BaseArrayBean<BannerBean>> MyJfImgMsg();

    @GET("api/User/UserIntegralRecordInfo")
    Observable<BaseObjectBean<MyJfBean>> MyJfMsg();

    @GET("api/APP_Version/GetAppVersion?phoneType=1")
    Observable<BaseObjectBean<SetUpdateBean>> getUpdateInfo();

    @POST("api/Merchant/SelectRechargeMoney")
    Observable<BaseObjectBean<SelectRechargeMoneyBean>> SelectRechargeMoney();

    @GET("api/ACEApi/SignInWeb")
    Observable<BaseObjectBean<SfLoginBean>> SfLogin(@QueryMap Map<String, Object> map);

    @GET("api/Merchant/MerchantMessageCount")
    Observable<BaseObjectBean<MsgWdBean>> MsgWdData();

    /**
     * The status=0 query is fixed in the path, so this method always asks for that one status
     * value.
     */
    @GET("api/User/UserMessageCount?status=0")
    Observable<BaseObjectBean<MsgWdBean>> getMsgNum();

    /**
     * The same api/Merchant/MerchanterMerchanter endpoint is also bound by SjInfo, which decodes
     * the reply as MySjInfoBean instead of SjMsgBean. Both are POSTs with an empty body.
     */
    @POST("api/Merchant/MerchanterMerchanter")
    Observable<BaseObjectBean<SjMsgBean>> SjMsgrData();

    /**
     * Both message-list methods decode into MsgBean, one from the api/Merchant endpoint and one
     * from the api/User endpoint.
     */
    @POST("api/Merchant/MerchantMessageList")
    Observable<BaseObjectBean<MsgBean>> SjMsgList(@Body RequestBody body);

    @POST("api/User/UserMessageList")
    Observable<BaseObjectBean<MsgBean>> MsgList(@Body RequestBody body);

    @GET("api/Merchant/MerchantIntegr")
    Observable<BaseObjectBean<SjJfBean>> GetSjJfData();

    /**
     * Adds a fixed header urlname: wj to the request. The relative path Create?dir=image has no
     * api/ prefix and carries a fixed dir query. Each map key becomes a form-data part name; an
     * empty map leaves OkHttp with no parts, and building the multipart body then throws
     * IllegalStateException.
     */
    @Headers("urlname:wj")
    @Multipart
    @POST("Create?dir=image")
    Observable<BaseObjectBean<String>> getTUData(@PartMap Map<String, RequestBody> map);

    /**
     * Same header and multipart rules as getTUData, differing only in the fixed dir=media query.
     */
    @Headers("urlname:wj")
    @Multipart
    @POST("Create?dir=media")
    Observable<BaseObjectBean<String>> getVideoData(@PartMap Map<String, RequestBody> map);

    // 更换手机号
    @POST("api/Merchant/SendChangeTelPhoneVerifyCode")
    Observable<BaseObjectBean<String>> ChangeCallOldSJCode();

    /**
     * The body-taking steps of the api/Merchant phone change. Only the first step,
     * ChangeCallOldSJCode, posts with no body.
     */
    @POST("api/Merchant/VerifyChangeTelPhone")
    Observable<BaseObjectBean<String>> ChangeCallOldSJYz(@Body RequestBody body);

    @POST("api/Merchant/SendChangeTelPhoneNewPhoneVerifyCode")
    Observable<BaseObjectBean<String>> ChangeCallNewSJCode(@Body RequestBody body);

    @POST("api/Merchant/ChangeMerchantTelPhone")
    Observable<BaseObjectBean<String>> ChangeCallNewSj(@Body RequestBody body);

    // 修改密码
    @POST("api/Merchant/SendChangePwdVerifyCode")
    Observable<BaseObjectBean<String>> ChangePwdSJCode();

    /**
     * Posts the body to ChangePwd; the code-request step before it, ChangePwdSJCode, sends an
     * empty POST body.
     */
    @POST("api/Merchant/ChangePwd")
    Observable<BaseObjectBean<String>> ChangePwdSJ(@Body RequestBody body);

    // 忘记密码
    @POST("api/LoginRegister/MerchanteForgetPWDSendVerifyCode")
    Observable<BaseObjectBean<String>> SjCodeForget(@Body RequestBody body);

    /**
     * Both LoginRegister forgot-password calls for this flow return a String payload.
     */
    @POST("api/LoginRegister/MerchanteForgetPWD")
    Observable<BaseObjectBean<String>> SjForgetPwd(@Body RequestBody body);

    // 商家登录
    @POST("api/LoginRegister/MerchanterSendVerifyCode")
    Observable<BaseObjectBean<String>> SjCodeLogin(@Body RequestBody body);

    /**
     * Starts with a slash, so it resolves from the host root, and its payload is ForgetOneBean
     * rather than a String.
     */
    @POST("/api/LoginRegister/MerchanteForgetUserNameAndImgCode")
    Observable<BaseObjectBean<ForgetOneBean>> SjForgetIsYx(@Body RequestBody body);

    /**
     * A POST with no body and a String payload.
     */
    @POST("api/Merchant/MerchantOrderListRealtime")
    Observable<BaseObjectBean<String>> SjOrderData();

    //商家管理接口
    @POST("api/APP_Merchanter/APPChangeMyInfo")
    Observable<BaseObjectBean<String>> UpSjMsgrData(@Body RequestBody body);

    //    获取商家信息
    @POST("api/Merchant/MerchanterMerchanter")
    Observable<BaseObjectBean<MySjInfoBean>> SjInfo();

    //    商家详情
    @POST("api/APP_Detail/AppMerchantInfo")
    Observable<BaseObjectBean<SjDeBean>> SjDeData(@Body RequestBody body);

    // 邀请列表
    @POST("api/Merchant/MerchantInviterList")
    Observable<BaseObjectBean<UserYqBean>> SjYqlist(@Body RequestBody body);

    /**
     * UserYqlist and SjYqlist share UserYqBean as the payload for the api/User and api/Merchant
     * inviter lists.
     */
    @POST("api/User/UserInviterList")
    Observable<BaseObjectBean<UserYqBean>> UserYqlist(@Body RequestBody body);

    //    退出以及注销登录
    @GET("api/LoginRegister/MerchanterLoginOut")
    Observable<BaseObjectBean<String>> SjLoginOutData();

    /**
     * Both logout calls are parameterless GETs returning a String payload.
     */
    @GET("api/LoginRegister/LoginOut")
    Observable<BaseObjectBean<String>> UserLoginOutData();

    // 商家注册协议
    @GET("api/LoginRegister/GetMerchantAgreement")
    Observable<BaseObjectBean<SjXyBean>> SjXyMsg();

    // 商家积分
    @POST("api/Merchant/MerchantIntegral")
    Observable<BaseObjectBean<IntegralGlBean>> IntegralGlDe();

    // 消息分类
    @POST("api/Merchant/GetMerchantCategory")
    Observable<BaseArrayBean<SjMsgTypeBean>> SjMsgTypeData(@Body RequestBody body);

    /**
     * A parameterless GET decoding into IntroductionBean.
     */
    @GET("api/User/GetActivity")
    Observable<BaseObjectBean<IntroductionBean>> IntroductionData();

    //图片验证码
    @GET("api/User/GetVerificationNum")
    Observable<BaseObjectBean<VerificationNumBean>> GetVerificationNum();

    // 用户登录护照
    @GET("api/User/GetUserPassportNo")
    Observable<BaseObjectBean<UserPassportNoBean>> GetUserPassportNo();

    //    用户登录--注册--忘记密码
    @POST("/api/LoginRegister/UserForgetUserNameAndImgCode")
    Observable<BaseObjectBean<ForgetOneBean>> YhForgetIsYx(@Body RequestBody body);

    // 用户中心接口
    @GET("api/User/GetUserInfo")
    Observable<BaseObjectBean<MyYhInfoBean>> YhInfo();

    /**
     * Posts the edited fields as the caller's body; the reply payload is only a String.
     */
    @POST("api/User/UserEditUserInfo")
    Observable<BaseObjectBean<String>> UpUserInfo(@Body RequestBody body);

    // 商学院
    @GET("api/APP_QuestionAnswer/GetAppHelpCenterBanner")
    Observable<BaseArrayBean<SchoolBannerbean>> GetSchoolBannerList();

    /**
     * Posts a body yet expects a list wrapper of SchoolDeBean, unlike GetSchoolList, which returns
     * a single BusinessSchoolBean.
     */
    @POST("api/QuestionAnswer/Q_A_ByClass")
    Observable<BaseArrayBean<SchoolDeBean>> GetSchoolDeList(@Body RequestBody body);

    /**
     * A parameterless GET returning one BusinessSchoolBean payload.
     */
    @GET("api/QuestionAnswer/Q_A_Class")
    Observable<BaseObjectBean<BusinessSchoolBean>> GetSchoolList();

    // 收藏
    @GET("api/APP_User/GetFavoriteList")
    Observable<BaseObjectBean<CollectMyBean>> getCollectList(@Query("categoryType") String categoryType);

    /**
     * Both values are sent as query parameters; Retrofit omits any that are null from the URL
     * rather than sending the text "null".
     */
    @GET("api/APP_User/FavoriteItemStatus")
    Observable<BaseObjectBean<CollectIsBean>> getIsCollect(@Query("itemID") String itemID, @Query("itemType") String itemType);

    /**
     * The only collection call that posts a body; its reply decodes into CollectToBean.
     */
    @POST("api/APP_User/UpdateFavorite")
    Observable<BaseObjectBean<CollectToBean>> getToCollect(@Body RequestBody body);
}
