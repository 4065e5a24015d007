/*
 * Maps the server's negative error codes to named singleton objects and back, as an enum built
 * from plain static fields. Each constant comes as a pair: an int for switch statements and
 * comparisons, and an ErrorCodeEnum object that records its code and name. Each object registers
 * itself in the shared __values table at its own slot. convert looks a constant up by code or by
 * name with a linear scan over that table.
 */
package com.dallevex.red.data.model;

//错误码
public final class ErrorCodeEnum {

    /**
     * Holds one slot per constant; the 29 constants use slots 0 to 28 once each, so every entry is
     * filled after class initialisation. This declaration must stay above the constants, because
     * static fields initialise in source order and each constructor writes into the array.
     */
    public static ErrorCodeEnum[] __values = new ErrorCodeEnum[29];
    /**
     * The codes are negative and grouped by thousands: -1000 and -1001 for parameters; -2002 to
     * -2202 for user, follow, post and content-length checks; -3000 to -3101 for system and
     * comment failures; and -4000 for tokens.
     */
    public static final int _BindingThirdError = -2009;
    //绑定第三方错误
    public static final ErrorCodeEnum BindingThirdError = new ErrorCodeEnum(14, -2009, "BindingThirdError");
    public static final int _CantFollowSelf = -2017;
    //不能关注自己
    public static final ErrorCodeEnum CantFollowSelf = new ErrorCodeEnum(22, -2017, "CantFollowSelf");
    public static final int _CommentIdEmpty = -3101;
    //评论或回复id为空
    public static final ErrorCodeEnum CommentIdEmpty = new ErrorCodeEnum(27, -3101, "CommentIdEmpty");
    public static final int _CommentSendCheck = -3100;
    //评论发送失败，后台审核不通过
    public static final ErrorCodeEnum CommentSendCheck = new ErrorCodeEnum(26, -3100, "CommentSendCheck");
    public static final int _CommentTooLong = -2019;
    //评论内容太长
    public static final ErrorCodeEnum CommentTooLong = new ErrorCodeEnum(24, -2019, "CommentTooLong");
    public static final int _FeedbackContentTooLong = -2018;
    //反馈内容太长
    public static final ErrorCodeEnum FeedbackContentTooLong = new ErrorCodeEnum(23, -2018, "FeedbackContentTooLong");
    public static final int _FollowError = -2010;
    //关注错误
    public static final ErrorCodeEnum FollowError = new ErrorCodeEnum(15, -2010, "FollowError");
    public static final int _FolloweeCountError = -2011;
    //关注数达到上限
    public static final ErrorCodeEnum FolloweeCountError = new ErrorCodeEnum(16, -2011, "FolloweeCountError");
    public static final int _ParamError = -1000;
    //参数错误
    public static final ErrorCodeEnum ParamError = new ErrorCodeEnum(0, -1000, "ParamError");
    public static final int _ParamNull = -1001;
    //参数为空
    public static final ErrorCodeEnum ParamNull = new ErrorCodeEnum(1, -1001, "ParamNull");
    public static final int _PostNotExistOrStatusNotValid = -2100;
    //发布不存在或发布状态不正常
    public static final ErrorCodeEnum PostNotExistOrStatusNotValid = new ErrorCodeEnum(2, -2100, "PostNotExistOrStatusNotValid");
    public static final int _PostNotOwnedByUser = -2101;
    //发布不属于该用户
    public static final ErrorCodeEnum PostNotOwnedByUser = new ErrorCodeEnum(3, -2101, "PostNotOwnedByUser");
    public static final int _PostRecommendExist = -2200;
    //推荐已存在
    public static final ErrorCodeEnum PostRecommendExist = new ErrorCodeEnum(4, -2200, "PostRecommendExist");
    public static final int _PostRecommendNoPass = -2201;
    //推荐不通过
    public static final ErrorCodeEnum PostRecommendNoPass = new ErrorCodeEnum(5, -2201, "PostRecommendNoPass");
    public static final int _SystemError = -3000;
    //系统错误
    public static final ErrorCodeEnum SystemError = new ErrorCodeEnum(25, -3000, "SystemError");
    public static final int _TokenError = -4000;
    //TOKEN错误
    public static final ErrorCodeEnum TokenError = new ErrorCodeEnum(28, -4000, "TokenError");
    public static final int _Unauthorized = -2202;
    //无权
    public static final ErrorCodeEnum Unauthorized = new ErrorCodeEnum(6, -2202, "Unauthorized");
    public static final int _UserAvatarNull = -2015;
    //用户头像为空
    public static final ErrorCodeEnum UserAvatarNull = new ErrorCodeEnum(20, -2015, "UserAvatarNull");
    public static final int _UserBindingPhone = -2003;
    //用户绑定手机错误
    public static final ErrorCodeEnum UserBindingPhone = new ErrorCodeEnum(8, -2003, "UserBindingPhone");
    public static final int _UserExistThirdAccount = -2004;
    //用户存在第三方账号
    public static final ErrorCodeEnum UserExistThirdAccount = new ErrorCodeEnum(9, -2004, "UserExistThirdAccount");
    public static final int _UserNickNameError = -2007;
    //昵称异常
    public static final ErrorCodeEnum UserNickNameError = new ErrorCodeEnum(12, -2007, "UserNickNameError");
    public static final int _UserNickNameFormatError = -2005;
    //用户昵称格式错误
    public static final ErrorCodeEnum UserNickNameFormatError = new ErrorCodeEnum(10, -2005, "UserNickNameFormatError");
    public static final int _UserNickNameLengthFormatError = -2014;
    //用户昵称长度错误
    public static final ErrorCodeEnum UserNickNameLengthFormatError = new ErrorCodeEnum(19, -2014, "UserNickNameLengthFormatError");
    public static final int _UserNickNameNullError = -2016;
    //用户昵称不存在
    public static final ErrorCodeEnum UserNickNameNullError = new ErrorCodeEnum(21, -2016, "UserNickNameNullError");
    public static final int _UserNotExist = -2002;
    //用户不存在
    public static final ErrorCodeEnum UserNotExist = new ErrorCodeEnum(7, -2002, "UserNotExist");
    public static final int _UserNotExistError = -2013;
    //用户不存在错误
    public static final ErrorCodeEnum UserNotExistError = new ErrorCodeEnum(18, -2013, "UserNotExistError");
    public static final int _UserPhoneFormatError = -2006;
    //用户手机号格式错误
    public static final ErrorCodeEnum UserPhoneFormatError = new ErrorCodeEnum(11, -2006, "UserPhoneFormatError");
    public static final int _UserSignatureFormatError = -2008;
    //签名异常
    public static final ErrorCodeEnum UserSignatureFormatError = new ErrorCodeEnum(13, -2008, "UserSignatureFormatError");
    public static final int _UserThirdAccountBindingError = -2012;
    //用户第三方账号绑定错误
    public static final ErrorCodeEnum UserThirdAccountBindingError = new ErrorCodeEnum(17, -2012, "UserThirdAccountBindingError");
    /**
     * Name returned by toString and matched by convert(String); the constructor always replaces
     * the initial empty string.
     */
    public String __T = new String();
    public int __value;

    /**
     * Public, so any further instance also writes itself into __values; reusing an index replaces
     * the earlier constant there, and an index of 29 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public ErrorCodeEnum(int index, int _value, String _s) {
        this.__T = _s;
        this.__value = _value;
        __values[index] = this;
    }

    /**
     * Scans slots 0 to 28 and returns the first constant whose code equals _value, or null if none
     * does; for example, convert(-2017) reaches slot 22 and returns CantFollowSelf.
     */
    public static ErrorCodeEnum convert(int _value) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == _value) {
                return __values[i];
            }
        }

        return null;
    }

    /**
     * Matches the exact, case-sensitive name, so convert("TokenError") returns the constant in
     * slot 28, while "tokenerror" or null gives null.
     */
    public static ErrorCodeEnum convert(String _value) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].toString().equals(_value)) {
                return __values[i];
            }
        }

        return null;
    }

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }
}
