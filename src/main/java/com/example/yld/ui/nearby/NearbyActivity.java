/*
 * Lists nearby merchants next to a map, either food or shopping as chosen by the "isfood" intent
 * flag. initView builds the matching adapter and starts the location service. Each location fix
 * stores the coordinates and city name and asks the presenter for the city list. sendCityList
 * picks the matching city id and requests nearby merchants. sendFoodList or sendShopList then
 * fills the list, draws one marker per merchant and centres the map. Marker taps and marker
 * drawing share the selected index, so the highlighted marker follows the last tap.
 */
package com.example.yld.ui.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.CityBean;
import com.example.yld.bean.FoodSjBean;
import com.example.yld.bean.ShoppingSjBean;
import com.example.yld.service.LocationService;
import com.example.yld.ui.EntityConsumption.activity.BusinessDeActivity;
import com.example.yld.util.ApplicationUtil;

import java.util.List;

public class NearbyActivity extends BaseMvpActivity<NearbyPresenter> implements NearbyContract.View {

    @BindView(R.id.title_ivback)
    ImageView titleIvback;
    @BindView(R.id.title_tvbackname)
    TextView titleTvbackname;
    @BindView(R.id.map)
    TextureMapView mapView;
    @BindView(R.id.rv)
    RecyclerView rv;

