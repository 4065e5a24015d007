/*
 * Bundles filter choices into a JCE struct: one map of string lists and ten lists of strings,
 * integers, PriceRange, Value or SaleTypeAndPhase objects. The struct also crosses Android parcels
 * as one encoded byte array. Each field owns a fixed tag from 0 to 10; writeTo emits the fields in
 * tag order and readFrom reads them in the same order, so a renumbered or added field must change
 * in both. Decoding leans on static cache_ prototypes that all instances share, built once and
 * used only to describe element types. equals, hashCode and display all cover the same eleven
 * fields.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 筛选条件
 */
public class GoodsFilter extends JceStruct implements Cloneable, Parcelable
{

    /**
     * Every field starts null, meaning absent, so a default filter has no tags for writeTo to
     * emit.
     */
    public Map<String, ArrayList<String>> shapeMap = null;

    public ArrayList<String> fashions = null;

    public ArrayList<String> features = null;

    public ArrayList<String> colors = null;

    /**
     * Holds Integer elements: readFrom decodes tag 4 against a prototype list holding 0.
     */
    public ArrayList<Integer> genderSuitables = null;

    public ArrayList<PriceRange> priceRanges = null;

    public ArrayList<String> saleTimeYears = null;

    public ArrayList<Value> saleStatuses = null;

    public ArrayList<SaleTypeAndPhase> saleTypeAndPhases = null;

    public ArrayList<Value> newestAndHottest = null; //新品和热门

    public ArrayList<Value> newestAndMax = null;

