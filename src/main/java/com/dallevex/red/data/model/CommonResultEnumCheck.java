/*
 * Emulates an enum with two result codes, SUCC with value 1 and FAIL with value 2. The constructor
 * stores each instance in __values at its index, and the two convert methods scan that array by
 * code or by name.
 */
package com.dallevex.red.data.model;

public final class CommonResultEnumCheck
{
    /**
     * 1:成功
     */
    public final static int _SUCC = 1;

    /**
     * 2:失败
     */
    public final static int _FAIL = 2;

    // must be initialized before the instances below register themselves
    public static CommonResultEnumCheck[] __values = new CommonResultEnumCheck[2];

    public final static CommonResultEnumCheck SUCC = new CommonResultEnumCheck(0,_SUCC,"SUCC");
    public final static CommonResultEnumCheck FAIL = new CommonResultEnumCheck(1,_FAIL,"FAIL");

    public int value()
    {
        return __value;
    }

    /**
     * Linear scan by code: convert(2) returns FAIL, and any code other than 1 or 2 gives null.
     */
    public static CommonResultEnumCheck convert(int value)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].value() == value)
            {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Matches names exactly with String.equals: convert("FAIL") returns FAIL, while null or an
     * unknown name gives null.
     */
    public static CommonResultEnumCheck convert(String value)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].toString().equals(value))
            {
                return __values[i];
            }
        }
        return null;
    }

    @Override
    public String toString()
    {
        return __T;
    }

    public int __value;
    public String __T = new String();
    /**
     * Puts this instance into __values at the given index, so an index of 0 or 1 overwrites an
     * existing entry and any other index throws ArrayIndexOutOfBoundsException.
     */
    public CommonResultEnumCheck(int index,int value,String str)
    {
        __T = str;
        __value = value;
        __values[index] = this;
    }
}
