/*
 * Shows a Baidu map where the user either views a location or picks one, then returns the chosen
 * address and coordinates to the caller. onCreate binds the views and the suggestion list. onStart
 * hooks a listener onto the app-wide LocationService and calls initView, which picks the screen
 * mode and centres the map on the given point or on a device location fix. Location fixes, keyword
 * suggestion results, list taps and map POI taps all write the shared PointX (longitude), PointY
 * (latitude) and address fields, and each then calls setMap to redraw. The confirm button sends
 * those fields back through setResult.
 */
package com.example.yld.ui.My.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.example.yld.R;
import com.example.yld.service.LocationService;
import com.example.yld.ui.My.adapter.BaiduAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BaiduActivity extends AppCompatActivity {
//地图

    private String name="";
    /**
     * Text shown in the info window; on confirm it is also returned under the "name" key.
     */
    private String address="";
    private String cityname="";
    private LocationService locationService;
    private MyLocationListener myLocationListener;
    /**
     * Keeps intent extras from being read again on later onStart calls, which would overwrite a
     * point the user has already picked.
     */
    private boolean extrasLoaded = false;
    private BaiduMap mBaiduMap;
    /**
     * When equal to "no", the screen is view-only: the search box and confirm button are hidden.
     */
    private String iset="";
    /**
     * Coordinates are kept as decimal strings, X being longitude and Y latitude; setMap draws
     * nothing while either one is empty.
     */
    private String PointX = "";
    private String PointY = "";

    private MapView mMapView = null;
    private SuggestionSearch mSuggestionSearch;
    /**
     * The adapter holds this same list, so results are cleared and refilled in place rather than
     * replaced with a new list.
     */
    private List<SuggestionResult.SuggestionInfo> mlist=new ArrayList<>();
    private BaiduAdapter adapter;

    private EditText et_name;
    private TextView tv_qr;
    private RecyclerView rcv;
    private TextView tv_title;
    private ImageView iv_back;
    private ImageView iv_dw;


//重写声明周期方法

    @Override
    protected void onStart() {
        super.onStart();
        // -----------location config ------------
        locationService = ((ApplicationUtil)getApplication()).locationService;
        //获取locationservice实例
        myLocationListener = new MyLocationListener();
        // A new listener is registered each time the screen starts, and onStop unregisters it, so
        // fixes only arrive while the screen is visible.
        locationService.registerListener(myLocationListener);
        //注册监听
        LocationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // initView runs on every onStart, so the listeners are re-attached each time the screen
        // becomes visible; the intent extras are read only the first time. It relies on the views and adapter
        // that onCreate set up.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.baidu_layout);
        mMapView = findViewById(R.id.bmapView);

        et_name = findViewById(R.id.map_et);
        tv_qr = findViewById(R.id.title_tvqr);
        rcv = findViewById(R.id.baidu_rcv);
        tv_title = findViewById(R.id.title_tvbackname);
        iv_back = findViewById(R.id.title_ivback);
        iv_dw = findViewById(R.id.baidu_ivdw);

        rcv.setLayoutManager(new LinearLayoutManager(BaiduActivity.this));
        rcv.addItemDecoration(new DividerItemDecoration(BaiduActivity.this,  DividerItemDecoration.VERTICAL));
        // The adapter shares mlist, so the suggestion listener only has to call
        // notifyDataSetChanged after changing it.
        adapter = new BaiduAdapter(mlist,BaiduActivity.this);
        rcv.setAdapter(adapter);
    }

    //初始化

    public void initView(){
        if(!extrasLoaded){
            extrasLoaded = true;
            cityname=getIntent().getStringExtra("cityname");
            PointX = getIntent().getStringExtra("pointx");
            PointY = getIntent().getStringExtra("pointy");
            name=getIntent().getStringExtra("name");
            address=getIntent().getStringExtra("address");
            iset=getIntent().getStringExtra("iset");
        }
        // Comparing against the literal first keeps a missing extra (null) on the searchable
        // branch.
        if("no".equals(iset)){
            tv_title.setText("商家定位");
            et_name.setVisibility(View.GONE);
            tv_qr.setVisibility(View.GONE);
        }else {
            tv_title.setText("选择地址");
            et_name.setVisibility(View.VISIBLE);
            tv_qr.setVisibility(View.VISIBLE);
        }
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // Given coordinates are shown directly; otherwise a device fix is requested, and
        // MyLocationListener draws it when it arrives.
        if(!"".equals(PointX)&&!"".equals(PointY)){
            setMap();
        }else{
            if(CheckPermissionUtils.LocationPermission(this)) {
                //                开始定位
                if (locationService.isStart()) {
                    locationService.stop();
                }
                locationService.start();
            }else{
                ToastUtil.showShortToast("请前往手机设置开启定位权限");
            }
        }
        // Created on the first initView and destroyed in onDestroy.
        if(mSuggestionSearch == null){
            mSuggestionSearch = SuggestionSearch.newInstance();
        }

        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // returning false lets other actions keep their default behaviour.
                if(i== EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_name.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    if(!"".equals(et_name.getText().toString())){
                        // The query is limited to the city passed in the intent, and results
                        // arrive asynchronously in the listener set just below.
                        mSuggestionSearch
                                .requestSuggestion((new SuggestionSearchOption())
                                        .city(cityname)
                                        .keyword(et_name.getText().toString()));
                    }else{
                        ToastUtil.showShortToast("内容不能为空");
                    }
                    return true;
                }
                return false;
            }
        });
        // Each initView sets this listener again, replacing the previous one, so only one handler
        // is ever active.
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                rcv.setVisibility(View.VISIBLE);
                // For example, three results replace the list and the first row is selected
                // automatically; an empty result just shows an empty list and leaves the current
                // point alone.
                mlist.clear();
                mlist.addAll(suggestionResult.getAllSuggestions());
                adapter.notifyDataSetChanged();
                if(mlist.size()>0){
                    adapter.setIscheck(0);
                    address= mlist.get(0).getAddress();
                    // If the top suggestion has no coordinate, PointX and PointY keep their old
                    // values, so setMap redraws the earlier point with the new address.
                    if(mlist.get(0).getPt()!=null){
                        PointX = mlist.get(0).getPt().longitude+"";
                        PointY = mlist.get(0).getPt().latitude+"";
                    }else{
                        ToastUtil.showShortToast("请搜索正确的地址");
                    }
                    setMap();
                }
            }
        });


        tv_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coordinates go back as the same longitude and latitude strings, and the address
                // text travels under the "name" key.
                setResult(RESULT_OK,
                        new Intent()
                                .putExtra("name", address)
                                .putExtra("pointx", PointX)
                                .putExtra("pointy", PointY)
                );
                finish();
            }
        });
