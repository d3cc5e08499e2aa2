/*
 * Turns dot-separated Hasc codes such as "A", "A.B" or "A.B.C" into display text. It does this by
 * looking up code prefixes as Region rows through DBRegionHelper, or, in getNameStr, as
 * AdministrationModel rows through DBAddressHelper. The segment count after splitting on "."
 * decides whether the first segment, the first two or the whole code is queried. getNameStr picks
 * Chinese or English names through LanguageUtil.isChina on Global.CONTEXT, so that context must be
 * set first. Lookups that find nothing are skipped, so results can be "" or null.
 */
package com.brivanex.util;

import com.brivanex.db.DBHelper.DBAddressHelper;
import com.brivanex.db.DBHelper.DBRegionHelper;
import com.brivanex.db.publicDB.model.AdministrationModel;
import com.brivanex.db.publicDB.model.Region;

public class HascUtil {
	private static String tag = HascUtil.class.getSimpleName();

	/**
	 * 根据Hasc获取省份和城市的本地化名称
	 */
	public static String hascToStrProvinceCity(String hasc) {
		Loger.i(tag, "str:" + hasc);
		//创建返回的字符串收集
		String returnStr = "";
		// split drops trailing empty strings, so "A.B." counts as two segments; a null hasc throws
		// here.
		String[] arrAddress = hasc.split("\\.");// 逐点分割
		// Three segments, "A.B.C": the result is name("A.B") + " " then "·" + name("A.B.C") + " ",
		// e.g. "P ·C " when both are found; either part is left out if its Region or local name is
		// missing.
		if (arrAddress.length == 3) {

			// 获取指向该区域级别1的Hasc
			String proHasc = hasc.substring(0, hasc.lastIndexOf("."));
			// 查询省/市Hasc，以获得Region对象（提供的属性包括：3LetterISOCode，CNName，Hasc，ENName，level），并提取其本地化名称
			if (!StringUtils.isStringNull(proHasc)) {
				Region r = DBRegionHelper.getInstance().queryRerionByHasc(
						proHasc);
				if (r != null && !StringUtils.isStringNull(r.getLocalName())) {
					returnStr = r.getLocalName() + " ";
					Loger.i(tag, "r:" + r.getLocalName());
				} else {
					Loger.i(tag, "r == null");
				}
			}
			// 查询地图Hasc来获取Region对象
			if (!StringUtils.isStringNull(hasc)) {
				// 查询地区Hasc，以获得Region对象（属性将提供：3LetterISOCode，CNName，Hasc，ENName，level），然后提取其本地化名称
				Region r = DBRegionHelper.getInstance()
						.queryRerionByHasc(hasc);
				if (r != null && !StringUtils.isStringNull(r.getLocalName())) {
					// Appends instead of assigning, so the province name from the first lookup
					// stays in front.
					returnStr += "·" + r.getLocalName() + " ";
					Loger.i(tag, "r:" + r.getLocalName());
				} else {
					Loger.i(tag, "r == null");
				}
			}
			Loger.i(tag, "city:" + hasc);
			Loger.i(tag, "province:" + proHasc);
		} else if (arrAddress.length == 2) {
			// 获取指向该区域级别1的Hasc
			String proHasc = hasc.substring(0, hasc.lastIndexOf("."));
			// 查询省/市Hasc，获取Region对象（提供的属性包括：3LetterISOCode，CNName，Hasc，ENName，level），并提取其本地化名称
			if (!StringUtils.isStringNull(proHasc)) {
				// In this two-segment branch proHasc is the text before the only dot, so "A.B"
				// yields name("A") + " " and the second segment is never looked up.
				Loger.i(tag, "province:" + proHasc);
				Region r = DBRegionHelper.getInstance().queryRerionByHasc(
						proHasc);
				if (r != null && !StringUtils.isStringNull(r.getLocalName())) {
					returnStr = r.getLocalName() + " ";
					Loger.i(tag, "r:" + r.getLocalName());
				} else {
					Loger.i(tag, "r == null");
				}
			}
		} else {
			// 查询地图Hasc以获取Region对象
			if (!StringUtils.isStringNull(hasc)) {
				// 查询地区Hasc以获得Region对象（属性将提供：3LetterISOCode，CNName，Hasc，ENName，level） - >找到，然后提取其本地化名称
				Region r = DBRegionHelper.getInstance()
						.queryRerionByHasc(hasc);
				// Reached for one segment or four and more: the whole code is looked up and its
				// name gets the "·" prefix with nothing before it, e.g. "·N ".
				if (r != null && !StringUtils.isStringNull(r.getLocalName())) {
					returnStr = "·" + r.getLocalName() + " ";
				}
			}
		}
		return returnStr;

	}

