/*
 * Binds job-posting records to list rows, showing either a posting row for item type 1 or the
 * shared no-data placeholder for type 0. convert dispatches on each record's getItemType. The
 * posting branch fills position, company, salary range, location, education, experience and age.
 * Every range is formatted the same way: when the upper bound is empty, only the lower bound and
 * its unit are shown. Coded education values are turned into labels here rather than by the
 * record.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.JobRecruitDetailRes;

import java.util.List;

/**
 * 招聘
 */
public class JobRecruitmentAdapter extends BaseMultiItemQuickAdapter<JobRecruitDetailRes, BaseViewHolder> {

    public JobRecruitmentAdapter(List<JobRecruitDetailRes> data) {
        super(data);
        // Type 1 postings inflate item_job_wanted; type 0 uses the placeholder layout shared with
        // the other list adapters.
        addItemType(1, R.layout.item_job_wanted);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JobRecruitDetailRes info) {
        int adapterType = info.getItemType();
        // Unknown types hit the empty default and bind nothing.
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

    private void dealItemViewHolder(BaseViewHolder holder, JobRecruitDetailRes item) {
        TextView tvWork = holder.getView(R.id.tv_work);
        TextView tvCompany = holder.getView(R.id.tv_company);
        TextView tvApplyMoney = holder.getView(R.id.tv_apply_money);
        TextView tvWorkYears = holder.getView(R.id.tv_work_years);
        TextView tvEducation = holder.getView(R.id.tv_education);
        TextView tvAge = holder.getView(R.id.tv_age);
        TextView tvProvince = holder.getView(R.id.tv_province);
        tvWork.setText(item.getPost());
        tvCompany.setText(item.getEnterpriseName());
        // With salaryStart 8 and salaryEnd 12 this shows 8-12K; an empty salaryEnd shows just 8K.
        if (!TextUtils.isEmpty(item.getSalaryEnd())) {
            tvApplyMoney.setText(item.getSalaryStart() + "-" + item.getSalaryEnd() + "K");
        } else {
            tvApplyMoney.setText(item.getSalaryStart() + "K");
        }
        // Province and city are joined with no separator; a record with no city shows the province
        // alone.
        if (!TextUtils.isEmpty(item.getJobCityName())) {
            tvProvince.setText(item.getJobProvinceName() + item.getJobCityName());
        } else {
            tvProvince.setText(item.getJobProvinceName());
        }
        // Education codes 1 to 7 run from junior school or below up to doctorate; an unmatched
        // code leaves the text unchanged.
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
        // Years and age follow the salary pattern: start 3 and end 5 give 3-5年, and an empty end
        // gives 3年.
        if (!TextUtils.isEmpty(item.getYearsEnd())) {
            tvWorkYears.setText(item.getYearsStart()+ "-" + item.getYearsEnd() + "年");
        } else {
            tvWorkYears.setText(item.getYearsStart() + "年");
        }
        if (!TextUtils.isEmpty(item.getAgeEnd())) {
            tvAge.setText(item.getAgeStart() + "-" + item.getAgeEnd() + "岁");
        } else {
            tvAge.setText(item.getAgeStart() + "岁");
        }
    }

    /**
     * Placeholder rows have no fields to fill.
     */
    private void dealItemEmpty() {
    }

}
