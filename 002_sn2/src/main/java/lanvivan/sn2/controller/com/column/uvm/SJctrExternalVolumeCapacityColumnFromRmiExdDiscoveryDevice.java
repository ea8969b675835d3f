/*
 * Does the same capacity rendering as the volume-info variant, but the row object is an
 * EXDDiscoveryDevice whose external device carries the size. toDispString reads dataList element 0
 * and getNumber reads the primary key object; both take getVolumeSize from getExternalDevice.
 * convertUnitToOrigin maps a value in a named unit back through the table's capacity utility.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDDiscoveryDevice;
import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 外部接続ディスカバリデバイスから
 * ボリューム容量を取得し、変換して表示するカラムです。
 */
public class SJctrExternalVolumeCapacityColumnFromRmiExdDiscoveryDevice
	extends SJctrCapacityColumn
{
	/**
	 * @param id テーブルキー文字列
	 */
	public SJctrExternalVolumeCapacityColumnFromRmiExdDiscoveryDevice(String id)
	{
		super(id);
		setPartsId("CAPACITY");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// No model kinds are requested: the list stays empty, and every value is read from the
		// discovery device itself.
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
		String  select = getUnitSelect();
		SJctrCapacityUtility.UNIT unit;
		// An empty selection means BLOCK; otherwise the selection must be the exact name of a UNIT
		// constant.
		if (select.length() == 0) unit = SJctrCapacityUtility.UNIT.BLOCK;
		else unit = SJctrCapacityUtility.UNIT.valueOf(select);
		EXDDiscoveryDevice discoveryDev = (EXDDiscoveryDevice)dataList.get(0);
		EXDExternalDevice extDev = discoveryDev.getExternalDevice();
		SJctrCapacityUtility util = getTable().getComUtility().getCapacityUtility();
		StringBuilder buf;
		buf = new StringBuilder(util.toString(extDev.getVolumeSize(), unit));
		buf.append(" ");
		buf.append(util.getUnitString(unit));
		return buf.toString();
	}

	/** 指定単位の入力値を元の単位の値へ変換します。 */
	@Override
	protected long convertUnitToOrigin(long inputNum, String unit)
	{
		SJctrCapacityUtility.UNIT convertUnit = SJctrCapacityUtility.UNIT.valueOf(unit);
		SJctrCapacityUtility util = getTable().getComUtility().getCapacityUtility();
		long convertNum = util.valueOf(inputNum, convertUnit);
		return convertNum;
	}

	@Override
	protected long getNumber(Map<String, Object> rowData)
	{
		// Returns the unconverted size, independent of the unit chosen for display.
		EXDDiscoveryDevice discoveryDev = (EXDDiscoveryDevice)getPrimaryKeyObject(rowData);
		EXDExternalDevice extDev = discoveryDev.getExternalDevice();
		return extDev.getVolumeSize();
	}
}
