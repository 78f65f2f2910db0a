/*
 * Lets the user file a complaint against a driving school or a coach, chosen by two tabs above one
 * shared list. The type flag decides which list the adapter shows, which request loads it and
 * which selected index a row tap or submit uses. initData builds the lists and adapter and loads
 * the school list. A tab tap restyles the tabs, switches type and reloads. Submit checks the text
 * and the selection, sends the complaint and closes the screen. Each request shows the loading
 * view first, and its callback hides it and, on success, refills the matching list.
 */
package com.synedex.coach.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synedex.coach.R;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.bean.ComplainSchoolBean;
import com.synedex.coach.bean.MyCoachBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.global.EcarCoachApplication;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.ui.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 在线投诉页面
 */
@Route(path = Const.ACTIVITY_ONLINE_COMLAIN, extras = Const.IS_SHOULD_LOGIN)
public class OnlineComplainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Any value other than 0 or 1 makes row taps, submit and list loading do nothing, while the
     * adapter falls back to the coach list.
     */
    private int type = 0;//0表示驾校，1表示教练,默认为驾校
    private List<ComplainSchoolBean> schoolLs;//投诉驾校列表
    private List<MyCoachBean> coachLs;//投诉教练列表
    /**
     * Index into coachLs of the ticked coach, or -1 for none; it is kept apart from the school
     * index so each tab remembers its own choice across switches.
     */
    private int selectedCoachPosition = -1;
    private int selectedSchoolPosition = -1;
    @BindView(R.id.tool_car_complain)
    GuaguaToolBar toolCarComplain;
    @BindView(R.id.tv_complain_school)
    TextView tvComplainSchool;
    @BindView(R.id.tv_complain_coach)
    TextView tvComplainCoach;
    @BindView(R.id.lvCustom)
    CustomListView lvCustom;
    private ComplainAdapter mOnlineComplainAdapter;
    @BindView(R.id.etOnlineComplain)
    EditText etOnlineComplain;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    private String id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_compain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolCarComplain.finish(this);
    }

    @Override
    protected void initData() {
        // The lists must exist before the adapter is attached, since getCount reads them at once,
        // and before the load whose callback fills them.
        schoolLs = new ArrayList<>();
        coachLs = new ArrayList<>();
        mOnlineComplainAdapter = new ComplainAdapter(this);
        lvCustom.setAdapter(mOnlineComplainAdapter);

        // type starts at 0, so the first load fetches the school list.
        getListDatas();
    }

    @Override
    public void setListener() {
        lvCustom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
                // Tapping the ticked row again clears the choice: with index 2 ticked, tapping row
                // 2 sets -1 and tapping row 3 sets 3; the adapter is then redrawn so the check
                // boxes follow the index.
                if (type == 0) {
                    if (selectedSchoolPosition != position) {
                        selectedSchoolPosition = position;
                    } else {
                        selectedSchoolPosition = -1;
                    }
                    mOnlineComplainAdapter.notifyDataSetChanged();
                } else if (type == 1) {
                    if (selectedCoachPosition != position) {
                        selectedCoachPosition = position;
                    } else {
                        selectedCoachPosition = -1;
                    }
                    mOnlineComplainAdapter.notifyDataSetChanged();
                }
            }
        });
        tvComplainSchool.setOnClickListener(this);
        tvComplainCoach.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_complain_school:
                // type must change before getListDatas, because that method picks its request from
                // type.
                toSchool();
                getListDatas();
                break;
            case R.id.tv_complain_coach:
                toCoach();
                getListDatas();
                break;
            case R.id.btSubmit:
                // Trimmed so text of only spaces counts as empty and is refused.
                String putString = etOnlineComplain.getText().toString().trim();
                if (VerifyUtil.isEmpty(putString)) {
                    ToastUtil.showToast(OnlineComplainActivity.this, "请先填写投诉内容再提交~~");
                } else if (type == 0) {//驾校
                    if (selectedSchoolPosition == -1) {
                        ToastUtil.showToast(OnlineComplainActivity.this, "请先选择投诉的驾校或教练后再提交~~");
                    } else {
                        // The selected index points into the list of the current tab, so the
                        // school's id is read from schoolLs here and the coach's id from coachLs
                        // below.
                        submitComplain(schoolLs.get(selectedSchoolPosition).getSchoolId(), putString);
                        // The screen closes right after the request is queued, without waiting for
                        // its reply.
                        finish();
                    }
                } else if (type == 1) {//教练
                    if (selectedCoachPosition == -1) {
                        ToastUtil.showToast(OnlineComplainActivity.this, "请先选择投诉的驾校或教练后再提交~~");
                    } else {
                        submitComplain(coachLs.get(selectedCoachPosition).getId(), putString);
                        finish();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 提交投诉
     *
     * @param complainId 被投诉人ID
     * @param putString  投诉内容
     */
    private void submitComplain(long complainId, String putString) {
        // Every exit below hides the loading view again: the offline branch, success and failure.
        showLoading();

        // When offline, a tip and the error view are shown and no request is sent.
        if (!NetworkUtil.isNetworkAvaliable(EcarCoachApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }

        // For example, type 0, id 42 and text "late" give content "late", schoolId 42 and type
        // "SCHOOL"; for a coach, the id goes under coachId with type "COACH".
        Map<String, Object> map = new HashMap<>();
        map.put("content", putString);
        if (type == 0) {//是驾校
            map.put("schoolId", complainId);
            map.put("type", "SCHOOL");
        } else if (type == 1) {//是教练
            map.put("coachId", complainId);
            map.put("type", "COACH");
        }
        EcarCallBack<BaseBean, Boolean> ecarCallBack = new EcarCallBack<BaseBean, Boolean>() {
            @Override
            protected void onSucess(Boolean data) {
                hideLoading();
                ToastUtil.showToast(OnlineComplainActivity.this, "投诉成功");
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                hideLoading();
            }
        };
        HttpUtils.getInstance().getCall(NetConst.OA_COMPLAINT_SAVE, GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * 获取投诉驾校/教练列表
     * 0表示驾校，1表示教练,默认为驾校
     */
    private void getListDatas() {
        // Same offline guard as submitComplain, applied before either list request.
        showLoading();

        if (!NetworkUtil.isNetworkAvaliable(EcarCoachApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }

        switch (type) {
            case 0:
                getSchoolDatas();
                break;
            case 1:
                getCoachDatas();
                break;

            default:
                break;
        }
    }

    /**
     * Only restyles the tabs and sets type; the caller reloads the list afterwards.
     */
    private void toSchool() {
        tvComplainCoach.setTextColor(getResources().getColor(R.color.text_normal));
        tvComplainCoach.setBackgroundResource(R.drawable.bg_circle_white_black);
        tvComplainSchool.setTextColor(getResources().getColor(R.color.white));
        tvComplainSchool.setBackgroundResource(R.drawable.bg_circle_green_green);
        type = 0;
    }

    private void toCoach() {
        tvComplainSchool.setTextColor(getResources().getColor(R.color.text_normal));
        tvComplainSchool.setBackgroundResource(R.drawable.bg_circle_white_black);
        tvComplainCoach.setTextColor(getResources().getColor(R.color.white));
        tvComplainCoach.setBackgroundResource(R.drawable.bg_circle_green_green);
        type = 1;
    }

    private void getSchoolDatas() {
        // The school list request sends no filter values.
        Map<String, Object> map = new HashMap<>();
        EcarCallBack<BaseBean, List<ComplainSchoolBean>> ecarCallBack = new EcarCallBack<BaseBean, List<ComplainSchoolBean>>() {
            @Override
            protected void onSucess(List<ComplainSchoolBean> data) {
                hideLoading();
                // The list is cleared and then refilled, so switching tabs again replaces the rows
                // instead of appending duplicates.
                schoolLs.clear();
                schoolLs.addAll(data);
                mOnlineComplainAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                hideLoading();
            }
        };
        HttpUtils.getInstance().getCall(NetConst.OA_COMPLAINT_GETSCHOOLS, GsonUtil.Map2Json(map), ecarCallBack);
    }

    private void getCoachDatas() {
        Map<String, Object> map = new HashMap<>();
        // Unlike the school request, the coach list request carries a complainFlag of "YES".
        map.put("complainFlag", "YES");
        EcarCallBack<BaseBean, List<MyCoachBean>> ecarCallBack = new EcarCallBack<BaseBean, List<MyCoachBean>>() {
            @Override
            protected void onSucess(List<MyCoachBean> data) {
                hideLoading();
                coachLs.clear();
                coachLs.addAll(data);
                mOnlineComplainAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                hideLoading();
            }
        };
        HttpUtils.getInstance().getCall(NetConst.CRM_COACH_MYCOACHS, GsonUtil.Map2Json(map), ecarCallBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * As an inner class it reads type, both lists and both selected indexes straight from the
     * activity, so every redraw shows whichever list matches the current tab.
     */
    class ComplainAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ComplainAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return type == 0 ? schoolLs.size() : coachLs.size();
        }

        @Override
        public Object getItem(int position) {
            return type == 0 ? schoolLs.get(position) : coachLs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id; the click handler works with positions
            // only.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Recycled rows reuse the holder stored in the tag, so the two child lookups happen
            // only when a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.list_onlinecomplain_item, null);
                holder.cb = convertView.findViewById(R.id.cb);
                holder.tv = convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The tick is set from the selected index on every bind, so a recycled row never keeps
            // a tick from the row it showed before.
            if (type == 0) {
                holder.tv.setText(schoolLs.get(position).getSchoolName());
                if (selectedSchoolPosition == position) {
                    holder.cb.setChecked(true);
                } else {
                    holder.cb.setChecked(false);
                }
            } else if (type == 1) {
                holder.tv.setText(coachLs.get(position).getName());
                if (selectedCoachPosition == position) {
                    holder.cb.setChecked(true);
                } else {
                    holder.cb.setChecked(false);
                }
            }

            return convertView;
        }

    }

    /**
     * Caches a row's check box and label in the row's tag for getView.
     */
    private class ViewHolder {
        private CheckBox cb;
        private TextView tv;
    }

}
