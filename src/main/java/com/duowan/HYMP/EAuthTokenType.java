/*
 * Maps authentication token kinds between an int code, a name string and a shared instance, all
 * kept in the static __values table. Each constructor call stores itself at the index it is given.
 * Both convert methods scan that table in index order and return null when nothing matches.
 */
package com.duowan.HYMP;

public final class EAuthTokenType
{
  public static final int _HUYA_UDB = 2;
  public static final int _HUYA_UDB_HYBIRD = 3;
  public static final int _OVERSEAS_UDB = 10;
  public static final int _UDB_OTP = 1;
  public static final int _UDB_TOKEN = 0;
  // must be created before the instances below, which register themselves in it
  public static EAuthTokenType[] __values = new EAuthTokenType[5];
  public static final EAuthTokenType UDB_TOKEN = new EAuthTokenType(0, 0, "UDB_TOKEN");
  public static final EAuthTokenType UDB_OTP = new EAuthTokenType(1, 1, "UDB_OTP");
  public static final EAuthTokenType HUYA_UDB = new EAuthTokenType(2, 2, "HUYA_UDB");
  public static final EAuthTokenType HUYA_UDB_HYBIRD = new EAuthTokenType(3, 3, "HUYA_UDB_HYBIRD");
  /**
   * Sits at index 4 but carries code 10, so convert(10) returns it while convert(4) returns null.
   */
  public static final EAuthTokenType OVERSEAS_UDB = new EAuthTokenType(4, 10, "OVERSEAS_UDB");
  public String __T;
  public int __value;

  public EAuthTokenType(int index, int value, String name)
  {
    this.__T = new String();
    this.__T = name;
    this.__value = value;
    // The index picks the table slot and is separate from the code returned by value().
    __values[index] = this;
  }

  public static EAuthTokenType convert(int value)
  {
    for (int i = 0; ; i++)
    {
      if (i >= __values.length)
        return null;
      if (__values[i].value() == value)
        return __values[i];
    }
  }

  public static EAuthTokenType convert(String name)
  {
    for (int i = 0; ; i++)
    {
      if (i >= __values.length)
        return null;
      // Exact, case-sensitive match on the name, so a null name matches nothing and the method
      // returns null.
      if (__values[i].toString().equals(name))
        return __values[i];
    }
  }

  public String toString()
  {
    return this.__T;
  }

  public int value()
  {
    return this.__value;
  }
}
