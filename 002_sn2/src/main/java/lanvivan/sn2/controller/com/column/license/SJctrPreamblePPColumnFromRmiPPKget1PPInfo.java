/*
 * Column that shows a PP's PREAMBLE_PP value from the RMI-side PPKget1PPInfo and requests
 * license-detail data. The text is formatted by the static
 * SJctrPPLicenseUtility.toPreamblePPDisplay rather than through the table's utility instance,
 * which is how the capacity and meter columns do it.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;

/**
 * 対象PPの「PREAMBLE_PP」を、serverux.dataimpl.PPKget1PPInfoから取得するカラム<br>
 *
 *
 */
public class SJctrPreamblePPColumnFromRmiPPKget1PPInfo extends SJctrColumn {


	/**
	 * コンストラクタ。
	 * @param key(String):このカラムのキー
	 */
	public SJctrPreamblePPColumnFromRmiPPKget1PPInfo(String key) {
		super(key);

		setPartsId("PREAMBLE_PP");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();

		//ライセンス詳細情報が必要
		list.add(SJmoGetLicenseDetail.class);

		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The first element is passed on unchecked, so any null handling is left to the utility.
		PPKget1PPInfo ppInfo = (PPKget1PPInfo) dataList.get(0);
		//PREAMBLE-PPの文字列
		return SJctrPPLicenseUtility.toPreamblePPDisplay(ppInfo);
	}

}
