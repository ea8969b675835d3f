/*
 * Displays the target port address of an EXDDiscoveryTargetPort taken from dataList element 0,
 * under the parts ID "PORT_NAME" rather than "EXT_WWN". No model kinds are requested.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDDiscoveryTargetPort;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrExternalWWNColumnFromRmiExdDiscoveryTargetPort
	extends SJctrColumn
{
	/** ターゲットポートテーブルキーからポート詳細への参照マップ */
	protected Map<Object, SJmoPortDetail> portDtlMap = null;

	/**
	 * @param id テーブルキー文字列
	 */
	public SJctrExternalWWNColumnFromRmiExdDiscoveryTargetPort(String id)
	{
		super(id);
		setPartsId("PORT_NAME");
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
		// Element 0 must be an EXDDiscoveryTargetPort; its nested target port provides the display
		// address.
		EXDDiscoveryTargetPort discovery = (EXDDiscoveryTargetPort)dataList.get(0);
		return discovery.getTargetPort().getDispTargetPortAddress();
	}
}
