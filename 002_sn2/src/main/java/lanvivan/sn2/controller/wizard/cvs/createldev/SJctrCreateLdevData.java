/*
 * Holds the parameters for creating an LDEV in one string-keyed map, with typed getters and
 * setters that each go through getData and setData under a private key constant. A getter returns
 * a default when its key was never set: SJctrDataObject.DEFAULT_INT for int fields, "" for strings
 * and -1 for capacity. The combo box models in this package fill an instance when they receive the
 * ADD notification, by casting the event's notify object to this type.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import java.io.Serializable;
import java.util.HashMap;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * LDEV作成に必要なパラメータ一覧
 *
 */
public class SJctrCreateLdevData implements Serializable {
	private static final String NODE = "NODE";
	private static final String CU = "CU";
	private static final String LDEV = "LDEV";
	private static final String NAME = "NAME";
	private static final String FB4 = "FB4";
	private static final String PG = "PG";
	private static final String RAID_LEVEL = "RAID_LEVEL";
	private static final String EMULATION_TYPE = "EMULATION_TYPE";
	private static final String CAPACITY = "CAPACITY";
	private static final String FORMAT_TYPE = "FORMAT_TYPE";
	private static final String SSID = "SSID";
	private static final String SYSTEM_DISK = "SYSTEM_DISK";

	/**
	 * Every value lives in this map; primitives are boxed on set, and each getter's cast back
	 * relies on its key only ever being written through the matching typed setter.
	 */
	private HashMap<String, Object> data = new HashMap<String, Object>();

	@SuppressWarnings("unchecked")
	protected <T extends Object> T getData(String key, T defaultValue) {
		// The cast is unchecked because of erasure, so a value of the wrong type would only fail
		// with ClassCastException where a getter assigns it to Integer, Long or String.
		T retValue = (T)data.get(key);
		// A stored null, as from setName(null), is treated the same as a missing key, so the
		// default is returned.
		if (retValue == null) {
			retValue = defaultValue;
		}

		return retValue;
	}

	protected void setData(String key, Object value) {
		data.put(key, value);
	}

	public int getNode() {
		Integer ret = getData(NODE, SJctrDataObject.DEFAULT_INT);
		return ret;
	}
	public void setNode(int value) {
		setData(NODE, value);
	}

	public int getCu() {
		Integer ret = getData(CU, SJctrDataObject.DEFAULT_INT);
		return ret;
	}
	public void setCu(int value) {
		setData(CU, value);
	}

	public int getLdev() {
		Integer ret = getData(LDEV, SJctrDataObject.DEFAULT_INT);
		return ret;
	}
	public void setLdev(int value) {
		setData(LDEV, value);
	}

	public String getName() {
		String ret = getData(NAME, "");
		return ret;
	}
	public void setName(String value) {
		setData(NAME, value);
	}

	public int getFb4() {
		Integer ret = getData(FB4, SJctrDataObject.DEFAULT_INT);
		return ret;
	}
	public void setFb4(int value) {
		setData(FB4, value);
	}

	public int getPg() {
		Integer ret = getData(PG, SJctrDataObject.DEFAULT_INT);
		return ret;
	}
	public void setPg(int value) {
		setData(PG, value);
	}

	public String getRaidLevel() {
		String ret = getData(RAID_LEVEL, "");
		return ret;
	}
	public void setRaidLevel(String value) {
		setData(RAID_LEVEL, value);
	}

	public String getEmulationType() {
		String ret = getData(EMULATION_TYPE, "");
		return ret;
	}
	public void setEmulationType(String value) {
		setData(EMULATION_TYPE, value);
	}

	public long getCapacity() {
		// The default must be the long literal -1L so that it boxes to Long, the same type that
		// setCapacity stores; an int literal here would not fit T as Long.
		Long ret = getData(CAPACITY, -1L);
		return ret;
	}
	public void setCapacity(long value) {
		setData(CAPACITY, value);
	}

	public String getFormatType() {
		String ret = getData(FORMAT_TYPE, "");
		return ret;
	}
	public void setFormatType(String value) {
		setData(FORMAT_TYPE, value);
	}

	public int getSsid() {
		Integer ret = getData(SSID, SJctrDataObject.DEFAULT_INT);
		return ret;
	}
	public void setSsid(int value) {
		setData(SSID, value);
	}

	public String getSystemDisk() {
		String ret = getData(SYSTEM_DISK, "");
		return ret;
	}
	public void setSystemDisk(String value) {
		setData(SYSTEM_DISK, value);
	}
}
