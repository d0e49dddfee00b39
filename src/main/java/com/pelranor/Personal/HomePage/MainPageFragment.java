/*
 * Shows the personal home screen: an auto-advancing image carousel, a paged list of part-time job
 * orders, a collapsible order list and shortcut entries that open other screens. The job list is
 * filtered by area code, job type and salary, held in cityCode, typeDsn and salary, and paged by
 * page, total and isAll. Each filter change resets that paging state, clears the list and calls
 * getListOfJianZhi, which appends one page per call. The type and area popups read lists filled
 * earlier by getOrderType and getCityEntity. A Handler runnable turns the carousel and is stopped
 * and restarted by lifecycle callbacks and by touches on the pager.
 */
package com.pelranor.Personal.HomePage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.APP;
import com.pelranor.BaiduMap.TripModeActivity;
import com.pelranor.BaseFragment;
import com.pelranor.City.CityActivity;
import com.pelranor.City.CityEntity;
import com.pelranor.Enterprise.Home.JobTypeAda;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.Carousel;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.OrderType;
import com.pelranor.Entity.UserInfo;
import com.pelranor.InterfaceConstants;
import com.pelranor.Personal.PersonInfo.AuthenticationActivity;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.MyScrollView;
import com.pelranor.Zzzz.Tool.NoSlideListView;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as its own job-list click listener, scroll listener for the pinned filter bar and
 * pull-to-refresh listener.
 */