	/**
	 * 根据国家码和地区码获取当前语言下的名称
	 */
	public static String getNameStr(String countryCode, String hasc) {
		// Only the start of countryCode is tested: anything starting with "CN" reads the Region
		// table, every other value reads DBAddressHelper.
		if (countryCode.startsWith("CN")) {
			Region r = DBRegionHelper.getInstance().queryRerionByHasc(hasc);
			if (r != null) {
				// Both zh_Hans and zh_Hant get the Chinese name; every other app language,
				// Japanese included, gets the English one.
				if (LanguageUtil.isChina(Global.CONTEXT)) {
					return r.getLocalName();
				} else {
					return r.getEnName();
				}
			}
		} else {
			AdministrationModel model = DBAddressHelper.getInstance().getHascToModel(hasc);
			if (model != null) {
				if (LanguageUtil.isChina(Global.CONTEXT)) {
					return model.getCnName();
				} else {
					return model.getEnName();
				}
			}
		}
		// Reached when the lookup found no row, so callers such as hascToCity receive null.
		return null;
	}


	/**
	 * Instance method, unlike the rest of the class. For two or three segments the value returned
	 * is the raw first segment, e.g. "A.B.C" gives "A", since returnStr is reassigned to the text
	 * before the first dot after the name lookups; the lookups that follow only feed log calls.
	 * Other segment counts return "".
	 */
	public String hascToState(String hasc) {
		Loger.i(tag, "str:" + hasc);
		// 创建返回的字符串collector
		String returnStr = "";
		String[] arrAddress = hasc.split("\\.");// 逐点分割
		if (arrAddress.length == 3) {
			// 获取该区域1级的Hasc
			String proHasc = hasc.substring(0, hasc.lastIndexOf("."));
			// 查询省/市Hasc，以获得Region对象（提供的属性包括：3LetterISOCode，CNName，Hasc，ENName，level），并提取其本地化名称
			if (!StringUtils.isStringNull(proHasc)) {
				Region r = DBRegionHelper.getInstance().queryRerionByHasc(
						proHasc);
				if (r != null && !StringUtils.isStringNull(r.getLocalName())) {
					returnStr = r.getLocalName() + " ";
					Loger.i(tag, "r:" + r.getLocalName());
				} else {
					Loger.i(tag, "r == null");
				}
			}
			// 查询地图Hasc以获取Region对象
			if (!StringUtils.isStringNull(hasc)) {
				// 查询地区Hasc，以获得Region对象（属性将提供：3LetterISOCode，CNName，Hasc，ENName，level），然后提取其本地化名称
				Region r = DBRegionHelper.getInstance()
						.queryRerionByHasc(hasc);
				if (r != null && !StringUtils.isStringNull(r.getLocalName())) {
					returnStr += r.getLocalName() + " ";
					Loger.i(tag, "r:" + r.getLocalName());
				} else {
					Loger.i(tag, "r == null");
				}
			}
			// 返回值为国家Hasc
			returnStr = hasc.substring(0, hasc.indexOf("."));
			// 查询国家Hasc，以获得Region对象（属性将提供：3LetterISOCode，CNName，Hasc，ENName，level），然后提取其本地化名称
			if (!StringUtils.isStringNull(returnStr)) {
				Region r = DBRegionHelper.getInstance().queryRerionByHasc(
						returnStr);
				if (r != null && !StringUtils.isStringNull(r.getLocalName())) {
					r.getLocalName();
					Loger.i(tag, "r:" + r.getLocalName());
				} else {
					Loger.i(tag, "r == null");
				}
			}
			Loger.i(tag, "city:" + hasc);
			Loger.i(tag, "province:" + proHasc);
		} else if (arrAddress.length == 2) {
			// 获取指向该区域级别1的Hasc
			String proHasc = hasc.substring(0, hasc.lastIndexOf("."));
			// 查询省/市Hasc，获取Region对象（提供的属性包括：3LetterISOCode，CNName，Hasc，ENName，level），并提取其本地化名称
			if (!StringUtils.isStringNull(proHasc)) {
				Region r = DBRegionHelper.getInstance().queryRerionByHasc(
						proHasc);
				if (r != null) {
					returnStr += r.getLocalName() + " ";
					Loger.i(tag, "r:" + r.getLocalName());
				}
			}
			// 返回值为国家Hasc
			returnStr = hasc.substring(0, hasc.indexOf("."));
			// 查询国家Hasc，以获得Region对象（属性将提供：3LetterISOCode，CNName，Hasc，ENName，level），然后提取其本地化名称
			if (!StringUtils.isStringNull(returnStr)) {
				Region r = DBRegionHelper.getInstance().queryRerionByHasc(
						returnStr);
				if (r != null) {
					Loger.i(tag, "r:" + r.getLocalName());
				}
			}
		} else {
			// 查询地图Hasc以获取Region对象
			if (!StringUtils.isStringNull(hasc)) {
				// 查询地区Hasc以获得Region对象（属性将提供：3LetterISOCode，CNName，Hasc，ENName，level） - >找到，然后提取其本地化名称
				Region r = DBRegionHelper.getInstance()
						.queryRerionByHasc(hasc);
				if (r != null && !StringUtils.isStringNull(r.getLocalName())) {
					r.getLocalName();
				}
			}
		}
		return returnStr;
	}

