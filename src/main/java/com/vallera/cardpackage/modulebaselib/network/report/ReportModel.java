/*
 * Holds one report as a tree of Parcelable beans: a top-level ReportModel with app and version
 * strings, one CommonBean of device and session fields, and a list of EventsBean entries that each
 * nest optional sub-beans. Every class writes its fields to a Parcel in a fixed order and reads
 * them back in that same order, through both a protected Parcel constructor and readFromParcel, so
 * those three field lists must stay in step. Several fields are filled when an object is built,
 * from device, user and clock calls. addEvents merges the event lists of other reports, and toJson
 * turns the whole tree into one JSON string.
 */
package com.vallera.cardpackage.modulebaselib.network.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.utils.DeviceIdentity;
import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils;
import com.vallera.cardpackage.modulebaselib.utils.JsonHelper;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * writeToParcel emits appid, sdk_version, sdk_id, platform, common and events in that order, and
 * both read paths consume them in the same order; adding a field means touching all three methods
 * at the same position.
 */
public class ReportModel implements Parcelable {

    /**
     * Copied from the static ReportData.appid each time an instance is built, so a later change to
     * that static value only affects reports made afterwards.
     */
    public String appid = ReportData.appid;
    /**
     * Version code and version name joined by a slash; for code 12 and name 1.2.0 this gives
     * "12/1.2.0".
     */
    public String sdk_version = UiUtils.getVersionCode() + "/" + UiUtils.getVersionName();
    /**
     * Within this file only the Parcel read paths assign sdk_id; a new model keeps it null until a
     * caller sets it.
     */
    public String sdk_id;
    /**
     * Private and fixed to "Android" for new instances; only the Parcel read paths overwrite it.
     */
    private String platform = "Android";
    public CommonBean common = new CommonBean();
    /**
     * Starts empty and non-null, so addEvents can append to it on a freshly built model.
     */
    public List<EventsBean> events = new ArrayList<>();


    /**
     * Of its six sub-beans only e10 and e11 are created eagerly; e8, e9, e12 and e13 stay null
     * until assigned, and a null sub-bean survives a parcel round trip as null.
     */
    public static class EventsBean implements Parcelable {

        public String e1;
        public String e2;
        public String e3;
        public String e4;
        public String e5;
        public String e6;
        public String e7;

        public E8Bean e8;
        public E9Bean e9;
        /**
         * Built eagerly, so every new event captures the user fields at the moment the event
         * itself is constructed.
         */
        public E10Bean e10=new E10Bean();
        /**
         * Created eagerly but empty: be1, be2 and beha_ext all start null.
         */
        public E11Bean e11=new E11Bean();
        public E12Bean e12;
        public E13Bean e13;

        public String e14;
        public String e15;
        public String e16;
        public String e17;
        /**
         * Null by default; it goes through writeTypedList, so a null list comes back null and an
         * empty list comes back empty.
         */
        public List<ExpInfoBean> exp_info;

        public static class E8Bean implements Parcelable {

            public String co1;
            public String co2;
            public String co3;

            /**
             * Optional; writeParcelable stores the class name first, so a null value reads back as
             * null.
             */
            public CompoExtBean compo_ext;

            public static class CompoExtBean implements Parcelable {
                public String map_01;

                public CompoExtBean() {
                }

                protected CompoExtBean(Parcel in) {
                    map_01 = in.readString();
                }