    /**
     * Each null default is passed through its setter, and since the setters only assign, every
     * field of a new instance stays null.
     */
    public GoodsFilter() {
        this.setShapeMap(this.shapeMap);
        this.setFashions(this.fashions);
        this.setFeatures(this.features);
        this.setColors(this.colors);
        this.setGenderSuitables(this.genderSuitables);
        this.setPriceRanges(this.priceRanges);
        this.setSaleTimeYears(this.saleTimeYears);
        this.setSaleStatuses(this.saleStatuses);
        this.setSaleTypeAndPhases(this.saleTypeAndPhases);
        this.setNewestAndHottest(this.newestAndHottest);
        this.setNewestAndMax(this.newestAndMax);
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Returns a dotted name distinct from the Java package path that fullClassName returns.
     */
    public String className() {
        return "Red.GoodsFilter";
    }

    /**
     * Prints every field under its own label at the given nesting level, in tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.shapeMap, "shapeMap");
        displayer.display(this.fashions, "fashions");
        displayer.display(this.features, "features");
        displayer.display(this.colors, "colors");
        displayer.display(this.genderSuitables, "genderSuitables");
        displayer.display(this.priceRanges, "priceRanges");
        displayer.display(this.saleTimeYears, "saleTimeYears");
        displayer.display(this.saleStatuses, "saleStatuses");
        displayer.display(this.saleTypeAndPhases, "saleTypeAndPhases");
        displayer.display(this.newestAndHottest, "newestAndHottest");
        displayer.display(this.newestAndMax, "newestAndMax");
    }

    /**
     * Checks for an exact class match first, then compares the eleven fields in tag order; the
     * chain returns false at the first field that JceUtil.equals rejects.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(GoodsFilter.class != o.getClass()) {
            return false;
        } else {
            GoodsFilter other = (GoodsFilter)o;
            return !JceUtil.equals(this.shapeMap, other.shapeMap)?false:(!JceUtil.equals(this.fashions, other.fashions)?false:(!JceUtil.equals(this.features, other.features)?false:(!JceUtil.equals(this.colors, other.colors)?false:(!JceUtil.equals(this.genderSuitables, other.genderSuitables)?false:(!JceUtil.equals(this.priceRanges, other.priceRanges)?false:(!JceUtil.equals(this.saleTimeYears, other.saleTimeYears)?false:(!JceUtil.equals(this.saleStatuses, other.saleStatuses)?false:(!JceUtil.equals(this.saleTypeAndPhases, other.saleTypeAndPhases)?false:(!JceUtil.equals(this.newestAndHottest, other.newestAndHottest)?false:JceUtil.equals(this.newestAndMax, other.newestAndMax))))))))));
        }
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsFilter";
    }

    public ArrayList<String> getColors() {
        return this.colors;
    }

    public ArrayList<String> getFashions() {
        return this.fashions;
    }

    public ArrayList<String> getFeatures() {
        return this.features;
    }

    public ArrayList<Integer> getGenderSuitables() {
        return this.genderSuitables;
    }

    public ArrayList<Value> getNewestAndHottest() {
        return this.newestAndHottest;
    }

    public ArrayList<Value> getNewestAndMax() {
        return this.newestAndMax;
    }

    public ArrayList<PriceRange> getPriceRanges() {
        return this.priceRanges;
    }

    public ArrayList<Value> getSaleStatuses() {
        return this.saleStatuses;
    }

    public ArrayList<String> getSaleTimeYears() {
        return this.saleTimeYears;
    }

    public ArrayList<SaleTypeAndPhase> getSaleTypeAndPhases() {
        return this.saleTypeAndPhases;
    }

    /**
     * Returns the live map, not a copy, so edits through it change this filter and what writeTo
     * later encodes.
     */
    public Map<String, ArrayList<String>> getShapeMap() {
        return this.shapeMap;
    }

    /**
     * Builds one hash per field, in the same order and over the same fields as equals, so equal
     * filters hash alike.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.shapeMap), JceUtil.hashCode(this.fashions), JceUtil.hashCode(this.features), JceUtil.hashCode(this.colors), JceUtil.hashCode(this.genderSuitables), JceUtil.hashCode(this.priceRanges), JceUtil.hashCode(this.saleTimeYears), JceUtil.hashCode(this.saleStatuses), JceUtil.hashCode(this.saleTypeAndPhases), JceUtil.hashCode(this.newestAndHottest), JceUtil.hashCode(this.newestAndMax)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Decodes the eleven tags in the order writeTo writes them. Each cache_ prototype is created
     * the first time any instance decodes and is then reused; its single placeholder element only
     * tells stream.read which element type to build for that tag.
     */
    public void readFrom(JceInputStream stream) {
        // The map prototype pairs a "" key with a one-element list of "", giving the decoder
        // String keys and ArrayList<String> values.
        if(cache_shapeMap == null) {
            cache_shapeMap = new HashMap();
            ArrayList list;
            (list = new ArrayList()).add("");
            cache_shapeMap.put("", list);
        }

        // Every read passes false, so a tag missing from the bytes does not make decoding fail.
        this.setShapeMap((Map)stream.read(cache_shapeMap, 0, false));
        if(cache_fashions == null) {
            cache_fashions = new ArrayList();
            cache_fashions.add("");
        }

        this.setFashions((ArrayList)stream.read(cache_fashions, 1, false));
        if(cache_features == null) {
            cache_features = new ArrayList();
            cache_features.add("");
        }

        this.setFeatures((ArrayList)stream.read(cache_features, 2, false));
        if(cache_colors == null) {
            cache_colors = new ArrayList();
            cache_colors.add("");
        }

        this.setColors((ArrayList)stream.read(cache_colors, 3, false));
        if(cache_genderSuitables == null) {
            cache_genderSuitables = new ArrayList();
            // Integer.valueOf(0) makes tag 4 decode as a list of integers rather than strings.
            cache_genderSuitables.add(Integer.valueOf(0));
        }

        this.setGenderSuitables((ArrayList)stream.read(cache_genderSuitables, 4, false));
        if(cache_priceRanges == null) {
            cache_priceRanges = new ArrayList();
            // A real PriceRange instance is needed here so the decoder knows which struct type to
            // build for each element of tag 5.
            cache_priceRanges.add(new PriceRange());
        }

        this.setPriceRanges((ArrayList)stream.read(cache_priceRanges, 5, false));
        if(cache_saleTimeYears == null) {
            cache_saleTimeYears = new ArrayList();
            cache_saleTimeYears.add("");
        }

        this.setSaleTimeYears((ArrayList)stream.read(cache_saleTimeYears, 6, false));
        if(cache_saleStatuses == null) {
            cache_saleStatuses = new ArrayList();
            // saleStatuses, newestAndHottest and newestAndMax each keep a separate Value
            // prototype, even though all three share that element type.
            cache_saleStatuses.add(new Value());
        }

        this.setSaleStatuses((ArrayList)stream.read(cache_saleStatuses, 7, false));
        if(cache_saleTypeAndPhases == null) {
            cache_saleTypeAndPhases = new ArrayList();
            // The same pattern applies to struct elements: one default SaleTypeAndPhase tells the
            // decoder how to read tag 8.
            cache_saleTypeAndPhases.add(new SaleTypeAndPhase());
        }

        this.setSaleTypeAndPhases((ArrayList)stream.read(cache_saleTypeAndPhases, 8, false));
        if(cache_newestAndHottest == null) {
            cache_newestAndHottest = new ArrayList();
            cache_newestAndHottest.add(new Value());
        }

        this.setNewestAndHottest((ArrayList)stream.read(cache_newestAndHottest, 9, false));
        if(cache_newestAndMax == null) {
            cache_newestAndMax = new ArrayList();
            cache_newestAndMax.add(new Value());
        }

        // Tag 10 is the highest tag used, both here and in writeTo.
        this.setNewestAndMax((ArrayList)stream.read(cache_newestAndMax, 10, false));
    }

    public void setColors(ArrayList<String> colors) {
        this.colors = colors;
    }

    public void setFashions(ArrayList<String> fashions) {
        this.fashions = fashions;
    }

    public void setFeatures(ArrayList<String> features) {
        this.features = features;
    }

    public void setGenderSuitables(ArrayList<Integer> genderSuitables) {
        this.genderSuitables = genderSuitables;
    }

    public void setNewestAndHottest(ArrayList<Value> newestAndHottest) {
        this.newestAndHottest = newestAndHottest;
    }

    public void setNewestAndMax(ArrayList<Value> newestAndMax) {
        this.newestAndMax = newestAndMax;
    }

    public void setPriceRanges(ArrayList<PriceRange> priceRanges) {
        this.priceRanges = priceRanges;
    }

    public void setSaleStatuses(ArrayList<Value> saleStatuses) {
        this.saleStatuses = saleStatuses;
    }

    public void setSaleTimeYears(ArrayList<String> saleTimeYears) {
        this.saleTimeYears = saleTimeYears;
    }

    public void setSaleTypeAndPhases(ArrayList<SaleTypeAndPhase> saleTypeAndPhases) {
        this.saleTypeAndPhases = saleTypeAndPhases;
    }

    /**
     * Setters store the given collection itself, so later changes made by the caller show up in
     * this filter.
     */
    public void setShapeMap(Map<String, ArrayList<String>> shapeMap) {
        this.shapeMap = shapeMap;
    }

    /**
     * Null fields are skipped and the rest are written in tag order, 0 to 10. For example, a
     * filter holding only colors ["red"] emits tag 3 alone; decoding those bytes reads tag 3 back
     * and treats the other ten tags as optional.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.shapeMap != null) {
            stream.write(this.shapeMap, 0);
        }

        if(this.fashions != null) {
            stream.write(this.fashions, 1);
        }

        if(this.features != null) {
            stream.write(this.features, 2);
        }

        if(this.colors != null) {
            stream.write(this.colors, 3);
        }

        if(this.genderSuitables != null) {
            stream.write(this.genderSuitables, 4);
        }

        if(this.priceRanges != null) {
            stream.write(this.priceRanges, 5);
        }

        if(this.saleTimeYears != null) {
            stream.write(this.saleTimeYears, 6);
        }

        if(this.saleStatuses != null) {
            stream.write(this.saleStatuses, 7);
        }

        if(this.saleTypeAndPhases != null) {
            stream.write(this.saleTypeAndPhases, 8);
        }

        if(this.newestAndHottest != null) {
            stream.write(this.newestAndHottest, 9);
        }

        if(this.newestAndMax != null) {
            stream.write(this.newestAndMax, 10);
        }

    }

    /**
     * Takes the fields in tag order; any argument may be null and is then left out by writeTo.
     */
    public GoodsFilter(Map<String, ArrayList<String>> shapeMap, ArrayList<String> fashions, ArrayList<String> features, ArrayList<String> colors, ArrayList<Integer> genderSuitables, ArrayList<PriceRange> priceRanges, ArrayList<String> saleTimeYears, ArrayList<Value> saleStatuses, ArrayList<SaleTypeAndPhase> saleTypeAndPhases, ArrayList<Value> newestAndHottest, ArrayList<Value> newestAndMax) {
        this.setShapeMap(shapeMap);
        this.setFashions(fashions);
        this.setFeatures(features);
        this.setColors(colors);
        this.setGenderSuitables(genderSuitables);
        this.setPriceRanges(priceRanges);
        this.setSaleTimeYears(saleTimeYears);
        this.setSaleStatuses(saleStatuses);
        this.setSaleTypeAndPhases(saleTypeAndPhases);
        this.setNewestAndHottest(newestAndHottest);
        this.setNewestAndMax(newestAndMax);
    }

    /**
     * No file descriptors are written, so the flags mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The struct is flattened to JCE bytes first; the parcel holds only that one byte array,
        // which createFromParcel must read back with createByteArray.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }


    public static final Creator<GoodsFilter> CREATOR = new Creator<GoodsFilter>() {
        @Override
        public GoodsFilter createFromParcel(Parcel source) {
            byte[] temp = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(temp);
            // Decoding starts from a default instance whose fields are all null, and readFrom then
            // sets each field from the stream.
            GoodsFilter ret = new GoodsFilter();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public GoodsFilter[] newArray(int size) {
            return new GoodsFilter[size];
        }
    };

    /**
     * Prototype holders shared by every GoodsFilter instance; readFrom fills each one only while
     * it is still null and never clears it afterward.
     */
    public static Map<String, ArrayList<String>> cache_shapeMap;
    public static ArrayList<String> cache_fashions;
    public static ArrayList<String> cache_features;
    public static ArrayList<String> cache_colors;
    public static ArrayList<Integer> cache_genderSuitables;
    public static ArrayList<PriceRange> cache_priceRanges;
    public static ArrayList<String> cache_saleTimeYears;
    public static ArrayList<Value> cache_saleStatuses;
    public static ArrayList<SaleTypeAndPhase> cache_saleTypeAndPhases;
    public static ArrayList<Value> cache_newestAndHottest;
    public static ArrayList<Value> cache_newestAndMax;
}
