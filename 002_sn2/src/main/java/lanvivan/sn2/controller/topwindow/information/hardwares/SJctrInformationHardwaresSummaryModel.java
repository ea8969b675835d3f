/*
 * Fetches the subsystem information record and copies its name, contact, location, product, serial
 * number and version strings into the managed data object under the KEY_ constants, turning nulls
 * into empty strings. makeModelDirect queues the request, and makeDataObject reads the first
 * result. The three getters return what makeDataObject last stored.
 */
package lanvivan.sn2.controller.topwindow.information.hardwares;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * 情報タブの構成情報(ストレージシステム名、連絡先、設置場所、製品名、製番、各バージョン)表示モデルです。
 */
public class SJctrInformationHardwaresSummaryModel extends SJctrSimpleDataModel {

	/** 表示項目のキー */
	public static final String KEY_NAME = "COM_NAME";
	public static final String KEY_CONTACT = "COM_CONTACT";
	public static final String KEY_LOCATION = "COM_LOCATION";
	public static final String KEY_PRODUCT = "COM_PRODUCT";
	public static final String KEY_SERIAL = "COM_SERIAL";
	public static final String KEY_MAIN_VERSION = "COM_MAIN_VERSION";
	public static final String KEY_MIB_VERSION = "COM_MIB_VERSION";
	public static final String KEY_SVP_VERSION = "COM_SVP_VERSION";

	/** ストレージシステム名 */
	private String sDKCsysName = "";
	/** 連絡先 */
	private String sDKCsysContact = "";
	/** 設置場所 */
	private String sDKCsysLocation = "";

	/**
	 * ストレージシステムの表示名を返します。名前が未設定の場合は製品名を返します。
	 *
	 * @param info サブシステム情報
	 * @return 表示名
	 */
	public static String getSystemName(SJmoSubsystemInfo info) {
		// A name of only whitespace counts as unset, the same as null, and the product name is
		// used instead; if that is null too, the result is "".
		String name = info.getDKCsysName();
		if (name == null || name.trim().length() == 0) {
			name = info.getDKCProductName();
		}
		return (name == null) ? "" : name;
	}

	@Override
	protected void makeModelDirect() {
		// This override does not call super.makeModelDirect, so the subsystem info request is the
		// only one this model adds.
		SJmoGetDirect direct = new SJmoGetDirect(new SJmoGetSubsystemInfo(), null, new ArrayList<SJmoSearchTerm_IF>());
		directList.add(new SJctrGetDirectWrapper(direct));
	}

	@Override
	public void makeDataObject() {
		List<?> list = getBasicDataList(SJmoGetSubsystemInfo.class);
		// Without data nothing is written, so the fields and the data object keep their earlier
		// values.
		if (list == null || list.isEmpty()) {
			return;
		}
		SJmoSubsystemInfo info = (SJmoSubsystemInfo) list.get(0);
		// The stored name is the raw value. getSDKCsysName therefore returns "" for an unset name,
		// while KEY_NAME shows the product name fallback.
		sDKCsysName = nvl(info.getDKCsysName());
		sDKCsysContact = nvl(info.getDKCsysContact());
		sDKCsysLocation = nvl(info.getDKCsysLocation());

		SJctrDataObject data = getManageData();
		data.setData(KEY_NAME, getSystemName(info));
		data.setData(KEY_CONTACT, sDKCsysContact);
		data.setData(KEY_LOCATION, sDKCsysLocation);
		data.setData(KEY_PRODUCT, nvl(info.getDKCProductName()));
		data.setData(KEY_SERIAL, nvl(info.getDKCSNString()));
		data.setData(KEY_MAIN_VERSION, nvl(info.getDKCMainVersion()));
		data.setData(KEY_MIB_VERSION, nvl(info.getDKCMibVersion()));
		data.setData(KEY_SVP_VERSION, nvl(info.getServProgVersion()));
	}

	/**
	 * Maps null to "" so that no null is written to the data object through these fields.
	 */
	private static String nvl(String str) {
		return (str == null) ? "" : str;
	}

	/** @return ストレージシステム名(設定値) */
	public String getSDKCsysName() {
		return sDKCsysName;
	}

	/** @return 連絡先 */
	public String getSDKCsysContact() {
		return sDKCsysContact;
	}

	/** @return 設置場所 */
	public String getSDKCsysLocation() {
		return sDKCsysLocation;
	}
}
