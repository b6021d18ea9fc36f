/*
 * Shows one merchant on a Baidu map and lets the user start driving directions to it in an
 * external map app. onCreate binds the views and calls initView, which copies the merchant's name,
 * address and coordinates from the launching Intent into fields. setMap then centres and marks the
 * map, and setMarmap attaches an info window whose tap opens a two-choice sheet. Every map step
 * reads those fields, so they must be filled before setMap runs. The lifecycle overrides forward
 * each callback to the MapView.
 */
package com.example.yld.ui.EntityConsumption.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.example.yld.R;
import com.example.yld.util.GPSUtil;
import com.example.yld.util.ToastUtil;
import com.example.yld.weight.ActioninformationDialog;

/**
 * 商家地图
 */
public class SjMapActivity extends AppCompatActivity {

    /**
     * initView replaces these defaults with whatever getStringExtra returns, which is null when an
     * extra is absent.
     */
    private String name = "";
    private String address = "";
    private String cityname = "";
    private String iset = "";
    private TextView tv_title;
    private ImageView iv_back;
    /**
     * These are coordinate strings from the Intent: PointY is always parsed as latitude and PointX
     * as longitude.
     */
    private String PointX = "";
    private String PointY = "";
    private MapView mMapView = null;
    private BaiduMap mBaiduMap;
    /**
     * Holds the descriptor rendered from the info-window layout; setMarmap replaces it each time
     * it runs.
     */
    private BitmapDescriptor bitmapDescriptor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sjmap_layout);
        mMapView = findViewById(R.id.sj_bmapView);
        tv_title = findViewById(R.id.title_tvbackname);
        iv_back = findViewById(R.id.title_ivback);
        // initView uses mMapView, tv_title and iv_back, so the lookups above must come first.
        initView();
    }

    public void initView(){
        cityname=getIntent().getStringExtra("cityname");
        PointX=getIntent().getStringExtra("pointx");
        PointY=getIntent().getStringExtra("pointy");
        name=getIntent().getStringExtra("name");
        address=getIntent().getStringExtra("address");
        iset=getIntent().getStringExtra("iset");
        // Only the exact value "no" changes the title; any other value, or a missing extra, leaves
        // the layout's own title.
        if("no".equals(iset)){
            tv_title.setText("商家定位");
        }


        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        setMap();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void setMap() {
        // Removes earlier overlays so a repeat call does not stack markers.
        mBaiduMap.clear();
        // Both strings must parse as decimals. Double.valueOf throws NumberFormatException on text
        // such as "" and NullPointerException when the extra was missing, so the activity then
        // fails inside onCreate.
        LatLng ll = new LatLng(Double.valueOf(PointY), Double.valueOf(PointX));
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(ll.latitude)
                .longitude(ll.longitude)
                .build();
//设置定位数据
        mBaiduMap.setMyLocationData(locData);

        // Centres on the merchant at zoom level 16 and animates the move instead of jumping.
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLngZoom(ll, 16);
        mBaiduMap.animateMapStatus(u);

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_map_bz);

        MarkerOptions option = new MarkerOptions().position(ll).visible(true)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);

        //弹窗内容
        setMarmap();
    }

    /**
     * Builds and shows the info window above the marker. It renders a layout with the merchant
     * name and address to a bitmap and adds a tap listener that offers Baidu and Gaode navigation.
     */
    private void setMarmap(){

        //百度坐标转高德坐标
        double[] doubles = GPSUtil.bd09_To_Gcj02(Double.valueOf(PointY), Double.valueOf(PointX));
        //定义用于显示该InfoWindow的坐标点
        LatLng point = new LatLng(Double.valueOf(PointY), Double.valueOf(PointX));
        // The converted pair above is computed once, when the window is built, and captured by the
        // Gaode option. The Baidu option instead rebuilds the unconverted point at tap time.
        InfoWindow.OnInfoWindowClickListener listener = null;
        //创建InfoWindow的点击事件监听者
        listener = new InfoWindow.OnInfoWindowClickListener() {
            public void onInfoWindowClick() {
                new ActioninformationDialog(SjMapActivity.this)
                        .addSheetItem("百度地图导航", ActioninformationDialog.SheetItemColor.Blue,
                                new ActioninformationDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        try {
                                            Intent intent;
                                            LatLng ll = new LatLng(Double.valueOf(PointY), Double.valueOf(PointX));
                                            // The destination carries the encoded name and the raw
                                            // latitude,longitude. For example, PointY "39.9" and
                                            // PointX "116.4" give latlng:39.9,116.4 in driving
                                            // mode.
                                            String locaString = "baidumap://map/direction?destination=name:" + Uri.encode(name) + "|latlng:" + ll.latitude + "," + ll.longitude + "&mode=driving&src=andr.baidu.openAPIdemo";
                                            intent = new Intent();
                                            intent.setData(Uri.parse(locaString));
                                            // No package is set, so any installed app that handles
                                            // the scheme can answer. When none does, startActivity
                                            // throws ActivityNotFoundException and the toast below
                                            // runs.
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            ToastUtil.showShortToast("请安装百度地图");
                                        }
                                    }
                                })
                        .addSheetItem("高德地图导航", ActioninformationDialog.SheetItemColor.Blue,
                                new ActioninformationDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        try {
                                            // Index 0 is sent as dlat and index 1 as dlon,
                                            // matching the latitude-then-longitude order passed to
                                            // the converter.
                                            double newdouble0=doubles[0];
                                            double newdouble1=doubles[1];
                                            String locaString = "amapuri://route/plan?dname=" + Uri.encode(name) + "&dlat=" + newdouble0 + "&dlon=" + newdouble1 + "&dev=0";
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                                            intent.setData(Uri.parse(locaString));
                                            // Pinning the package means the intent resolves only
                                            // to that app; if it is not installed, the catch shows
                                            // the install prompt.
                                            intent.setPackage("com.autonavi.minimap");
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            ToastUtil.showShortToast("请安装高德地图");
                                        }
                                    }
                                }).builder()
                        .show();
            }
        };
        // Inflated with no parent because the view is only drawn into a bitmap and never attached
        // to a window.
        View view = LayoutInflater.from(this).inflate(R.layout.sjmap_item_layout, null, false);
        TextView name1 = view.findViewById(R.id.sjmap_tvname);
        TextView tv_content = view.findViewById(R.id.sjmap_tvcontent);
        name1.setText(name);
        tv_content.setText(address);
        // fromView snapshots the view as it is now, so both texts must be set before this call.
        bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        //显示InfoWindow
        InfoWindow mInfoWindow = new InfoWindow(bitmapDescriptor, point, -100, listener);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }



    /**
     * MapView needs each activity lifecycle event forwarded to it; these three overrides do that
     * after the superclass call.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
        mMapView.onDestroy();
    }
}
