/*
 * Binds the news list: an item of type 1 gets a cover image, a title, a date and up to two tags,
 * while type 0 shows the empty-data layout with nothing bound. The type each bean reports picks
 * the layout the multi-item base adapter inflates, and convert sends the item to the matching bind
 * method.
 */
package com.bribedex.yaoyundata.news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.response.NewsRulesRes;

import java.util.List;

/**
 * Describe:资讯播报
 */

public class NewsAdapter extends BaseMultiItemQuickAdapter<NewsRulesRes.DataBean, BaseViewHolder> {

    /**
     * Type 1 maps to the news row and type 0 to the empty placeholder, the same two values convert
     * switches on.
     */
    public NewsAdapter(List<NewsRulesRes.DataBean> data) {
        super(data);
        addItemType(1, R.layout.item_news_fragment);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsRulesRes.DataBean item) {

        int type = item.getItemType();

        switch (type) {
            case 0://空数据
                dealItemEmpty();
                break;
            case 1://资讯条目
                dealItemViewHolder(helper, item);
                break;
        }
    }

    private void dealItemEmpty() {

    }

    private void dealItemViewHolder(BaseViewHolder baseViewHolder, NewsRulesRes.DataBean item) {
        RoundedImageView imgIcon = baseViewHolder.getView(R.id.img_icon);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        TextView tvTagOne = baseViewHolder.getView(R.id.tv_tag_one);
        TextView tvTagTwo = baseViewHolder.getView(R.id.tv_tag_two);

        tvTitle.setText(item.getTitle());
        // Keeps only the text before the first space and turns each backslash into a dash, so a
        // value like "A\B\C 10:00" shows as "A-B-C".
        tvTime.setText(item.getCreateTime().split(" ")[0].replace("\\","-"));
        // Visibility is set on both tag views in every branch because the holder may be reused
        // from another row whose tags differed.
        if (null != item.getTags()) {
            //判断是否包含逗号
            if (item.getTags().contains(",")) {
                // The limit of -1 keeps trailing empty parts, so "x," gives two parts with tags[1]
                // as the empty string; parts after the second are not shown.
                String[] tags = item.getTags().split(",", -1);
                tvTagOne.setVisibility(View.VISIBLE);
                tvTagTwo.setVisibility(View.VISIBLE);
                tvTagOne.setText(tags[0]);
                tvTagTwo.setText(tags[1]);
            } else {
                if (TextUtils.isEmpty(item.getTags())) {
                    tvTagOne.setVisibility(View.GONE);
                } else {
                    tvTagOne.setVisibility(View.VISIBLE);
                    tvTagOne.setText(item.getTags());
                }

                tvTagTwo.setVisibility(View.GONE);
            }
        } else {
            tvTagOne.setVisibility(View.GONE);
            tvTagTwo.setVisibility(View.GONE);
        }
        // The bean's cover path is appended to the shared prefix to form the URL Glide loads into
        // the rounded image.
        Glide.with(mContext).load(Env.GLIDE_PREFIX + item.getCoverUrl()).into(imgIcon);
    }
}
