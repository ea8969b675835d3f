/*
 * Keeps one SanResponse reply unchanged, with plain set and get access and no checks.
 */
package lanvivan.sn2.model.data.ownership;

import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

public class  SJmoMNTreadEnvironmentalMonitoringInfo extends SJmoModelData_Base implements SJmoData_IF {
	/**
	 * クラスUID
	 */
	private static final long serialVersionUID = 6690346846034728571L;
	
	/**
	 * 応答データ
	 */
	private SanResponse mntReadEnvMonInfo = null;
	
	/**
	 * SanResponse応答情報設定
	 * 
	 * @param mntReadEnvMonInfo 応答情報
	 */
	public void setMntReadEnvMonInfo(SanResponse mntReadEnvMonInfo)
	{
		this.mntReadEnvMonInfo = mntReadEnvMonInfo;
	}

	/**
	 * SanResponse応答情報取得
	 * 
	 * @return  SanResponse 応答情報
	 */
	public SanResponse getMntReadEnvMonInfo()
	{
		// Returns null until setMntReadEnvMonInfo has been called, since the field starts as null.
		return this.mntReadEnvMonInfo;
	}

}
