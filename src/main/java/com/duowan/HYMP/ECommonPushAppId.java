/*
 * Lists the common push app ids as shared instances. Each pairs an int code with its name and
 * registers itself in __values at its given index. convert turns a code or a name back into its
 * instance by a linear scan, or returns null if no entry matches.
 */
package com.duowan.HYMP;

public final class ECommonPushAppId
{
  public static final int _ECommonPushAppId_Asst = 2;
  public static final int _ECommonPushAppId_Game = 3;
  public static final int _ECommonPushAppId_Lico = 4;
  public static final int _ECommonPushAppId_Live = 1;
  // must be created before the instances below, which register themselves in it
  public static ECommonPushAppId[] __values = new ECommonPushAppId[4];
  /**
   * Codes here run 1 to 4 at indexes 0 to 3, so index equals code minus 1, and convert(0) returns
   * null.
   */
  public static final ECommonPushAppId ECommonPushAppId_Live = new ECommonPushAppId(0, 1, "ECommonPushAppId_Live");
  public static final ECommonPushAppId ECommonPushAppId_Asst = new ECommonPushAppId(1, 2, "ECommonPushAppId_Asst");
  public static final ECommonPushAppId ECommonPushAppId_Game = new ECommonPushAppId(2, 3, "ECommonPushAppId_Game");
  public static final ECommonPushAppId ECommonPushAppId_Lico = new ECommonPushAppId(3, 4, "ECommonPushAppId_Lico");
  public String __T;
  public int __value;

  public ECommonPushAppId(int index, int value, String name)
  {
    this.__T = new String();
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }

  public static ECommonPushAppId convert(int value)
  {
    for (int i = 0; ; i++)
    {
      if (i >= __values.length)
        return null;
      if (__values[i].value() == value)
        return __values[i];
    }
  }

  public static ECommonPushAppId convert(String name)
  {
    for (int i = 0; ; i++)
    {
      if (i >= __values.length)
        return null;
      // toString returns the constructor's name argument, so this compares against strings such as
      // ECommonPushAppId_Game, exactly and case-sensitively.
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