    private BaiduMap map;
    private String city;
    /**
     * Set once in initView. It decides which adapter is created, so only one of foodAdapter and
     * shopAdapter is non-null.
     */
    private boolean isFood;
    /**
     * Last fix from the location callback. The send methods treat a latitude of 0 as no fix yet.
     */
    private double latitude, longitude;
    /**
     * List position of the highlighted marker. It starts at 0, so the first merchant is
     * highlighted until another marker is tapped.
     */
    private int index;
    private NearbyFoodAdapter foodAdapter;
    private NearbyShopAdapter shopAdapter;
    private LocationService locationService;
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            city = location.getAddress().city;
            // Without a city name there is nothing for sendCityList to match, so no request is
            // made, though the coordinates are still kept.
            if (TextUtils.isEmpty(city)) {
                return;
            }
            // Drops a trailing "市" so the name can match city names by contains; for example,
            // "Abc市" becomes "Abc".
            if (TextUtils.equals("市", city.substring(city.length() - 1))) {
                city = city.substring(0, city.length() - 1);
            }
            // Requests the city list from the food or shopping endpoint to match the screen's
            // mode.
            if (isFood) {
                mPresenter.getFoodCityList();
            } else {
                mPresenter.getShopCityList();
            }
        }
    };

    @Override
    public void initView() {
        titleTvbackname.setText("附近商家");
        isFood = getIntent().getBooleanExtra("isfood", false);
        // The presenter must be attached before the location service starts, because the location
        // callback calls it.
        mPresenter = new NearbyPresenter();
        mPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        if (isFood) {//餐饮
            foodAdapter = new NearbyFoodAdapter(this);
            foodAdapter.setEmptyView(View.inflate(this, R.layout.nearby_item_empty, null));
            rv.setAdapter(foodAdapter);
            foodAdapter.setOnItemClickListener((adapter, view, position) -> {
                // isFood is always true in this branch, so type is "ms" here and "gw" in the shop
                // branch.
                startActivity(new Intent(NearbyActivity.this, BusinessDeActivity.class)
                        .putExtra("type", isFood ? "ms" : "gw")
                        .putExtra("id", foodAdapter.getItem(position).getMertchntID())
                        .putExtra("issm", "no"));
            });
        } else {
            shopAdapter = new NearbyShopAdapter(this);
            shopAdapter.setEmptyView(View.inflate(this, R.layout.nearby_item_empty, null));
            rv.setAdapter(shopAdapter);
            shopAdapter.setOnItemClickListener((adapter, view, position) -> {
                startActivity(new Intent(NearbyActivity.this, BusinessDeActivity.class)
                        .putExtra("type", isFood ? "ms" : "gw")
                        .putExtra("id", shopAdapter.getItem(position).getMertchatId())
                        .putExtra("issm", "no"));
            });
        }
        mapView.showZoomControls(false);
        map = mapView.getMap();
        // Keeps zoom between level 12 and level 21.
        map.setMaxAndMinZoomLevel(21, 12);
        map.setOnMarkerClickListener(marker -> {
            // Each marker carries its list position under "pos" in its extra bundle, set by
            // setFoodMarks and setShopMarks.
            int pos = marker.getExtraInfo().getInt("pos");
            // Tapping the marker that is already highlighted changes nothing. Any other marker
            // causes all markers to be redrawn with the new one highlighted, and its row scrolls
            // to the top. For example, tapping marker 3 while index is 0 sets index to 3 and puts
            // row 3 first. Returning true consumes the tap.
            if (index != pos) {
                index = pos;
                if (isFood) {
                    setFoodMarks(foodAdapter.getData());
                } else {
                    setShopMarks(shopAdapter.getData());
                }
                manager.scrollToPositionWithOffset(pos, 0);
            }
            return true;
        });
        locationService = ((ApplicationUtil) getApplication()).locationService;
        locationService.registerListener(locationListener);
        // Options are set before start so the first fix already uses them.
        LocationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.nearby_activity;
    }

    @OnClick(R.id.title_ivback)
    public void onViewClicked() {
        finish();
    }

    /**
     * Clears the map, then adds one marker per merchant, reading pointY as latitude and pointX as
     * longitude. Both must be numeric strings or Double.parseDouble throws. The item at index gets
     * the highlighted icon plus an info window with its name and city, placed at a y offset of
     * -90.
     */
    private void setFoodMarks(List<FoodSjBean.ListBean> temp) {
        map.clear();
        LatLng ll;
        MarkerOptions mk;
        BitmapDescriptor bd;
        for (int i = 0; i < temp.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            ll = new LatLng(Double.parseDouble(temp.get(i).getPointY()), Double.parseDouble(temp.get(i).getPointX()));
            if (i == index) {
                mk = new MarkerOptions().position(ll).extraInfo(bundle).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding1));
                View view = LayoutInflater.from(this).inflate(R.layout.map_item_layout, null, false);
                TextView tvname = view.findViewById(R.id.map_tvname);
                TextView tvcontent = view.findViewById(R.id.map_tvcontent);
                tvname.setText(temp.get(i).getMertchatName());
                tvcontent.setText(temp.get(i).getCityName());
                bd = BitmapDescriptorFactory.fromView(view);
                InfoWindow mInfoWindow = new InfoWindow(bd, ll, -90, null);
                map.showInfoWindow(mInfoWindow);
            } else {
                mk = new MarkerOptions().position(ll).extraInfo(bundle).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding2));
            }
            map.addOverlay(mk);
        }
    }

    /**
     * Works the same way as setFoodMarks for shopping merchants, but the info window shows the
     * title name.
     */
    private void setShopMarks(List<ShoppingSjBean.ListBean> temp) {
        map.clear();
        LatLng ll;
        MarkerOptions mk;
        BitmapDescriptor bd;
        for (int i = 0; i < temp.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            ll = new LatLng(Double.parseDouble(temp.get(i).getPointY()), Double.parseDouble(temp.get(i).getPointX()));
            if (i == index) {
                mk = new MarkerOptions().position(ll).extraInfo(bundle).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding1));
                View view = LayoutInflater.from(this).inflate(R.layout.map_item_layout, null, false);
                TextView tvname = view.findViewById(R.id.map_tvname);
                TextView tvcontent = view.findViewById(R.id.map_tvcontent);
                tvname.setText(temp.get(i).getTitleName());
                tvcontent.setText(temp.get(i).getCityName());
                bd = BitmapDescriptorFactory.fromView(view);
                InfoWindow mInfoWindow = new InfoWindow(bd, ll, -90, null);
                map.showInfoWindow(mInfoWindow);
            } else {
                mk = new MarkerOptions().position(ll).extraInfo(bundle).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding2));
            }
            map.addOverlay(mk);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener and stopping the service means no fix is delivered after the
        // activity is gone.
        locationService.unregisterListener(locationListener);
        locationService.stop();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void sendCityList(List<CityBean> data) {
        // Only the first city whose name contains the trimmed city is used; if none matches, no
        // nearby request is sent. The coordinates are sent as strings built by concatenation.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCityName().contains(city)) {
                if (isFood) {
                    mPresenter.getFoodNearby(latitude + "", longitude + "", data.get(i).getCityId());
                } else {
                    mPresenter.getShopNearby(latitude + "", longitude + "", data.get(i).getCityId());
                }
                break;
            }
        }
    }

    @Override
    public void sendFoodList(FoodSjBean data) {
        foodAdapter.setList(data.getList());
        // Reveals the list whether or not any merchants came back.
        rv.setVisibility(View.VISIBLE);
        // With results, the location dot and camera move to the first merchant at zoom 14. With
        // none, they fall back to the device fix. If latitude is still 0, the camera is left where
        // it is.
        if (null != data.getList() && data.getList().size() > 0) {
            setFoodMarks(data.getList());
            double y = Double.parseDouble(data.getList().get(0).getPointY());
            double x = Double.parseDouble(data.getList().get(0).getPointX());
            map.setMyLocationData(new MyLocationData.Builder().latitude(y).longitude(x).build());
            map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(y, x), 14));
        } else if (latitude != 0) {
            map.setMyLocationData(new MyLocationData.Builder().latitude(latitude).longitude(longitude).build());
            map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14));
        }
    }

    @Override
    public void sendShopList(ShoppingSjBean data) {
        // Mirrors sendFoodList for shopping merchants.
        shopAdapter.setList(data.getList());
        rv.setVisibility(View.VISIBLE);
        if (null != data.getList() && data.getList().size() > 0) {
            setShopMarks(data.getList());
            double y = Double.parseDouble(data.getList().get(0).getPointY());
            double x = Double.parseDouble(data.getList().get(0).getPointX());
            map.setMyLocationData(new MyLocationData.Builder().latitude(y).longitude(x).build());
            map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(y, x), 14));
        } else if (latitude != 0) {
            map.setMyLocationData(new MyLocationData.Builder().latitude(latitude).longitude(longitude).build());
            map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14));
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Reveals the list after a failed request too.
        rv.setVisibility(View.VISIBLE);
    }
}
