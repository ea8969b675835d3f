/*
 * Column labelled "System Disk" whose cell text comes from the LDEV utility of the table's shared
 * utility, applied to the row's LDEV creation wizard data.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.cvs.createldev.SJctrCreateLdevData;

public class SJctrSystemDisk extends SJctrCvsColumn {

	/**
	 * 列処理コントローラを生成する。
	 * @param key 列のキー
	 */
	public SJctrSystemDisk(String key) {
		super(key);
	}

	@Override public String getLabel()
	{
		return "System Disk";
	}

	/**
	 * LDEVのシステムディスクを表す文字列を返す。
	 */
	@Override public String toDispString(List<?> dataList)
	{
		// Expects a non-empty list whose first element is that wizard data.
		SJctrCreateLdevData data = (SJctrCreateLdevData) dataList.get(0);
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		return util.toSystemDisk(data);
	}
}
