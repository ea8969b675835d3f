/*
 * RMI variant of the license status column; it casts rows to PPKget1PPInfo and reuses the flag
 * stored by the parent.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.List;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;

/**
 * LicenseStatusテーブル用カラム (RMI版)
 *	LicenseのStatusを表示するテーブルカラム。
 *
 * @see lanvivan.serverux.dataimpl.PPKget1PPInfo
 */
public class SJctrLicenseStatusColumnFromRmiPPKget1PPInfo extends SJctrLicenseStatusColumnFromPPKget1PPInfo {

	public SJctrLicenseStatusColumnFromRmiPPKget1PPInfo(String key,boolean flg){
		super(key,flg);
	}

	/**
	 * Unlike the parent, this class's one-argument constructor sets the flag to true.
	 */
	public SJctrLicenseStatusColumnFromRmiPPKget1PPInfo(String key){
		this(key,true);
	}

	/** モデルから抜き出したデータをカラムの表示用データに変換。String型で返す */
	@Override
	public String toDispString(List<?> dataList){
		SJctrPPLicenseUtility ppUtil = getTable().getComUtility().getPPLicenseUtility();
		PPKget1PPInfo ppInfo = (PPKget1PPInfo) dataList.get(0);

		return ppUtil.toLicenseStatusDisplay(ppInfo,bSettingFlg);
	}
}
