/*
 * String keys kept in one place, so the code that stores a value and the code that reads it use
 * the same spelling. Most values repeat the constant's own name. ONLY_ZOOM has a camel-case value,
 * and OBJECT has an unrelated word as its value. Every value is distinct, and a new key must keep
 * it that way, or two keys would share the same stored data.
 */
package com.brivanex.util.constant;

/**
 * 该类用于保存整个APP内共用的key值
 * 
 */
public interface StringKey {

	/**
	 * The value is in camel case, unlike the upper-case values of most keys below, and key
	 * matching is case-sensitive.
	 */
	public static final String ONLY_ZOOM = "onlyZoom";

	/**
	 * The value matches the name letter for letter, so renaming the constant means changing the
	 * stored key text on both the writing side and the reading side.
	 */
	public static final String CTACHES_PAGE_TYPE = "CTACHES_PAGE_TYPE";

	public static final String FISH_POINT_BEAN = "FISH_POINT_BEAN";

	public static final String IS_NEED_WATERMARK = "IS_NEED_WATERMARK";

	public static final String FISH_POINT_BEAN_USERNO = "FISH_POINT_BEAN_USERNO";

	public static final String FISH_POINT_BEAN_ID = "FISH_POINT_BEAN_ID";

	public static final String FISH_POINT_BEAN_GEOHASH = "FISH_POINT_BEAN_GEOHASH";

	public static final String MAP_SERVICE = "MAP_SERVICE";

	public static final String ACTION = "ACTION";

	/**
	 * These four values are mixed case and must be used exactly as written.
	 */
	public static final String Nickname = "Nickname";
	public static final String Description = "Description";
	public static final String Website = "Website";
	public static final String Avatar = "Avatar";

	public static final String GEOHASH = "GEOHASH";
	public static final String POINT_NAME = "POINT_NAME";
	public static final String TYPE = "TYPE";
	public static final String INDEX = "INDEX";
	public static final String BAITS = "BAITS";
	public static final String URLS = "URLS";
	public static final String ZAN_COUNT = "ZAN_COUNT";
	public static final String DESCRIBEA = "DESCRIBEA";
	public static final String FISH_LATIN = "FISH_LATIN";
	public static final String SORT_TYPE = "SORT_TYPE";
	// 鱼像 比例
	public static final String IsRuler = "IsRuler";

	/**
	 * A boolean-style key; the name and value are identical, like most keys here.
	 */
	public static final String ALL_GESTURES_ENABLE = "ALL_GESTURES_ENABLE";

	// 作者信息 是否是我自己
	public static final String IS_MYSELF = "IS_MYSELF";

	public static final String IS_FRAGMENT_IN_NAVI = "IS_FRAGMENT_IN_NAVI";

	// 地图地标经纬度
	public static final String POSITION = "POSITION";
	// 地图地标地址
	public static final String ADDRESS = "ADDRESS";
	// 添加
	public static final String ADD = "ADD";
	// 删除
	public static final String DELETE = "DELETE";

	/**
	 * This key is separate from USER_OR_SHOP_NO below, so the two values can be held side by side.
	 */
	public static final String SHOP_NO = "SHOP_NO";
	// 标签
	public static final String tags = "tags";

	// storiesid
	public static final String STORIES_ID_LIST = "STORIES_ID_LIST";
	/**
	 * The value is lowercase and differs from STORIES_ID_LIST, so the single id and the list never
	 * overwrite each other.
	 */
	public static final String storiesid = "storiesid";
	// 国籍码
	public static final String COUNTRY_CODE = "COUNTRY_CODE";

	// 手机号
	public static final String MOBILE = "MOBILE";

	// 推广预算
	public static final String GENERALIZE_BUDGET = "GENERALIZE_BUDGET";
	// 推广预算币种
	public static final String GENERALIZE_BUDGET_CURRENCY = "GENERALIZE_BUDGET_CURRENCY";
	// 按钮显示字段
	public static final String GENERALIZE_BUTTON_TEXT = "GENERALIZE_BUTTON_TEXT";
	// 被推广者id
	public static final String GENERALIZE_RECEIVER_ID = "GENERALIZE_RECEIVER_ID";
	// 被推广者名称
	public static final String GENERALIZE_RECEIVER_NAME = "GENERALIZE_RECEIVER_NAME";
	// 最大覆盖人数
	public static final String GENERALIZE_MAX_PERSON_COUNT = "GENERALIZE_MAX_PERSON_COUNT";
	// 最小覆盖人数
	public static final String GENERALIZE_MIN_PERSON_COUNT = "GENERALIZE_MIN_PERSON_COUNT";

	// 邮箱
	public static final String EMAIL = "EMAIL";

	// 用户no
	public static final String USER_NO = "USER_NO";
	
	/**
	 * The value is the same as the name, like most keys here.
	 */
	public static final String HASC_ARR = "HASC_ARR";

	// 性别
	public static final String GENDER = "GENDER";

	/**
	 * A flag key; the name and value are identical.
	 */
	public static final String IS_REGISTER = "IS_REGISTER";

	// 是否来自个人主页
	public static final String IS_FROM_PERSONAL_PAGE = "IS_FROM_PERSONAL_PAGE";

	// 用户or商家no
	public static final String USER_OR_SHOP_NO = "USER_OR_SHOP_NO";

	// 用户or商家id
	public static final String IS_FOR_USER_OR_SHOP_ID = "IS_FOR_USER_OR_SHOP_ID";
	// 高亮显示的review
	public static final String HIGH_LIGHT_REVIEW_ID = "HIGH_LIGHT_REVIEW_ID";

	// 返回数据
	public static final String DATA = "DATA";

	/**
	 * The value differs from the constant's name, so a text search for this key must use
	 * MyInformation, not OBJECT.
	 */
	public static final String OBJECT = "MyInformation";

	// 地图图层类型
	public static final String MAP_LAYER_TYPE = "MAP_LAYER_TYPE";
	// 地图类型
	public static final String MAP_TYPE = "MAP_TYPE";

	// 捕鱼记录 全部列表和单条视图Key
	public static final String STATISTICS_BEAN = "STATISTICS_BEAN";
	/**
	 * This shares the grouping of the comment above with STATISTICS_BEAN and STORIES_BEAN.
	 */
	public static final String VIEW_COUNT = "VIEW_COUNT";
	public static final String STORIES_BEAN = "STORIES_BEAN";

	// 店铺粉丝统计
	public static final String SHOP_FANS_STATISTICS_BEAN = "SHOP_FANS_STATISTICS_BEAN";

}
