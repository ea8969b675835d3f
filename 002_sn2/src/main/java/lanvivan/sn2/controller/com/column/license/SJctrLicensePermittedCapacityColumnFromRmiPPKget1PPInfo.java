/*
 * RMI variant of the permitted capacity column. It keeps the parent's model kind, sort and filter
 * types, and unlimited filter string. Its getNumber and toDispString overrides only cast the row
 * to PPKget1PPInfo, then call the same getPermitedCapacityValue and getPermitedCapacityDisplay
 * utility methods.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;

/**
 * LicensePermittedCapacityテーブル用カラム (RMI版)
 *	LicenseのPermittedCapacityを表示するテーブルカラム。
 *
 * @see lanvivan.serverux.dataimpl.PPKget1PPInfo
 */
public class SJctrLicensePermittedCapacityColumnFromRmiPPKget1PPInfo extends SJctrLicensePermittedCapacityColumnFromPPKget1PPInfo {

	/** コンストラクタ */
	public SJctrLicensePermittedCapacityColumnFromRmiPPKget1PPInfo(String key){
		super(key);
	}

	/** カラムの内容をロング値で返す (テーブル機能) */
	@Override
	protected long getNumber(Map<String, Object> dat){
		PPKget1PPInfo ppInfo = (PPKget1PPInfo) getPrimaryKeyObject(dat);

		return SJctrPPLicenseUtility.getPermitedCapacityValue(ppInfo);
	}

	/** モデルから抜き出したデータをカラムの表示用データに変換。String型で返す */
	@Override
	public String toDispString(List<?> dataList){
		SJctrPPLicenseUtility ppUtil = getTable().getComUtility().getPPLicenseUtility();
		PPKget1PPInfo ppInfo = (PPKget1PPInfo) dataList.get(0);

		return ppUtil.getPermitedCapacityDisplay(ppInfo);
	}
}
