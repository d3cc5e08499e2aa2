/*
 * Serializable record of a download keyed by hasc, holding a long time value, an int isFree flag
 * and a countries string, with no logic beyond accessors and toString.
 */
package com.brivanex.db.publicDB.model;

import java.io.Serializable;

/**
 * 下载记录实体类
 */

public class DownloadRecord implements Serializable
{
	/**
	 * Fixed version id; changing it makes previously serialized records unreadable by this class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Fields have package access, so code in this package can read them without the getters.
	 */
	String hasc;
	long downloadTime;
	/**
	 * Stored as an int rather than a boolean; this class puts no limit on its values.
	 */
	int isFree;
	String countries;

	public DownloadRecord(String hasc, long downloadTime, int isFree,String countries)
	{
		this.hasc = hasc;
		this.downloadTime = downloadTime;
		this.isFree = isFree;
		this.countries=countries;
	}

	public DownloadRecord() {
    }

	public String getCountries() {
		return countries;
	}

	public void setCountries(String countries) {
		this.countries = countries;
	}

	public int getIsFree() {
		return isFree;
	}

	public void setIsFree(int isFree) {
		this.isFree = isFree;
	}

	public String getHasc() {
		return hasc;
	}

	public void setHasc(String hasc) {
		this.hasc = hasc;
	}

	public long getDownloadTime() {
		return downloadTime;
	}

	public void setDownloadTime(long downloadTime) {
		this.downloadTime = downloadTime;
	}

	@Override
	public String toString() {
		return "DownloadRecord{" +
				"hasc='" + hasc + '\'' +
				", downloadTime=" + downloadTime +
				", isFree=" + isFree +
				", countries='" + countries + '\'' +
				'}';
	}
}
