/*
 * Binds job-seeker records to list rows, showing a seeker row for item type 1 and the no-data
 * placeholder for type 0. convert dispatches on getItemType. The seeker branch fills desired
 * position, a name passed through MyStringUtils.makeContactsStr, expected salary, years of
 * experience, age, location and an education label. Unlike the posting list, years and age are
 * single values with a unit suffix. Salary still falls back to its lower bound when no upper bound
 * is given.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.utils.MyStringUtils;
import com.veldatec.creditmaster.retrofit.response.JobWantedDetailRes;

import java.util.List;

/**
 * 求职
 */
public class JobWantedAdapter extends BaseMultiItemQuickAdapter<JobWantedDetailRes, BaseViewHolder> {

    public JobWantedAdapter(List<JobWantedDetailRes> data) {
        super(data);
        // Type 1 records inflate item_job_recruitment; type 0 uses the shared no-data layout.
        addItemType(1, R.layout.item_job_recruitment);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JobWantedDetailRes info) {
        int adapterType = info.getItemType();
        switch (adapterType) {
            case 1:
                dealItemViewHolder(baseViewHolder, info);
                break;
            case 0:
                dealItemEmpty();
                break;
            default:
        }
    }

    private void dealItemViewHolder(BaseViewHolder holder, JobWantedDetailRes item) {
        TextView tvWork = holder.getView(R.id.tv_work);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvApplyMoney = holder.getView(R.id.tv_apply_money);
        TextView tvWorkYears = holder.getView(R.id.tv_work_years);
        TextView tvEducation = holder.getView(R.id.tv_education);
        TextView tvAge = holder.getView(R.id.tv_age);
        TextView tvProvince = holder.getView(R.id.tv_province);
        tvWork.setText(item.getPosition());
        // The real name goes through MyStringUtils.makeContactsStr before display rather than
        // being shown as received.
        tvName.setText(MyStringUtils.makeContactsStr(item.getRealName()));
        // Salary 6 to 10 shows 6-10K; an empty salaryEnd shows 6K.
        if (!TextUtils.isEmpty(item.getSalaryEnd())) {
            tvApplyMoney.setText(item.getSalaryStart() + "-" + item.getSalaryEnd() + "K");
        } else {
            tvApplyMoney.setText(item.getSalaryStart() + "K");
        }
        // These are single values, so years 4 shows 4年 and age 30 shows 30岁.
        tvWorkYears.setText(item.getYears() + "年");
        tvAge.setText(item.getAge() + "岁");
        // Province and city are concatenated directly; with no city only the province is shown.
        if (!TextUtils.isEmpty(item.getJobCityName())) {
            tvProvince.setText(item.getJobProvinceName() + item.getJobCityName());
        } else {
            tvProvince.setText(item.getJobProvinceName());
        }
        // Codes 1 to 7 map from junior school or below up to doctorate; any other code leaves the
        // view as it was.
        if ("1".equals(item.getEducation())) {
            tvEducation.setText("初中及以下");
        } else if ("2".equals(item.getEducation())) {
            tvEducation.setText("中专/中技");
        } else if ("3".equals(item.getEducation())) {
            tvEducation.setText("高中");
        } else if ("4".equals(item.getEducation())) {
            tvEducation.setText("专科");
        } else if ("5".equals(item.getEducation())) {
            tvEducation.setText("本科");
        } else if ("6".equals(item.getEducation())) {
            tvEducation.setText("硕士");
        } else if ("7".equals(item.getEducation())) {
            tvEducation.setText("博士");
        }
    }

    /**
     * The placeholder binds nothing.
     */
    private void dealItemEmpty() {
    }

}