//点击列表
        adapter.setOnItemClickListener(new BaiduAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row is marked as selected, and its address and point then replace the
                // current ones in the same way as the top search result.
                adapter.setIscheck(position);
                address= mlist.get(position).getAddress();
                if(mlist.get(position).getPt()!=null){
                    PointX = mlist.get(position).getPt().longitude+"";
                    PointY = mlist.get(position).getPt().latitude+"";
                }else{
                    ToastUtil.showShortToast("请搜索正确的地址");
                }
                setMap();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Re-centres on the device: the fix arrives through MyLocationListener, which replaces the
        // current point.
        iv_dw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CheckPermissionUtils.LocationPermission(BaiduActivity.this)) {
                    //                开始定位
                    if (locationService.isStart()) {
                        locationService.stop();
                    }
                    locationService.start();
                }else{
                    ToastUtil.showShortToast("请前往手机设置开启定位权限");
                }
            }
        });

//点击地图事件
        BaiduMap.OnMapClickListener listener1 = new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {

            }
            /**
             * 地图内 Poi 单击事件回调函数
             * @param poi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi poi) {
                // Only POI taps change the selection: the point becomes the POI's position and the
                // address becomes its name, while plain map taps do nothing.
                LatLng ll=  poi.getPosition();
                PointX = ll.longitude+"";
                PointY = ll.latitude+"";
                address = poi.getName();
                setMap();
            }
        };
        // The listener is set on the map from this initView call.
        mBaiduMap.setOnMapClickListener(listener1);
    }


    /**
     * Redraws the selection: it clears old overlays, moves the location data and camera to the
     * point at zoom 16, and adds a marker and an info window with name and address.
     */
    private void setMap() {
        if (!"".equals(PointX) && !"".equals(PointY)) {
            // Clearing first means repeated calls leave a single marker rather than adding up.
            mBaiduMap.clear();
            // LatLng takes latitude first, so PointY goes first; for example PointX "116.4" and
            // PointY "39.9" give LatLng(39.9, 116.4).
            LatLng point = new LatLng(Double.valueOf(PointY), Double.valueOf(PointX));
            //定义Maker坐标点
            MyLocationData build = new MyLocationData.Builder()
                    .latitude(point.latitude)
                    .longitude(point.longitude).build();
            mBaiduMap.setMyLocationData(build);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 16f);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_gcoding);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .visible(true)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);
            // The layout is inflated without a parent and turned into a bitmap, so the info window
            // is a static image built from name and address at this moment.
            View inflate = LayoutInflater.from(BaiduActivity.this).inflate(R.layout.map_item_layout, null, false);
            TextView tv_name = inflate.findViewById(R.id.map_tvname);
            TextView tv_content = inflate.findViewById(R.id.map_tvcontent);
            tv_name.setText(name);
            tv_content.setText(address);
            BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromView(inflate);
            InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                public void onInfoWindowClick() {

                }
            };
            // The yOffset of -100 moves the window up from the point so it sits above the marker
            // icon.
            InfoWindow mInfoWindow = new InfoWindow(bitmap2, point, -100, listener);
            mBaiduMap.showInfoWindow(mInfoWindow);
        }
    }

//生命周期

    @Override
    protected void onResume() {
        super.onResume();   //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        // The MapView has to receive the activity's resume, pause and destroy calls to manage its
        // own rendering.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();//在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        // This releases the search object that initView created.
        mSuggestionSearch.destroy();
    }
    @Override
    protected void onStop() {
        // The listener is unregistered and the client stopped before super.onStop, pairing with
        // the registration in onStart.
        locationService.unregisterListener(myLocationListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }


    /**
     * 实现实时位置回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location){
            double latitude = location.getLatitude();//获取纬度信息
            double longitude = location.getLongitude();//获取经度信息
            float radius = location.getRadius();//获取定位精准度
            String coorType = location.getCoorType();
            //获取经纬度坐标类型
            int errorCode = location.getLocType();
            // Only GPS, network and offline fix types are accepted; any other result type returns
            // early and leaves the current point and address unchanged.
            if(errorCode != BDLocation.TypeGpsLocation
                    && errorCode != BDLocation.TypeNetWorkLocation
                    && errorCode != BDLocation.TypeOffLineLocation){
                return;
            }
            PointX = longitude+"";
            PointY = latitude+"";
            // The fix's address text replaces address, while name keeps the value from the intent.
            address =location.getAddress().address;
            setMap();
        }
    }


}
