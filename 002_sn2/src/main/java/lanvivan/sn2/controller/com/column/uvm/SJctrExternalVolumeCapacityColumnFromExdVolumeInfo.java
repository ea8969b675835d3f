/*
 * Renders the size of the external device held inside an SJmoExdVolumeInfo row object as capacity
 * text, and supplies the raw size as a number. toDispString converts the size to the selected
 * unit. getNumber returns it unconverted from the row's primary key object. convertUnitToOrigin
 * turns a value in a named unit back into the base unit. All conversions go through the capacity
 * utility of the owning table.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部接続ボリュームモデルのSJmoExdVolumeInfoオブジェクトから
 * ボリューム容量を取得し、変換して表示するカラムです。
 */
public class SJctrExternalVolumeCapacityColumnFromExdVolumeInfo
	extends SJctrCapacityColumn
{
	public SJctrExternalVolumeCapacityColumnFromExdVolumeInfo(String id)
	{
		super(id);
		setPartsId("CAPACITY");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdVolumeInfoMgr.class);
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
		// An empty unit selection falls back to BLOCK; any other selection is looked up as a UNIT
		// constant by name, so it must match a constant exactly.
		String  select = getUnitSelect();
		SJctrCapacityUtility.UNIT unit;
		if (select.length() == 0) unit = SJctrCapacityUtility.UNIT.BLOCK;
		else unit = SJctrCapacityUtility.UNIT.valueOf(select);
		// Only the first element of dataList is read, and it must be an SJmoExdVolumeInfo; the
		// size comes from the external device inside its wrapped volume info.
		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)dataList.get(0);
		EXDExternalDevice extDev = volumeInfo.getRmiExdVolumeInfo().getExternalDeviceInfo();
		SJctrCapacityUtility util = getTable().getComUtility().getCapacityUtility();
		StringBuilder buf;
		// The text is the converted number, a single space, then the unit label, e.g. the BLOCK
		// value followed by " " and the BLOCK label.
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
		// No unit conversion happens here, so the result is the raw volume size whatever unit is
		// selected for display.
		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)getPrimaryKeyObject(rowData);
		EXDExternalDevice extDev = volumeInfo.getRmiExdVolumeInfo().getExternalDeviceInfo();
		return extDev.getVolumeSize();
	}
}