public class MainPageFragment extends BaseFragment implements AdapterView.OnItemClickListener, MyScrollView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.scrollView7)
    MyScrollView scrollView;
    /**
     * Job order list. The NoSlideListView sits inside the scroll view, and loading more is driven
     * by that scroll view's touch listener rather than by the list.
     */
    @BindView(R.id.listView15)
    NoSlideListView partLv;//兼职附近
    @BindView(R.id.view3)
    NoSlideListView mOrderLv;
    @BindView(R.id.imageView121)
    ImageView myorder;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.auth)
    LinearLayout auth;
    @BindView(R.id.trip)
    LinearLayout trip;
    @BindView(R.id.frame)
    FrameLayout frame;

    @BindView(R.id.areaT)
    TextView areaT;
    @BindView(R.id.distanceT)
    TextView distanceT;
    @BindView(R.id.typeT)
    TextView typeT;
    @BindView(R.id.salaryT)
    TextView salaryT;
    @BindView(R.id.areaT1)
    TextView areaT1;
    @BindView(R.id.distanceT1)
    TextView distanceT1;
    @BindView(R.id.typeT1)
    TextView typeT1;
    @BindView(R.id.salaryT1)
    TextView salaryT1;
    /**
     * Inline filter bar. filtrate2 is the copy at the top that onScroll shows once this bar has
     * scrolled out of view.
     */
    @BindView(R.id.filtrate1)
    LinearLayout filtrate1;
    @BindView(R.id.filtrate2)
    LinearLayout filtrate2;

    MyOrderAdapter myOrderAdapter;
    /**
     * Rebuilt every time a popup opens. The dismiss listeners use the shared params field to
     * restore the window's dimming.
     */
    PopupWindow distanceWindow, areaWindow, typeWindow, payWindow;

    /**
     * Job orders shown by jianZhiAdapter. Pages are appended here, and every filter change or
     * refresh clears it first.
     */
    List<OrderHead> jianzhixinxis = new ArrayList<>();
    /**
     * Window attributes of the host activity. Each popup sets alpha 0.8 on open and 1 on dismiss
     * through this same reference.
     */
    WindowManager.LayoutParams params;
    JianZhiAdapter jianZhiAdapter;
    AreaAdapter areaAdapter;

    /**
     * City chosen in CityActivity, defaulting to the one whose code matches cityCode. distancePPW
     * resets cityCode to this city's code.
     */
    CityEntity cityEntity = new CityEntity("青岛", "1369", "Q");

    /**
     * Query state for getListOfJianZhi. typeDsn and salary start as null and are left out of the
     * request while empty.
     */
    String cityCode = "1369", typeDsn, salary;
    /**
     * page is the next page index to request. total is the list size after the last page that
     * added items. moveCount counts ACTION_MOVE events in the current touch gesture.
     */
    int page = 1, moveCount = 0, total = 0;
    /**
     * Set once a page adds no items. Further bottom-of-scroll gestures then only show a toast.
     */
    boolean isAll = false;

    //    初始化员工职位Adapter
    JobTypeAda jobTypeAda;
    //    初始化员工职位集合
    List<OrderType> orderTypes = new ArrayList<>();
    /**
     * Area choices for the area popup. Index 0 is a "区域" entry that maps back to the whole city.
     */
    List<CityEntity> cityEntities = new ArrayList<>();
    List<ImageView> list;

    /**
     * Builds the adapters over the shared lists before the network requests start, because the
     * request callbacks call notifyDataSetChanged on them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_page, null);
        ButterKnife.bind(this, view);
        scrollView.setOnScrollListener(this);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch (View v, MotionEvent event){
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            moveCount++;
                            break;
                    }
                    // A tap has no ACTION_MOVE events, so only real drags that end at the bottom
                    // trigger loading. moveCount is reset so the next gesture starts counting from
                    // zero.
                    if (event.getAction() == MotionEvent.ACTION_UP && moveCount > 0) {//判定手势离开 如果有移动 说明不是原地点击事件
                        moveCount = 0;

                        View view = ((ScrollView) v).getChildAt(0);
                        // At the bottom when the content height fits inside scroll offset plus
                        // viewport. Example: content 2000, viewport 800, scrollY 1200 gives 2000
                        // <= 2000, so the next page is fetched.
                        if (view.getMeasuredHeight() <= v.getScrollY() + v.getHeight()) {
                            if (isAll) {
                                Toa.showShort(mContext, "已无更多兼职");
                            } else {
                                getListOfJianZhi();
                            }
                        }
                    }
                    // Returning false lets the scroll view still handle the touch and scroll
                    // normally.
                    return false;
                }
            }

        );
        jobTypeAda = new JobTypeAda(mContext, orderTypes);
        areaAdapter = new AreaAdapter(mContext, cityEntities);
        jianZhiAdapter = new JianZhiAdapter(mContext, jianzhixinxis);
        partLv.setAdapter(jianZhiAdapter);
        partLv.setOnItemClickListener(this);
        init();
        getListOfJianZhi();
        initViewPager();
        getOrderType();
        getCityEntity(cityEntity.getCode());
        swip.setOnRefreshListener(this);
        swip.setColorSchemeResources(R.color.main);
        return view;
    }


    /**
     * APP.getUserInfo is read once at view creation. With auth status 2 the auth entry is swapped
     * for the trip entry. Any other status keeps the layout's default visibility.
     */
    private void init() {
        UserInfo userInfo = APP.getUserInfo();
        if (userInfo.getAuthStatus() == 2) {
            auth.setVisibility(View.GONE);
            trip.setVisibility(View.VISIBLE);
        }
        List myOrders = new ArrayList<>();
        myOrderAdapter = new MyOrderAdapter(mContext, myOrders);
        mOrderLv.setAdapter(myOrderAdapter);
        mOrderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    /**
     * Requests the page in the page field under the current filters and appends the result. The
     * caller must reset page, total, isAll and clear the list first when the results should
     * replace rather than extend the list.
     */
    public void getListOfJianZhi() {
        showDialog();
        Map<String, Object> m = new HashMap<>();
        m.put("cityCode", cityCode);
        // An empty typeDsn means "no type filter". This is what choosing the placeholder first row
        // in the type popup produces.
        if (!TextUtils.isEmpty(typeDsn)) {
//            类目条件
            m.put("jobType", typeDsn);
        }
        if (!TextUtils.isEmpty(salary)) {
//            薪水条件
            m.put("price", salary);
        }

        // The page index is sent as a string in a second map, separate from the filter map.
        Map<String, Object> m2 = new HashMap<>();
        m2.put("index", page + "");

        Okhttp.postSecret(InterfaceConstants.listOrders, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                dismissDialog();
                if (response.isFlag()) {
                    jianzhixinxis.addAll(Jackson.Json2List(response.getInfo(), OrderHead.class));
                    jianZhiAdapter.notifyDataSetChanged();
                    // A page that adds nothing leaves the size equal to total and marks the list
                    // complete. Example: page 1 adds 10 items, so total becomes 10 and page
                    // becomes 2. If page 2 adds 0, the size stays 10, equal to total, so isAll
                    // becomes true.
                    if (jianzhixinxis.size() != total) {
                        total = jianzhixinxis.size();
                        page++;
                    } else {
                        isAll = true;
                    }
                    Logger.e(page + "...........");
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
                // Stops the pull-to-refresh spinner whether or not the server flag was set. The
                // failure path below does the same.
                swip.setRefreshing(false);
            }

            @Override
            public void onFailed(Call call, String reason) {
                super.onFailed(call, reason);
                dismissDialog();
                swip.setRefreshing(false);
            }
        }, m, m2);
    }

    //    不同控件的点击操作
    @OnClick({R.id.police, R.id.pay, R.id.zuoShang, R.id.ins, R.id.auth, R.id.trip, R.id.my_order, R.id.type,
            R.id.area, R.id.distance, R.id.top_area, R.id.top_distance, R.id.top_type, R.id.top_pay
    })
    void click(View view) {
        // The top_* ids belong to the pinned filter bar and open the same popups as the inline
        // bar. "distance" does not open a popup: it clears all filters through distancePPW.
        switch (view.getId()) {
            case R.id.police:
                startActivity(new Intent(mContext, PoliceActivity.class));
                break;
            case R.id.pay:
                payPPW();
                break;
            case R.id.zuoShang:
                // Request code 1. onActivityResult reads the chosen city when the result code is
                // 1.
                startActivityForResult(new Intent(mContext, CityActivity.class), 1);
                break;
            case R.id.ins:
                startActivity(new Intent(mContext, InsuranceActivity.class));
                break;
            case R.id.auth:
                startActivity(new Intent(mContext, AuthenticationActivity.class));
                break;
            case R.id.trip:
                startActivity(new Intent(mContext, TripModeActivity.class));
                break;
            case R.id.my_order:
                // Toggles the order list and swaps the arrow icon to match its state.
                if (mOrderLv.getVisibility() == View.VISIBLE) {
                    mOrderLv.setVisibility(View.GONE);
                    myorder.setImageResource(R.drawable.right);
                } else {
                    mOrderLv.setVisibility(View.VISIBLE);
                    myorder.setImageResource(R.drawable.down);
                }
                break;
            case R.id.type:
                typePPW();
                break;
            case R.id.area:
                areaPPW();
                break;
            case R.id.distance:
                distancePPW();
                break;
            case R.id.top_type:
                typePPW();
                break;
            case R.id.top_area:
                areaPPW();
                break;
            case R.id.top_pay:
                payPPW();
                break;
            case R.id.top_distance:
                distancePPW();
                break;
        }
    }

    /**
     * Fills orderTypes in place, so any JobTypeAda built over that list sees the update. A
     * placeholder "类型" with an empty dsn is put first, so choosing row 0 clears the type filter.
     */
    private void getOrderType() {
        Okhttp.postWithToken(InterfaceConstants.getOrderTypes, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    orderTypes.clear();
                    OrderType orderType = new OrderType();
                    orderType.setTypeName("类型");
                    orderType.setOrderTypeDsn("");
                    orderTypes.add(orderType);
                    orderTypes.addAll(Jackson.Json2List(response.getInfo(), OrderType.class));
                    jobTypeAda.notifyDataSetChanged();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        });
    }

    /**
     * Opens a bottom popup listing orderTypes. Choosing a row sets typeDsn, updates both type
     * labels and reloads the job list from page 1.
     */
    public void typePPW() {
        View view = new ListView(mContext);
        view.setBackgroundResource(R.color.white);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                // 点击返回键popWindow消失
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (typeWindow.isShowing() && typeWindow != null) {
                        typeWindow.dismiss();
                        flag = true;
                    }
                }
                return flag;
            }
        });
        ((ListView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                typeWindow.dismiss();
            }
        });


        // A new adapter over the same orderTypes list, so the types fetched earlier appear here.
        jobTypeAda = new JobTypeAda(mContext, orderTypes);
        ((ListView) view).setAdapter(jobTypeAda);
        // 设置popWindow的显示和消失动画
        typeWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 800, true);
        typeWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        // 弹出popWindow时，背景半透明
        params = getActivity().getWindow().getAttributes();
        params.alpha = 0.8f;
        getActivity().getWindow().setAttributes(params);
        typeWindow.showAtLocation(frame, Gravity.BOTTOM, 0, 0);

        ((ListView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: row 0 gives an empty dsn and the label "类型", so jobType is left out of
                // the next request.
                typeDsn = orderTypes.get(position).getOrderTypeDsn();
                typeWindow.dismiss();
                typeT.setText(orderTypes.get(position).getTypeName());
                typeT1.setText(orderTypes.get(position).getTypeName());
                // Resets paging before the fetch so the list shows only results for the new type.
                page = 1;
                isAll = false;
                total = 0;
                jianzhixinxis.clear();
                getListOfJianZhi();
            }
        });

        // Restores full opacity however the popup is closed: by a row choice, the back key or a
        // touch outside.
        typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });

    }

    /**
     * Reloads the area list for a city. The placeholder's id comes from the cityCode field, not
     * from the code argument. The two match because onActivityResult sets cityCode before calling
     * this.
     */
    public void getCityEntity(String code) {
        Map<String, Object> m = new HashMap<>();
        m.put("cityCode", code);
        Okhttp.postSecret(InterfaceConstants.getCityTypes, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    cityEntities.clear();
                    // Example: with cityCode "1369", row 0 gets id 1369, so choosing "区域" sets
                    // cityCode back to "1369". parseInt throws if cityCode is not numeric.
                    CityEntity cityEntity = new CityEntity("区域", Integer.parseInt(cityCode));
                    cityEntities.add(cityEntity);
                    // This local cityEntity shadows the field. Its runtime class is the element
                    // type used to parse the response.
                    cityEntities.addAll(Jackson.Json2List(response.getInfo(), cityEntity.getClass()));
                    areaAdapter.notifyDataSetChanged();
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        }, m);
    }

    /**
     * Same popup pattern as typePPW, over areaAdapter. Choosing a row replaces cityCode with that
     * area's id.
     */
    public void areaPPW() {
        View view = new ListView(mContext);
        view.setBackgroundResource(R.color.white);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                // 点击返回键popWindow消失
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (areaWindow.isShowing() && areaWindow != null) {
                        areaWindow.dismiss();
                        flag = true;
                    }
                }
                return flag;
            }
        });
        ((ListView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                areaWindow.dismiss();
            }
        });

        ((ListView) view).setAdapter(areaAdapter);
        // 设置popWindow的显示和消失动画
        areaWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 800, true);
        areaWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        // 弹出popWindow时，背景半透明
        params = getActivity().getWindow().getAttributes();
        params.alpha = 0.8f;
        getActivity().getWindow().setAttributes(params);
        areaWindow.showAtLocation(frame, Gravity.BOTTOM, 0, 0);

        ((ListView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The area id becomes the request's cityCode, so an area narrows the same filter
                // that a city uses.
                cityCode = cityEntities.get(position).getId() + "";
                jianzhixinxis.clear();
                page = 1;
                isAll = false;
                total = 0;
                getListOfJianZhi();
                areaT.setText(cityEntities.get(position).getName());
                areaT1.setText(cityEntities.get(position).getName());
                areaWindow.dismiss();
            }
        });

        areaWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });

    }

    /**
     * Salary popup over a fixed list. Row 0, "薪资", means no salary filter, and the other rows are
     * sent as the price value.
     */
    public void payPPW() {
        View view = new ListView(mContext);
        view.setBackgroundResource(R.color.white);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                // 点击返回键popWindow消失
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (payWindow.isShowing() && payWindow != null) {
                        payWindow.dismiss();
                        flag = true;
                    }
                }
                return flag;
            }
        });
        ((ListView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                payWindow.dismiss();
            }
        });

        List<String> labels = new ArrayList<>();
        labels.add("薪资");
        labels.add("50");
        labels.add("60");
        labels.add("70");
        labels.add("80");
        labels.add("90");
        labels.add("100");
        labels.add("110");
        labels.add("120");
        TypeAdapter typeAdapter = new TypeAdapter(mContext, labels);
        ((ListView) view).setAdapter(typeAdapter);
        // 设置popWindow的显示和消失动画
        payWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 800, true);
        payWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        payWindow.setFocusable(true);
        // 弹出popWindow时，背景半透明
        params = getActivity().getWindow().getAttributes();
        params.alpha = 0.8f;
        getActivity().getWindow().setAttributes(params);
        payWindow.showAtLocation(frame, Gravity.BOTTOM, 0, 0);

        ((ListView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: row 3 sets salary "70" and the label "70元". Row 0 sets salary "", so
                // price is left out, and the label reads "薪资".
                salary = position == 0 ? "" : labels.get(position);//第一行“薪资”是不限
                page = 1;
                isAll = false;
                total = 0;
                jianzhixinxis.clear();
                getListOfJianZhi();
                if (position == 0) {
                    salaryT.setText(labels.get(position));
                    salaryT1.setText(labels.get(position));
                } else {
                    salaryT.setText(labels.get(position) + "元");
                    salaryT1.setText(labels.get(position) + "元");
                }
                payWindow.dismiss();
            }
        });

        payWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Clears every filter back to the selected city and reloads from page 1, resetting all six
     * filter labels to their default text. onActivityResult also calls this after a city change.
     */
    public void distancePPW() {
        salary = "";
        typeDsn = "";
        // Returns from any chosen area to the code of the city picked in CityActivity, or to the
        // default city.
        cityCode = cityEntity.getCode();
        page = 1;
        isAll = false;
        total = 0;
        jianzhixinxis.clear();
        getListOfJianZhi();
        areaT.setText("区域");
        areaT1.setText("区域");
        typeT.setText("类型");
        typeT1.setText("类型");
        salaryT.setText("薪资");
        salaryT1.setText("薪资");
    }

    @Override
    public void onAttach(Activity activity) {
        // mContext is set before super.onAttach, since the adapters and dialogs built in
        // onCreateView rely on it.
        mContext = activity;
        super.onAttach(activity);
    }

    /**
     * Fetches carousel images of type "0". For each one it adds an ImageView loaded from IMGHOST
     * plus the image's url, and sets a PagerAdapter over the growing list.
     */
    public void initViewPager() {
        list = new ArrayList<>();
        Map<String, Object> m = new HashMap<>();
        m.put("type", "0");
        Okhttp.postSecret(InterfaceConstants.getCarouselImage, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    List<Carousel> carousels = Jackson.Json2List(response.getInfo(), Carousel.class);
                    for (Carousel c : carousels) {
                        ImageView imageView = new ImageView(mContext);
                        Glide.loadImage(mContext, InterfaceConstants.IMGHOST + c.getUrl(), imageView);
                        list.add(imageView);
                        PagerAdapter pagerAdapter = new PagerAdapter(list);
                        viewPager.setAdapter(pagerAdapter);
                        viewPager.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // A finger on the pager stops auto-advance. On release,
                                // viewPagerIndex is taken from the page the user left showing, so
                                // auto-advance carries on from there after 3000 ms.
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    handler.removeCallbacks(run);
                                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                    viewPagerIndex = viewPager.getCurrentItem();
                                    handler.postDelayed(run, 3000);
                                }
                                return false;
                            }
                        });

                    }
                } else {
                    Toa.showShort(mContext, response.getInfo());
                }
            }
        }, m);
    }

    /**
     * Next page the runnable will show. It only grows, apart from being reset to the current item
     * on touch release.
     */
    int viewPagerIndex = 0;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stops the carousel while the fragment is hidden and restarts it 2000 ms after it is
        // shown again.
        if (hidden) {
            handler.removeCallbacks(run);
        } else {
            handler.postDelayed(run, 2000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onDestroy remove the pending runnable so the handler stops posting once the
        // fragment is off screen.
        handler.removeCallbacks(run);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(run);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(run, 2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    Handler handler = new Handler();
    /**
     * Shows viewPagerIndex, advances it and reposts itself every 4000 ms, so it runs until
     * removeCallbacks is called.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPagerIndex);
            viewPagerIndex++;
            handler.postDelayed(run, 4000);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes jianzhixinxis directly. The details screen gets the order's dsn and
        // a source of 1.
        Intent intent = new Intent(mContext, ParttimeDetailsActivity.class);
        intent.putExtra("dsn", jianzhixinxis.get(position).getOrderHeadDsn());
        intent.putExtra("source", 1);
        startActivity(intent);
    }

    @Override
    public void onScroll(int scrollY) {
        // Once the scroll offset reaches the inline bar's top, the pinned bar replaces it.
        // INVISIBLE keeps the inline bar's space, so its top and the content below it stay in
        // place.
        int top = filtrate1.getTop();
        if (scrollY >= top) {
            filtrate1.setVisibility(View.INVISIBLE);
            filtrate2.setVisibility(View.VISIBLE);
        } else {
            filtrate1.setVisibility(View.VISIBLE);
            filtrate2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode. A result of 1 carries the chosen CityEntity under
        // "checked". It updates the city label and cityCode, clears the filters through
        // distancePPW and reloads that city's areas.
        switch (resultCode) {
            case 1:

                cityEntity = data.getParcelableExtra("checked");
                city.setText(cityEntity.getName());
                cityCode = cityEntity.getCode();
                distancePPW();
                getCityEntity(cityCode);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isAll = false;
        total = 0;
        jianzhixinxis.clear();
        getListOfJianZhi();
    }
}
