/*
 * RMI variant of the license term column. It keeps the parent's model kind and sort and filter
 * types. Its getNumber and toDispString overrides only cast rows to PPKget1PPInfo before making
 * the same getTermValue and getTermDisplay calls.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;

/**
 * LicenseTermテーブル用カラム (RMI版)
 *	LicenseのTermを表示するテーブルカラム。
 *
 * @see lanvivan.serverux.dataimpl.PPKget1PPInfo
 */
public class SJctrLicenseTermColumnFromRmiPPKget1PPInfo extends SJctrLicenseTermColumnFromPPKget1PPInfo {

	/** コンストラクタ */
	public SJctrLicenseTermColumnFromRmiPPKget1PPInfo(String key){
		super(key);
	}

	/** カラムの内容をロング値で返す (テーブル機能) */
	@Override
	protected long getNumber(Map<String, Object> dat){
		PPKget1PPInfo ppInfo = (PPKget1PPInfo) getPrimaryKeyObject(dat);
		return SJctrPPLicenseUtility.getTermValue(ppInfo);
	}

	/** モデルから抜き出したデータをカラムの表示用データに変換。String型で返す */
	@Override
	public String toDispString(List<?> dataList){
		SJctrPPLicenseUtility ppUtil = getTable().getComUtility().getPPLicenseUtility();
		PPKget1PPInfo ppInfo = (PPKget1PPInfo) dataList.get(0);

		return ppUtil.getTermDisplay(ppInfo);
	}
}
