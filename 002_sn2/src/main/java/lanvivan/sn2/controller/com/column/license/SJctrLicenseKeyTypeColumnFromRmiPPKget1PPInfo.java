/*
 * RMI variant of the key type column. It inherits the model kind and filter type. It overrides
 * only toDispString, which casts the row to PPKget1PPInfo and passes it to the utility's
 * toLicenseKeyTypeDisplay.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.List;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;

/**
 * LicenseKey Typeテーブル用カラム (RMI版)
 *	LicenseのKey Typeを表示するテーブルカラム。
 *
 * @see lanvivan.serverux.dataimpl.PPKget1PPInfo
 */
public class SJctrLicenseKeyTypeColumnFromRmiPPKget1PPInfo extends SJctrLicenseKeyTypeColumnFromPPKget1PPInfo {

	/** コンストラクタ */
	public SJctrLicenseKeyTypeColumnFromRmiPPKget1PPInfo(String key){
		super(key);
	}

	/** モデルから抜き出したデータをカラムの表示用データに変換。String型で返す */
	@Override
	public String toDispString(List<?> dataList){
		SJctrPPLicenseUtility ppUtil = getTable().getComUtility().getPPLicenseUtility();
		PPKget1PPInfo ppInfo = (PPKget1PPInfo) dataList.get(0);

		return ppUtil.toLicenseKeyTypeDisplay(ppInfo);
	}
}
