/*
 * Displays the target port address text of an SJmoExdTargetPortInfo. It is the base for the WWN
 * columns in this package that first locate the target port from other row keys.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;

/**
 * 外部接続ターゲットポート情報から
 * WWN表示文字列を取得して表示するアクションです。
 */
public class SJctrExternalWWNColumnFromExdTargetPortInfo 
	extends SJctrColumn
{
	public SJctrExternalWWNColumnFromExdTargetPortInfo(String id)
	{
		super(id);
		setPartsId("EXT_WWN");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();

		list.add(SJmoGetExdTargetPortInfoMgr.class);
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
		// Element 0 must be an SJmoExdTargetPortInfo; subclasses meet this by returning a
		// one-element list from getNeedModelData.
		SJmoExdTargetPortInfo targetPort = (SJmoExdTargetPortInfo)dataList.get(0);
		return targetPort.getRmiExdTargetPortInfo().getDispTargetPortAddress();
	}
}