                /**
                 * The Parcelable mechanism finds this static CREATOR field to rebuild instances;
                 * createFromParcel delegates to the protected Parcel constructor and newArray
                 * sizes typed arrays.
                 */
                public static final Creator<CompoExtBean> CREATOR = new Creator<CompoExtBean>() {
                    @Override
                    public CompoExtBean createFromParcel(Parcel in) {
                        return new CompoExtBean(in);
                    }

                    @Override
                    public CompoExtBean[] newArray(int size) {
                        return new CompoExtBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Refills an existing instance instead of making a new one; it is not part of the
                 * Parcelable interface, but it must read in the same order writeToParcel writes.
                 */
                public void readFromParcel(Parcel _aCls) {
                    map_01 = _aCls.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(map_01);
                }
            }

            public E8Bean() {
            }

            /**
             * Reads co1, co2, co3 and then compo_ext, mirroring writeToParcel; reordering either
             * side would shift every later value into the wrong field.
             */
            protected E8Bean(Parcel in) {
                co1 = in.readString();
                co2 = in.readString();
                co3 = in.readString();
                // The class loader lets readParcelable resolve the nested class name it finds in
                // the parcel.
                compo_ext = in.readParcelable(CompoExtBean.class.getClassLoader());
            }

            public static final Creator<E8Bean> CREATOR = new Creator<E8Bean>() {
                @Override
                public E8Bean createFromParcel(Parcel in) {
                    return new E8Bean(in);
                }

                @Override
                public E8Bean[] newArray(int size) {
                    return new E8Bean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            public void readFromParcel(Parcel _aCls) {
                co1 = _aCls.readString();
                co2 = _aCls.readString();
                co3 = _aCls.readString();
                compo_ext = _aCls.readParcelable(CompoExtBean.class.getClassLoader());

            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(co1);
                dest.writeString(co2);
                dest.writeString(co3);
                // Passes the caller's flags through, so the nested bean is written under the same
                // parcelable flags.
                dest.writeParcelable(compo_ext, flags);
            }
        }


        /**
         * Single-string bean; a null un1 is kept as null through writeString and readString.
         */
        public static class E9Bean implements Parcelable {
            public String un1;

            public E9Bean() {
            }

            protected E9Bean(Parcel in) {
                un1 = in.readString();
            }

            public static final Creator<E9Bean> CREATOR = new Creator<E9Bean>() {
                @Override
                public E9Bean createFromParcel(Parcel in) {
                    return new E9Bean(in);
                }

                @Override
                public E9Bean[] newArray(int size) {
                    return new E9Bean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            public void readFromParcel(Parcel _aCls) {
                un1 = _aCls.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(un1);
            }
        }

        /**
         * User fields, filled from the device and the current login state.
         */
        public static class E10Bean implements Parcelable {
            /**
             * This initializer runs whenever an E10Bean is built, the Parcel constructor included,
             * where the value is then replaced by the parceled one.
             */
            public String us1=DeviceUtils.getGuid();
            /**
             * us2 and us3 come from two separate getUserId() calls made at construction, so a bean
             * built before a login keeps the earlier user id.
             */
            public String us2= UserInfoConfig.getInstance().getUserId();
            public String us3=UserInfoConfig.getInstance().getUserId();
            /**
             * No initializer, so us4 stays null unless a caller or a parcel sets it.
             */
            public String us4;
            /**
             * Concatenating with an empty string stores the text form of hasLogin(), so us5 is
             * always a String, never the raw value.
             */
            public String us5=""+UserInfoConfig.getInstance().hasLogin();
            public String us6=UserInfoConfig.getInstance().getLoginType();

            public E10Bean() {
            }

            /**
             * The field initializers above have already run when this body starts, so unparceling
             * still calls DeviceUtils and UserInfoConfig before us1 to us6 are overwritten in
             * order.
             */
            protected E10Bean(Parcel in) {
                us1 = in.readString();
                us2 = in.readString();
                us3 = in.readString();
                us4 = in.readString();
                us5 = in.readString();
                us6 = in.readString();
            }

            public static final Creator<E10Bean> CREATOR = new Creator<E10Bean>() {
                @Override
                public E10Bean createFromParcel(Parcel in) {
                    return new E10Bean(in);
                }

                @Override
                public E10Bean[] newArray(int size) {
                    return new E10Bean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            public void readFromParcel(Parcel _aCls) {
                us1 = _aCls.readString();
                us2 = _aCls.readString();
                us3 = _aCls.readString();
                us4 = _aCls.readString();
                us5 = _aCls.readString();
                us6 = _aCls.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(us1);
                dest.writeString(us2);
                dest.writeString(us3);
                dest.writeString(us4);
                dest.writeString(us5);
                dest.writeString(us6);
            }
        }

        public static class E11Bean implements Parcelable {
            public String be1;
            public String be2;
            /**
             * Goes through writeMap, so its keys and values must be types that Parcel.writeValue
             * accepts, or writing throws.
             */
            public Map<String, String> beha_ext;

            public E11Bean() {
            }

            protected E11Bean(Parcel in) {
                be1 = in.readString();
                be2 = in.readString();
                // readHashMap always rebuilds a HashMap, whatever Map type was written.
                beha_ext = in.readHashMap(Map.class.getClassLoader());
            }

            public static final Creator<E11Bean> CREATOR = new Creator<E11Bean>() {
                @Override
                public E11Bean createFromParcel(Parcel in) {
                    return new E11Bean(in);
                }

                @Override
                public E11Bean[] newArray(int size) {
                    return new E11Bean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            public void readFromParcel(Parcel _aCls) {
                be1 = _aCls.readString();
                be2 = _aCls.readString();
                beha_ext = _aCls.readHashMap(Map.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(be1);
                dest.writeString(be2);
                // A null map is written as a -1 count, which readHashMap turns back into null.
                dest.writeMap(beha_ext);
            }
        }


        /**
         * Two-string bean; s1 is read before s2 in both read paths to match writeToParcel.
         */
        public static class E12Bean implements Parcelable {

            public String s1;
            public String s2;

            public E12Bean() {
            }

            protected E12Bean(Parcel in) {
                s1 = in.readString();
                s2 = in.readString();
            }

            public static final Creator<E12Bean> CREATOR = new Creator<E12Bean>() {
                @Override
                public E12Bean createFromParcel(Parcel in) {
                    return new E12Bean(in);
                }

                @Override
                public E12Bean[] newArray(int size) {
                    return new E12Bean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            public void readFromParcel(Parcel _aCls) {
                s1 = _aCls.readString();
                s2 = _aCls.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(s1);
                dest.writeString(s2);
            }
        }


        /**
         * Twenty-one plain strings and an optional private ext bean, written b1 through b21 and
         * then ext; both read paths follow the same order.
         */
        public static class E13Bean implements Parcelable {
            public String b1;
            public String b2;
            public String b3;
            public String b4;
            public String b5;
            public String b6;
            public String b7;
            public String b8;
            public String b9;
            public String b10;
            public String b11;
            public String b12;
            public String b13;
            public String b14;
            public String b15;
            public String b16;
            public String b17;
            public String b18;
            public String b19;
            public String b20;
            public String b21;

            /**
             * Private, with no accessor in this class, so within this file it is only set by the
             * Parcel read paths.
             */
            private ExtBean ext;

            /**
             * Same single-field shape as CompoExtBean but a separate class, so the class name
             * stored by writeParcelable decides which of the two is rebuilt.
             */
            public static class ExtBean implements Parcelable {
                public String map_01;

                public ExtBean() {
                }

                protected ExtBean(Parcel in) {
                    map_01 = in.readString();
                }

                public static final Creator<ExtBean> CREATOR = new Creator<ExtBean>() {
                    @Override
                    public ExtBean createFromParcel(Parcel in) {
                        return new ExtBean(in);
                    }

                    @Override
                    public ExtBean[] newArray(int size) {
                        return new ExtBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                public void readFromParcel(Parcel _aCls) {
                    map_01 = _aCls.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(map_01);
                }
            }

            public E13Bean() {
            }

            protected E13Bean(Parcel in) {
                b1 = in.readString();
                b2 = in.readString();
                b3 = in.readString();
                b4 = in.readString();
                b5 = in.readString();
                b6 = in.readString();
                b7 = in.readString();
                b8 = in.readString();
                b9 = in.readString();
                b10 = in.readString();
                b11 = in.readString();
                b12 = in.readString();
                b13 = in.readString();
                b14 = in.readString();
                b15 = in.readString();
                b16 = in.readString();
                b17 = in.readString();
                b18 = in.readString();
                b19 = in.readString();
                b20 = in.readString();
                b21 = in.readString();
                // ext comes last, so any new E13Bean field must sit at the same position relative
                // to it in all three parcel methods.
                ext = in.readParcelable(ExtBean.class.getClassLoader());
            }

            public static final Creator<E13Bean> CREATOR = new Creator<E13Bean>() {
                @Override
                public E13Bean createFromParcel(Parcel in) {
                    return new E13Bean(in);
                }

                @Override
                public E13Bean[] newArray(int size) {
                    return new E13Bean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            public void readFromParcel(Parcel _aCls) {
                b1 = _aCls.readString();
                b2 = _aCls.readString();
                b3 = _aCls.readString();
                b4 = _aCls.readString();
                b5 = _aCls.readString();
                b6 = _aCls.readString();
                b7 = _aCls.readString();
                b8 = _aCls.readString();
                b9 = _aCls.readString();
                b10 = _aCls.readString();
                b11 = _aCls.readString();
                b12 = _aCls.readString();
                b13 = _aCls.readString();
                b14 = _aCls.readString();
                b15 = _aCls.readString();
                b16 = _aCls.readString();
                b17 = _aCls.readString();
                b18 = _aCls.readString();
                b19 = _aCls.readString();
                b20 = _aCls.readString();
                b21 = _aCls.readString();
                ext = _aCls.readParcelable(ExtBean.class.getClassLoader());

            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(b1);
                dest.writeString(b2);
                dest.writeString(b3);
                dest.writeString(b4);
                dest.writeString(b5);
                dest.writeString(b6);
                dest.writeString(b7);
                dest.writeString(b8);
                dest.writeString(b9);
                dest.writeString(b10);
                dest.writeString(b11);
                dest.writeString(b12);
                dest.writeString(b13);
                dest.writeString(b14);
                dest.writeString(b15);
                dest.writeString(b16);
                dest.writeString(b17);
                dest.writeString(b18);
                dest.writeString(b19);
                dest.writeString(b20);
                dest.writeString(b21);
                // Written after b21, matching both read paths.
                dest.writeParcelable(ext, flags);
            }
        }

        /**
         * Leaves every string null; only the e10 and e11 initializers do work, and the e10 one
         * calls into DeviceUtils and UserInfoConfig here.
         */
        public EventsBean() {
        }

        /**
         * Reads seven strings, six nested beans, four more strings and the exp_info list, in
         * exactly the order writeToParcel writes them.
         */
        protected EventsBean(Parcel in) {
            e1 = in.readString();
            e2 = in.readString();
            e3 = in.readString();
            e4 = in.readString();
            e5 = in.readString();
            e6 = in.readString();
            e7 = in.readString();
            e8 = in.readParcelable(E8Bean.class.getClassLoader());
            e9 = in.readParcelable(E9Bean.class.getClassLoader());
            // Overwrites the eagerly built e10 and e11 with whatever the parcel holds, which is
            // null if null was written.
            e10 = in.readParcelable(E10Bean.class.getClassLoader());
            e11 = in.readParcelable(E11Bean.class.getClassLoader());
            e12 = in.readParcelable(E12Bean.class.getClassLoader());
            e13 = in.readParcelable(E13Bean.class.getClassLoader());
            e14 = in.readString();
            e15 = in.readString();
            e16 = in.readString();
            e17 = in.readString();
            // Uses ExpInfoBean.CREATOR directly, because typed lists store no class name per item,
            // unlike the nested beans above.
            exp_info = in.createTypedArrayList(ExpInfoBean.CREATOR);
        }

        public static final Creator<EventsBean> CREATOR = new Creator<EventsBean>() {
            @Override
            public EventsBean createFromParcel(Parcel in) {
                return new EventsBean(in);
            }

            @Override
            public EventsBean[] newArray(int size) {
                return new EventsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Matches the protected constructor field for field; any change here must be repeated
         * there and in writeToParcel.
         */
        public void readFromParcel(Parcel _aCls) {
            e1 = _aCls.readString();
            e2 = _aCls.readString();
            e3 = _aCls.readString();
            e4 = _aCls.readString();
            e5 = _aCls.readString();
            e6 = _aCls.readString();
            e7 = _aCls.readString();
            e8 = _aCls.readParcelable(E8Bean.class.getClassLoader());
            e9 = _aCls.readParcelable(E9Bean.class.getClassLoader());
            e10 = _aCls.readParcelable(E10Bean.class.getClassLoader());
            e11 = _aCls.readParcelable(E11Bean.class.getClassLoader());
            e12 = _aCls.readParcelable(E12Bean.class.getClassLoader());
            e13 = _aCls.readParcelable(E13Bean.class.getClassLoader());
            e14 = _aCls.readString();
            e15 = _aCls.readString();
            e16 = _aCls.readString();
            e17 = _aCls.readString();
            exp_info = _aCls.createTypedArrayList(ExpInfoBean.CREATOR);

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(e1);
            dest.writeString(e2);
            dest.writeString(e3);
            dest.writeString(e4);
            dest.writeString(e5);
            dest.writeString(e6);
            dest.writeString(e7);
            // writeParcelable puts each bean's class name before its data, so a null bean takes
            // only a null marker and reads back as null.
            dest.writeParcelable(e8, flags);
            dest.writeParcelable(e9, flags);
            dest.writeParcelable(e10, flags);
            dest.writeParcelable(e11, flags);
            dest.writeParcelable(e12, flags);
            dest.writeParcelable(e13, flags);
            dest.writeString(e14);
            dest.writeString(e15);
            dest.writeString(e16);
            dest.writeString(e17);
            // A null list is written as a -1 count and a null item inside it as a 0 marker; both
            // come back as null.
            dest.writeTypedList(exp_info);
        }


        /**
         * Element type of exp_info; its x1, x2 and x3 strings are parceled without a class name
         * because the list uses typed writes.
         */
        public static class ExpInfoBean implements Parcelable {
            public String x1;
            public String x2;
            public String x3;

            public ExpInfoBean() {
            }

            protected ExpInfoBean(Parcel in) {
                x1 = in.readString();
                x2 = in.readString();
                x3 = in.readString();
            }

            public static final Creator<ExpInfoBean> CREATOR = new Creator<ExpInfoBean>() {
                @Override
                public ExpInfoBean createFromParcel(Parcel in) {
                    return new ExpInfoBean(in);
                }

                @Override
                public ExpInfoBean[] newArray(int size) {
                    return new ExpInfoBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            public void readFromParcel(Parcel _aCls) {
                x1 = _aCls.readString();
                x2 = _aCls.readString();
                x3 = _aCls.readString();

            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(x1);
                dest.writeString(x2);
                dest.writeString(x3);
            }
        }
    }


    /**
     * Common fields shared by all events of a report.
     */
    public static class CommonBean implements Parcelable {
        public String c1;
        /**
         * c2, c3 and c4 are read from DeviceIdentity and DeviceUtils each time a CommonBean is
         * built, the Parcel constructor included, before the parceled values replace them.
         */
        public String c2=DeviceIdentity.getDeviceId();
        public String c3=DeviceIdentity.getUniqueId();
        /**
         * The same country code also ends c7, from a separate getCountryCode() call; for c7
         * "M/B/F/33/13/en/US", c4 is "US".
         */
        public String c4=DeviceUtils.getCountryCode();
        public String c5;
        public String c6;
        // model/brand/manufacturer/sdk level/os version/language/country
        public String c7=DeviceUtils.getModel()+"/"+
                DeviceUtils.getBrand()+"/"+
                DeviceUtils.getManufacturer()+"/"+
                DeviceUtils.getSdkInt()+"/"+
                DeviceUtils.getOsVersion()+"/"+
                DeviceUtils.getLanguageCode()+"/"+DeviceUtils.getCountryCode();

        // generated id followed by the creation time
        public String c8 =StringUtils.generateId()+"-"+ System.currentTimeMillis();

        /**
         * c1, c5, c6, c9 and c10 have no initializer and stay null unless a caller or a parcel
         * sets them.
         */
        public String c9;
        public String c10;
        /**
         * Creation time in milliseconds as text, from a separate currentTimeMillis() call than the
         * one in c8, so c8 "id-1000" can sit beside c11 "1001".
         */
        public String c11=""+ System.currentTimeMillis();

        /**
         * All device, id and time fields are captured here, so the common block reflects the
         * moment the ReportModel was built, not any later moment.
         */
        public CommonBean() {
        }

        /**
         * Reads c1 to c11 in declaration order to match writeToParcel; the initializers have
         * already produced fresh c8 and c11 values by now, which these reads replace.
         */
        protected CommonBean(Parcel in) {
            c1 = in.readString();
            c2 = in.readString();
            c3 = in.readString();
            c4 = in.readString();
            c5 = in.readString();
            c6 = in.readString();
            c7 = in.readString();
            c8 = in.readString();
            c9 = in.readString();
            c10 = in.readString();
            c11 = in.readString();
        }

        public static final Creator<CommonBean> CREATOR = new Creator<CommonBean>() {
            @Override
            public CommonBean createFromParcel(Parcel in) {
                return new CommonBean(in);
            }

            @Override
            public CommonBean[] newArray(int size) {
                return new CommonBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means no file descriptors are written, the same as every other bean here.
            return 0;
        }

        public void readFromParcel(Parcel _aCls) {
            c1 = _aCls.readString();
            c2 = _aCls.readString();
            c3 = _aCls.readString();
            c4 = _aCls.readString();
            c5 = _aCls.readString();
            c6 = _aCls.readString();
            c7 = _aCls.readString();
            c8 = _aCls.readString();
            c9 = _aCls.readString();
            c10 = _aCls.readString();
            c11 = _aCls.readString();

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(c1);
            dest.writeString(c2);
            dest.writeString(c3);
            dest.writeString(c4);
            dest.writeString(c5);
            dest.writeString(c6);
            dest.writeString(c7);
            dest.writeString(c8);
            dest.writeString(c9);
            dest.writeString(c10);
            dest.writeString(c11);
        }
    }


    public ReportModel() {
    }

    /**
     * Appends every event of the given report after this report's own events, sharing the same
     * EventsBean objects rather than copying them; the other report's common block, appid and
     * version are ignored, and a null argument does nothing. For example, 2 events here plus a
     * report with 3 gives 5, with the new ones last.
     */
    public void addEvents(ReportModel reportModel) {
        if (reportModel != null) {
            this.events.addAll(reportModel.events);
        }
    }


    /**
     * Field initializers run first, so a new CommonBean and an empty list are built and then
     * replaced by the parceled common block and events.
     */
    protected ReportModel(Parcel in) {
        appid = in.readString();
        sdk_version = in.readString();
        sdk_id = in.readString();
        platform = in.readString();
        // A null common block written by writeParcelable reads back as null and replaces the
        // default one.
        common = in.readParcelable(CommonBean.class.getClassLoader());
        events = in.createTypedArrayList(EventsBean.CREATOR);
    }

    public static final Creator<ReportModel> CREATOR = new Creator<ReportModel>() {
        @Override
        public ReportModel createFromParcel(Parcel in) {
            return new ReportModel(in);
        }

        @Override
        public ReportModel[] newArray(int size) {
            return new ReportModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so this is 0.
        return 0;
    }

    /**
     * Refills this instance in place; common and events are replaced by newly built objects, not
     * updated.
     */
    public void readFromParcel(Parcel _aCls) {
        appid = _aCls.readString();
        sdk_version = _aCls.readString();
        sdk_id = _aCls.readString();
        platform = _aCls.readString();
        common = _aCls.readParcelable(CommonBean.class.getClassLoader());
        events = _aCls.createTypedArrayList(EventsBean.CREATOR);
    }

    /**
     * Hands the whole model to the JsonHelper singleton, so common and every event with its nested
     * beans go into one string.
     */
    public String toJson(){
        return JsonHelper.getInstance().toJson(this);
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appid);
        dest.writeString(sdk_version);
        dest.writeString(sdk_id);
        dest.writeString(platform);
        // common is written before events; both read paths expect that order.
        dest.writeParcelable(common, flags);
        dest.writeTypedList(events);
    }
}
