/*
 * Holds one stored report entry: string metadata plus a ReportModel of events, and is passed
 * through Android's Parcel mechanism. add folds another entry into this one, which is how
 * ReportData merges a group. Writing and both reading paths use the same field order: key, format,
 * times, extend, count, then reportModel.
 */
package com.vallera.cardpackage.modulebaselib.network.report;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportItem implements Parcelable {
    // 上报Key，组合前有时间有效 组合后的为key
    public String key;
    // 上报日志类型-格式类型
    public String format;
    // 发生时间，毫秒时间戳
    public String times;
    // 日志对象的扩展字段
    public String extend;

    //合并上报数据的次数
    public String count;
    //上报事件列表
    public ReportModel reportModel = new ReportModel();

    /**
     * times defaults to the creation time in milliseconds as a decimal string, which ReportData
     * uses to build the storage key.
     */
    public ReportItem() {
        times = String.valueOf(System.currentTimeMillis());
    }

    public void add(ReportItem item) {
        // Scalar fields take the incoming item's values, so after a merge they show the last item
        // merged, while events accumulate in reportModel.
        key = item.key;
        format = item.format;
        times = item.times;
        extend = item.extend;
        count = item.count;
        if (reportModel == null)
            reportModel = new ReportModel();
        reportModel.addEvents(item.reportModel);
    }

    /**
     * Must read fields in the exact order writeToParcel writes them, or values land in the wrong
     * fields.
     */
    protected ReportItem(Parcel in) {
        key = in.readString();
        format = in.readString();
        times = in.readString();
        extend = in.readString();
        count = in.readString();
        reportModel = in.readParcelable(ReportModel.class.getClassLoader());
    }

    public static final Creator<ReportItem> CREATOR = new Creator<ReportItem>() {
        @Override
        public ReportItem createFromParcel(Parcel in) {
            return new ReportItem(in);
        }

        @Override
        public ReportItem[] newArray(int size) {
            return new ReportItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor, so the two readers stay consistent with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        key = in.readString();
        format = in.readString();
        times = in.readString();
        extend = in.readString();
        count = in.readString();
        reportModel = in.readParcelable(ReportModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(format);
        dest.writeString(times);
        dest.writeString(extend);
        dest.writeString(count);
        dest.writeParcelable(reportModel, flags);
    }
}
