/*
 * Displays the target port address of an EXDDiscoveryDevice, read directly from dataList element 0
 * with no model kinds requested.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDDiscoveryDevice;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrExternalWWNColumnFromRmiExdDiscoveryDevice
	extends SJctrColumn
{
	/**
	 * @param id テーブルキー文字列
	 */
	public SJctrExternalWWNColumnFromRmiExdDiscoveryDevice(String id)
	{
		super(id);
		setPartsId("EXT_WWN");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * データ値を表示文字列として返します。
	 * @param dataList テーブルセル対応のデータ値
	 * @return 表示文字列
	 */
	@Override
	public String toDispString(List<?> dataList)
	{
		// The address comes from the device's own target port, so no manager lookup is involved.
		EXDDiscoveryDevice discoverDev = (EXDDiscoveryDevice)dataList.get(0);
		return discoverDev.getTargetPort().getDispTargetPortAddress();
	}
}