	/**
	 * 获取国家的本地化名称
	 */
	public static String hascToStateCountr(String hasc) {
		// Returns the country name only: for two or three segments the first segment is looked up,
		// e.g. "A.B.C" gives name("A") + " "; other counts look up the whole code. "" when no
		// non-empty local name is found.
		Loger.i(tag, "str:" + hasc);
		// 创建返回的字符串collector
		String returnStr = "";
		String[] arrAddress = hasc.split("\\.");// 逐点分割
		if (arrAddress.length == 3) {
			// 获取国家Hasc
			String proHasc = hasc.substring(0, hasc.indexOf("."));
			// 查询国家Hasc，以获得Region对象（提供的属性包括：3LetterISOCode，CNName，Hasc，ENName，level），并提取其本地化名称
			if (!StringUtils.isStringNull(proHasc)) {
				Region r = DBRegionHelper.getInstance().queryRerionByHasc(
						proHasc);
				if (r != null && !StringUtils.isStringNull(r.getLocalName())) {
					returnStr = r.getLocalName() + " ";
					Loger.i(tag, "r:" + r.getLocalName());
				} else {
					Loger.i(tag, "r == null");
				}
			}
		} else if (arrAddress.length == 2) {
			// 获取国家Hasc
			String proHasc = hasc.substring(0, hasc.indexOf("."));
			// 查询国家Hasc，获取Region对象（提供的属性包括：3LetterISOCode，CNName，Hasc，ENName，level），并提取其本地化名称
			if (!StringUtils.isStringNull(proHasc)) {
				Region r = DBRegionHelper.getInstance().queryRerionByHasc(
						proHasc);
				if (r != null && !StringUtils.isStringNull(r.getLocalName())) {
					returnStr = r.getLocalName() + " ";
					Loger.i(tag, "r:" + r.getLocalName());
				} else {
					Loger.i(tag, "r == null");
				}
			}
		} else {
			// 查询地图Hasc以获取Region对象
			if (!StringUtils.isStringNull(hasc)) {
				// 查询地区Hasc以获得Region对象（属性将提供：3LetterISOCode，CNName，Hasc，ENName，level） - >找到，然后提取其本地化名称
				Region r = DBRegionHelper.getInstance()
						.queryRerionByHasc(hasc);
				if (r != null && !StringUtils.isStringNull(r.getLocalName())) {
					returnStr = r.getLocalName() + " ";
				}
			}
		}
		return returnStr;
	}

	/**
	 * hasc is passed as both arguments of getNameStr, so codes starting with "CN" resolve through
	 * the Region table and all others through DBAddressHelper; the result may be null.
	 */
	public static String hascToCity(String hasc) {
		Loger.i(tag, "str:" + hasc);
		String openFireStr = getNameStr(hasc, hasc);
		return openFireStr;
	}

	/**
	 * Every branch returns the text before the first dot, e.g. "A.B.C" and "A.B" both give "A".
	 * hasc needs at least one dot: with none, indexOf is -1 and substring(0, -1) throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String hascToOrientState(String hasc) {
		Loger.i(tag, "str:" + hasc);
		String str = "";
		String[] arrAddress = hasc.split("\\.");// 逐点分割
		if (arrAddress.length == 3) {
			str = hasc.substring(0, hasc.indexOf("."));
			Loger.i(tag, "state:" + str);
		} else if (arrAddress.length == 2) {
			str = hasc.substring(0, hasc.indexOf("."));
			Loger.i(tag, "state:" + str);
		} else {
			str = hasc.substring(0, hasc.indexOf("."));
			Loger.i(tag, "state:" + str);
		}
		return str;
	}

	/**
	 * 获取Hasc国家和省
	 */

	public static String getProvinceHasc(String hasc) {
		// Only a three-segment code is shortened, "A.B.C" to "A.B"; "A.B", "A" and longer codes
		// come back unchanged.
		String[] arr = hasc.split("\\.");

		if (arr.length == 3) {
			// 排除国家和省以外的级别
			return arr[0] + "." + arr[1];
		} else {
			return hasc;
		}
	}
}
