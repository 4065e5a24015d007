/*
 * Enumerates the SMS business types as a typesafe-enum class, pairing each int code with a name
 * and mapping either one back to its singleton instance. Each constructor call stores its instance
 * in the __values slot given by its index, which is how convert can scan the array.
 */
package tv.master.udb.wup;

public final class  RegServSmsSendBizType {
	public static final int _REGISTER = 0;
	public static final int _CHANGE_PASSWORD = 1;
	public static final int _FIND_PASSWORD = 2;
	public static final int _BIND_LOGIN_MOBILE = 3;
	public static final int _UNBIND_LOGIN_MOBILE = 4;
	public static final int _CHANGE_BIND_LOGIN_MOBILE = 5;
	public static final int _RMBAN_BIND_LOGIN_MOBILE = 6;
	public static final int _BIND_UNLOGIN_MOBILE = 7;

	// Must be initialized before the instances below, whose constructors register themselves here.
	private static RegServSmsSendBizType[] __values = new RegServSmsSendBizType[8];

	public static final RegServSmsSendBizType REGISTER = new RegServSmsSendBizType(0,
			0, "REGISTER");
	public static final RegServSmsSendBizType CHANGE_PASSWORD = new RegServSmsSendBizType(
			1, 1, "CHANGE_PASSWORD");
	public static final RegServSmsSendBizType FIND_PASSWORD = new RegServSmsSendBizType(
			2, 2, "FIND_PASSWORD");
	public static final RegServSmsSendBizType BIND_LOGIN_MOBILE = new RegServSmsSendBizType(
			3, 3, "BIND_LOGIN_MOBILE");
	public static final RegServSmsSendBizType UNBIND_LOGIN_MOBILE = new RegServSmsSendBizType(
			4, 4, "UNBIND_LOGIN_MOBILE");
	public static final RegServSmsSendBizType CHANGE_BIND_LOGIN_MOBILE = new RegServSmsSendBizType(
			5, 5, "CHANGE_BIND_LOGIN_MOBILE");
	public static final RegServSmsSendBizType RMBAN_BIND_LOGIN_MOBILE = new RegServSmsSendBizType(
			6, 6, "RMBAN_BIND_LOGIN_MOBILE");
	public static final RegServSmsSendBizType BIND_UNLOGIN_MOBILE = new RegServSmsSendBizType(
			7, 7, "BIND_UNLOGIN_MOBILE");

	/**
	 * Scans all eight entries in order, so convert(3) returns BIND_LOGIN_MOBILE. An unmatched code
	 * trips the assertion when assertions are enabled and otherwise returns null.
	 */
	public static RegServSmsSendBizType convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * Matches the exact, case-sensitive name from toString. convert("REGISTER") finds REGISTER,
	 * while "register" or null falls through to the assertion and the null result.
	 */
	public static RegServSmsSendBizType convert(String value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(value)) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	private int __value;

	public int value() {
		return __value;
	}

	public String toString() {
		return __T;
	}

	/**
	 * Index and value coincide for all eight constants. An index of 8 or more would not fit the
	 * array and would throw during class initialization.
	 */
	private RegServSmsSendBizType(int index, int value, String name) {
		this.__T = name;
		this.__value = value;
		__values[index] = this;
	}

	/**
	 * This initializer runs before the constructor body, which then replaces the empty string with
	 * the constant's name.
	 */
	private String __T = new String();
}
