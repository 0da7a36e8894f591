/*
 * Fills one recycled row of a list from a RecordBean, with three static binders for three row
 * layouts: job, favorite and notice. Each reads fields from the bean by string key and writes them
 * into the holder's views. Each builds any tag chips and wires a click that opens
 * JobPdetailActivity when is_pay equals 1, or JobDetailActivity otherwise, passing the job id in a
 * Bundle under "id". Their signatures match ListRvAdapter.bindData plus a Context, so a subclass's
 * bindData can hand its row straight to one of them. Every step runs inside one try, so a failing
 * field leaves the rest of that row unbound.
 */
package com.selmenia.fangxinjob.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.activity.JobDetailActivity;
import com.selmenia.fangxinjob.activity.JobPdetailActivity;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.utils.ToolUtils;

public class ListDataUtils {

    /**
     * Binds a job row: title, price, unit, shop name, real-name badge, tag chips, address and
     * distance, a background picked from the id, and the click target. Every view that depends on
     * the data is set on both branches, because the holder may still show the previous record.
     */
    public static void bindJobItem(Context context, ListRvAdapter.NormalHolder holder, int position, RecordBean rb) {
        try {
            holder.text(R.id.iv_title, rb.getStr("title"));
            // The currency suffix is always appended, so a price of "50" shows as "50元".
            holder.text(R.id.iv_price, rb.getStr("price") + "元");
            // An empty unit clears the field rather than showing a lone "/"; for example, per "天"
            // gives "/天".
            if (!rb.getStr("per").isEmpty()) {
                holder.text(R.id.iv_per, "/" + rb.getStr("per"));
            } else {
                holder.text(R.id.iv_per, "");
            }

            holder.text(R.id.txt_shop_name, rb.getStr("shop_name"));
            ImageView img_real = holder.findView(R.id.img_real_type);
            if (img_real != null) {
                // Only real_type 1 gets ic_realname, and every other value, including 0, gets
                // ic_realname2.
                if (rb.getInt("real_type").equals(1)) {
                    img_real.setImageResource(R.drawable.ic_realname);
                } else {
                    img_real.setImageResource(R.drawable.ic_realname2);
                }
            }

            LinearLayout tagLayout = holder.findView(R.id.line_tag);
            if (tagLayout != null) {
                if (!rb.getStr("tag").isEmpty()) {
                    // Tags arrive as one comma-separated string, so "日结,包餐" becomes two chips;
                    // trailing empty pieces are dropped by split, but "a,,b" still yields an empty
                    // middle chip.
                    String[] tags = rb.getStr("tag").split(",");
                    tagLayout.setVisibility(View.VISIBLE);
                    // Removing old chips first matters because a recycled row would otherwise keep
                    // the previous record's tags and add the new ones after them.
                    tagLayout.removeAllViews();
                    for (String item : tags) {
                        TextView textView = new TextView(context);
                        textView.setText(item);
                        tagLayout.addView(textView);
                        textView.setBackgroundResource(R.drawable.bg_xml_item_job_tag);
                        textView.setTextSize(11);
                        textView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(2), SizeUtils.dp2px(6), SizeUtils.dp2px(2));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.rightMargin = SizeUtils.dp2px(8);
                        lp.topMargin = SizeUtils.dp2px(3);
                        // These params replace the ones addView assigned, giving each chip a right
                        // margin of 8dp and a top margin of 3dp.
                        textView.setLayoutParams(lp);
                    }
                } else {
                    tagLayout.setVisibility(View.GONE);
                }
            }

            holder.text(R.id.txt_address, rb.getStr("address"));

            // The whole address line is hidden for type 1 or an empty address; otherwise the
            // distance shows only when it is above zero.
            if (rb.getInt("type").equals(1) || rb.getStr("address").isEmpty()) {
                holder.visible(R.id.line_addr, View.GONE);
            } else {
                holder.visible(R.id.line_addr, View.VISIBLE);
                if (rb.getFloat("distance").compareTo(0f) > 0) {
                    holder.visible(R.id.txt_distance, View.VISIBLE);
                    // The raw string is shown, so a distance of "2.5" renders as "2.5km" with no
                    // rounding.
                    holder.text(R.id.txt_distance, rb.getStr("distance") + "km");
                } else {
                    holder.visible(R.id.txt_distance, View.GONE);
                }
            }


            // The id modulo 5 picks one of five panel backgrounds, so id 17 gives 2 and
            // bg_xml_panel_job3. A negative id gives a negative remainder, matches no case, and
            // leaves whatever background the view already had.
            switch (rb.getInt("id") % 5) {
                case 0:
                    holder.findView(R.id.item_view).setBackgroundResource(R.drawable.bg_xml_panel_job1);
                    break;
                case 1:
                    holder.findView(R.id.item_view).setBackgroundResource(R.drawable.bg_xml_panel_job2);
                    break;
                case 2:
                    holder.findView(R.id.item_view).setBackgroundResource(R.drawable.bg_xml_panel_job3);
                    break;
                case 3:
                    holder.findView(R.id.item_view).setBackgroundResource(R.drawable.bg_xml_panel_job4);
                    break;
                case 4:
                    holder.findView(R.id.item_view).setBackgroundResource(R.drawable.bg_xml_panel_job5);
                    break;
                default:
            }

            // The lambda captures this row's bean, so a recycled holder gets a fresh listener on
            // every bind and the click opens the record bound last.
            holder.click(R.id.item_view, v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("id", rb.getInt("id"));
                if (rb.getInt("is_pay").equals(1)) {
                    ToolUtils.openActivity(JobPdetailActivity.class, bundle);
                } else {
                    ToolUtils.openActivity(JobDetailActivity.class, bundle);
                }
            });

        } catch (Exception e) {
            // Only the message is logged, so a row that failed mid-way keeps whatever earlier
            // steps had already set.
            LogUtils.eTag("ListData", e.getMessage());
        }

    }

    /**
     * Binds a favorite row with title, price, unit, the same tag chips as the job row and a click
     * to the detail screen; any exception is swallowed without logging.
     */
    public static void bindFavoriteItem(Context context, ListRvAdapter.NormalHolder holder, int position, RecordBean rb) {
        try {
            holder.text(R.id.txt_title, rb.getStr("title"));
            holder.text(R.id.txt_price, rb.getStr("price"));
            // Only the literal "面议" suppresses the unit. Any other price gets "元/" plus per, and
            // unlike the job row no "元" is added to the price itself.
            if (!rb.getStr("price").equals("面议"))
                holder.text(R.id.txt_per, "元/" + rb.getStr("per"));
            else
                holder.text(R.id.txt_per, "");

            LinearLayout tagLayout = holder.findView(R.id.line_tag);
            if (tagLayout != null) {
                if (!rb.getStr("tag").isEmpty()) {
                    String[] tags = rb.getStr("tag").split(",");
                    tagLayout.setVisibility(View.VISIBLE);
                    tagLayout.removeAllViews();
                    for (String item : tags) {
                        TextView textView = new TextView(context);
                        textView.setText(item);
                        tagLayout.addView(textView);
                        textView.setBackgroundResource(R.drawable.bg_xml_item_job_tag);
                        textView.setTextSize(11);
                        textView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(2), SizeUtils.dp2px(6), SizeUtils.dp2px(2));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.rightMargin = SizeUtils.dp2px(8);
                        lp.topMargin = SizeUtils.dp2px(3);
                        textView.setLayoutParams(lp);
                    }

                } else {
                    tagLayout.setVisibility(View.GONE);
                }
            }

            holder.click(R.id.item_view, v -> {
                Bundle bundle = new Bundle();
                // The favorite record carries the job under job_id, and it is passed under the key
                // "id" that both detail screens receive from the other binders.
                bundle.putInt("id", rb.getInt("job_id"));
                if (rb.getInt("is_pay").equals(1)) {
                    ToolUtils.openActivity(JobPdetailActivity.class, bundle);
                } else {
                    ToolUtils.openActivity(JobDetailActivity.class, bundle);
                }
            });

        } catch (Exception ignored) {
        }

    }


    /**
     * Binds a notice row with title, content, time text and an action button whose behaviour
     * depends on type; exceptions are swallowed.
     */
    public static void bindNoticeItem(Context context, ListRvAdapter.NormalHolder holder, int position, RecordBean rb) {
        try {
            holder.text(R.id.txt_title, rb.getStr("title"));
            holder.text(R.id.txt_content, rb.getStr("content"));

            // addtime is shown as the raw string, with no date formatting.
            holder.text(R.id.txt_time, rb.getStr("addtime"));
            // Type 1 opens the job by job_id, and type 2 hands flag, linkurl and param to
            // ToolUtils.openPage. Any other type hides the button, which a recycled row shows again.
            holder.visible(R.id.txt_btn, View.VISIBLE);
            if (rb.getInt("type").equals(1)) {
                holder.click(R.id.txt_btn, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", rb.getInt("job_id"));
                    if (rb.getInt("is_pay").equals(1)) {
                        ToolUtils.openActivity(JobPdetailActivity.class, bundle);
                    } else {
                        ToolUtils.openActivity(JobDetailActivity.class, bundle);
                    }
                });
            } else if (rb.getInt("type").equals(2)) {
                holder.click(R.id.txt_btn, v -> {
                    // The argument order is flag, context, linkurl, then param, all read as
                    // strings when the button is clicked rather than when the row is bound.
                    ToolUtils.openPage(rb.getStr("flag"), context, rb.getStr("linkurl"), rb.getStr("param"));
                });
            } else {
                holder.visible(R.id.txt_btn, View.GONE);
            }

        } catch (Exception ignored) {
        }

    }
}
