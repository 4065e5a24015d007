/*
 * Holds the state of a goods filter: several multi-choice lists, a combined sale type and sale
 * phase, a coupon status, a sort value, a udb id and a shape id. Each constructor seeds a
 * different subset of that state. The sale setters normalise the special codes -1 and 0 as they
 * store values, appendFilter folds another configuration into this one, and reset drops only the
 * list filters. It is Parcelable, so writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.dallevex.red.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.red.data.model.PriceRange;
import com.dallevex.red.data.model.SaleTypeAndPhase;
import com.dallevex.red.data.model.Value;
import com.dallevex.red.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterConfiguration implements Parcelable{

    public List<String> shapeList;
    public List<String> fashionList;
    public List<String> featureList;
    public List<String> colorList;
    public List<Integer> genderList;
    public List<PriceRange> priceRangeList;
    public List<String> yearsList;
    public List<Integer> saleStatusList;
    public SaleTypeAndPhase saleTypeAndPhase;// 发售类型和阶段

    public int couponStatus = 0;

    public int newestHottestOrMax;

    public long udbId;

    public long shapeId;

    /**
     * Default filter: only the sale type is preset, to the Value with code 2 labelled 现货, and
     * every list filter is left null.
     */
    public GoodsFilterConfiguration() {
        saleTypeAndPhase = new SaleTypeAndPhase();
        saleTypeAndPhase.setSaleType(new Value(2, "现货"));

    }

    /**
     * Reads the fields in the order writeToParcel writes them. The gender and sale-status lists
     * are filled by readList into fresh ArrayLists, so they always come back non-null. The string
     * and typed lists come back null when null was written.
     */
    public GoodsFilterConfiguration(Parcel in) {
        shapeList = in.createStringArrayList();
        fashionList = in.createStringArrayList();
        featureList = in.createStringArrayList();
        colorList = in.createStringArrayList();
        genderList = new ArrayList<>();
        in.readList(genderList, Integer.class.getClassLoader());
        priceRangeList = in.createTypedArrayList(PriceRange.CREATOR);
        yearsList = in.createStringArrayList();
        saleStatusList = new ArrayList<>();
        in.readList(saleStatusList, Integer.class.getClassLoader());
        saleTypeAndPhase = in.readParcelable(SaleTypeAndPhase.class.getClassLoader());
        couponStatus = in.readInt();
        newestHottestOrMax = in.readInt();
        udbId = in.readLong();
        shapeId = in.readLong();
    }

    public GoodsFilterConfiguration(List<String> shapeList, List<String> fashionList, List<String> featureList, List<String> colorList, List<Integer> genderList, List<PriceRange> priceList, List<String> yearsList, List<Integer> saleStatusList) {
        this.shapeList = shapeList;
        this.fashionList = fashionList;
        this.featureList = featureList;
        this.colorList = colorList;
        this.genderList = genderList;
        this.priceRangeList = priceList;
        this.yearsList = yearsList;
        this.saleStatusList = saleStatusList;
    }

    /**
     * Preset for a ready sale type and phase: the object is stored by reference, the sort value is
     * set to 1 and the coupon status to 2.
     */
    public GoodsFilterConfiguration(SaleTypeAndPhase saleTypeAndPhase) {
        this.saleTypeAndPhase = saleTypeAndPhase;
        setNewestHottestOrMax(1);
        couponStatus = 2;
    }


    public GoodsFilterConfiguration(Value saleType, Value salePhase) {
        initSaleTypeAndPhase(saleType, salePhase);
    }

    /**
     * Filter for a single shape. shapeList is always null at this point, so a new list holding
     * just shapeName is created. When a SaleTypeAndPhase is given, only its sale type and the
     * first entry of its phase list are copied into a new holder.
     */
    public GoodsFilterConfiguration(String shapeName, long shapeId, SaleTypeAndPhase saleTypeAndPhase) {
        if (shapeList == null) {
            shapeList = new ArrayList<>();
        }
        shapeList.add(shapeName);

        this.shapeId = shapeId;

        if (saleTypeAndPhase != null) {
            initSaleTypeAndPhase(saleTypeAndPhase.getSaleType(), saleTypeAndPhase.getSalePhase().get(0));

        }
    }

    /**
     * Creates the holder on first use, then sets each argument that is non-null. A phase replaces
     * the whole phase list with a one-element list, and a null argument leaves that part
     * untouched.
     */
    private void initSaleTypeAndPhase(Value saleType, Value salePhase) {
        if (saleTypeAndPhase == null) {
            saleTypeAndPhase = new SaleTypeAndPhase();
        }
        if (saleType != null) {
            saleTypeAndPhase.setSaleType(saleType);
        }

        if (salePhase != null) {
            ArrayList<Value> salePhaseList = new ArrayList<>();
            salePhaseList.add(salePhase);
            saleTypeAndPhase.setSalePhase(salePhaseList);
        }
    }

    /**
     * The given value becomes the only entry of the sale phase list. The sale type is left unset,
     * and the sort value is set to 1.
     */
    public GoodsFilterConfiguration(Value saleType) {
        if (saleTypeAndPhase == null) {
            saleTypeAndPhase = new SaleTypeAndPhase();
        }

        ArrayList<Value> salePhaseList = new ArrayList<>();
        salePhaseList.add(saleType);
        saleTypeAndPhase.setSalePhase(salePhaseList);
        setNewestHottestOrMax(1);
    }


    public GoodsFilterConfiguration(List<String> shapeList) {
        this.shapeList = shapeList;
    }

    public List<String> getShapeList() {
        return shapeList;
    }

    public List<String> getFashionList() {
        return fashionList;
    }

    public List<String> getFeatureList() {
        return featureList;
    }

    public List<String> getColorList() {
        return colorList;
    }

    public List<Integer> getGenderList() {
        return genderList;
    }

    public List<PriceRange> getPriceRangeList() {
        return priceRangeList;
    }

    public List<String> getYearsList() {
        return yearsList;
    }

    public List<Integer> getSaleStatusList() {
        return saleStatusList;
    }

    public SaleTypeAndPhase getSaleTypeAndPhase() {
        return saleTypeAndPhase;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public int getNewestHottestOrMax() {
        return newestHottestOrMax;
    }

    public long getUdbId() {
        return udbId;
    }

    public long getShapeId() {
        return shapeId;
    }


    public void setNewestHottestOrMax(int order) {
        this.newestHottestOrMax = order;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    /**
     * 设置销售阶段
     */
    public void setSalePhase(Value salePhase) {
        if (saleTypeAndPhase == null) {
            saleTypeAndPhase = new SaleTypeAndPhase();
        }

        // A null phase changes nothing. Code -1 stores an empty phase list, which clears the phase
        // choice. Any other code stores a list holding just that value; for example, code 3 gives
        // [3].
        if (salePhase != null) {
            ArrayList<Value> salePhaseList = new ArrayList<>();
            if (salePhase.getCode() != -1) {
                salePhaseList.add(salePhase);
            }
            saleTypeAndPhase.setSalePhase(salePhaseList);
        }
    }

    /**
     * 设置销售类型
     */
    public void setSaleType(Value saleType) {
        if (saleTypeAndPhase == null) {
            saleTypeAndPhase = new SaleTypeAndPhase();
        }

        // Code -1 clears the sale type and empties any existing phase list in place. Every other
        // code is stored. Code 0 also nulls the phase list, so after setSaleType with code 0,
        // getSalePhase() returns null.
        if (saleType.getCode() == -1) {
            saleTypeAndPhase.setSaleType(null);
            if (getSaleTypeAndPhase().getSalePhase() != null) {
                getSaleTypeAndPhase().getSalePhase().clear();
            }
        } else {
            saleTypeAndPhase.setSaleType(saleType);
        }

        if (saleType.getCode() == 0) {
            saleTypeAndPhase.setSalePhase(null);
        }
    }


    public void setSaleTypeAndPhase(SaleTypeAndPhase saleTypeAndPhase) {
        // Keeps at most one phase: the first entry whose code is 1. For example, phase codes [0,
        // 1, 1] become just the first code-1 value, and [0, 2] becomes empty. The argument's own
        // list is changed in place, and a null argument leaves the field as it was.
        if (saleTypeAndPhase != null) {
            Value salePhase = null;
            List<Value> salePhaseList = saleTypeAndPhase.getSalePhase();
            for (Value value : salePhaseList) {
                if (value.getCode() == 1) {
                    salePhase = value;
                    break;
                }
            }

            if (salePhase == null) {
                saleTypeAndPhase.getSalePhase().clear();
            } else {
                saleTypeAndPhase.getSalePhase().clear();
                saleTypeAndPhase.getSalePhase().add(salePhase);
            }
        } else {
            return;
        }

        // A sale type with code -1 drops the whole sale setting and leaves the field null.
        // Otherwise the trimmed object is stored by reference.
        if (saleTypeAndPhase.getSaleType().getCode() == -1) {
            this.saleTypeAndPhase = null;
            return;
        }

        this.saleTypeAndPhase = saleTypeAndPhase;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public void setShapeId(long shapeId) {
        this.shapeId = shapeId;
    }

    /**
     * Clears only the eight list filters. The sale type and phase, coupon status, sort value,
     * udbId and shapeId are kept.
     */
    public void reset() {
        shapeList = null;
        fashionList = null;
        featureList = null;
        colorList = null;
        genderList = null;
        priceRangeList = null;
        yearsList = null;
        saleStatusList = null;
    }


    public void appendFilter(GoodsFilterConfiguration mInitConfiguration) {
        // A non-null sale type and phase from the other configuration replaces this one by
        // reference, so later changes made through either configuration show in both.
        if (mInitConfiguration.getSaleTypeAndPhase() != null) {
            if (saleTypeAndPhase == null) {
                saleTypeAndPhase = new SaleTypeAndPhase();
            }
            saleTypeAndPhase = mInitConfiguration.getSaleTypeAndPhase();
        }

        // Shapes accumulate. When both lists have entries, the other's shapes are appended to this
        // list; for example, [A] plus [B, C] gives [A, B, C], and duplicates are kept. When this
        // list is null or empty, the other's list object itself is adopted.
        if (!Lists.isEmpty(mInitConfiguration.getShapeList())) {
            if (!Lists.isEmpty(shapeList)) {
                shapeList.addAll(mInitConfiguration.getShapeList());
            } else {
                shapeList = mInitConfiguration.getShapeList();
            }

        }

        // The remaining lists are overwritten with the other configuration's values, even when
        // those are null. The exception is the price ranges, which are replaced only when the
        // other list is non-null.
        fashionList = mInitConfiguration.getFashionList();
        featureList = mInitConfiguration.getFeatureList();
        colorList = mInitConfiguration.getColorList();
        genderList = mInitConfiguration.getGenderList();
        if (mInitConfiguration.getPriceRangeList() != null) {
            priceRangeList = mInitConfiguration.getPriceRangeList();
        }
        yearsList = mInitConfiguration.getYearsList();
        saleStatusList = mInitConfiguration.getSaleStatusList();
    }

    public static final Creator<GoodsFilterConfiguration> CREATOR = new Creator<GoodsFilterConfiguration>() {
        @Override
        public GoodsFilterConfiguration createFromParcel(Parcel in) {
            return new GoodsFilterConfiguration(in);
        }

        @Override
        public GoodsFilterConfiguration[] newArray(int size) {
            return new GoodsFilterConfiguration[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(shapeList);
        dest.writeStringList(fashionList);
        dest.writeStringList(featureList);
        dest.writeStringList(colorList);
        dest.writeList(genderList);
        dest.writeTypedList(priceRangeList);
        dest.writeStringList(yearsList);
        dest.writeList(saleStatusList);
        dest.writeParcelable(saleTypeAndPhase, flags);
        dest.writeInt(couponStatus);
        dest.writeInt(newestHottestOrMax);
        dest.writeLong(udbId);
        dest.writeLong(shapeId);
    }
}
