/*
 * Turns one GAD pair into display strings for the pair detail area of the View Pair Properties
 * dialog. makeSummary rejects a null pair with a logged SJcException. It then writes the status,
 * CTG ID, CTG status, quorum disk ID, mirror ID and path group under fixed keys of its manage
 * data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * View Pair Propertiesダイアログ(GAD)のペア詳細のデータモデルクラスです。<br>
 * 表示中のペアの状態、CTG、Quorum Disk、ミラーID、パスグループを表示用の文字列にして持ちます。
 */
public class SJctrHaViewPairPropertiesDetailDataModel extends SJctrSimpleDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrHaViewPairPropertiesDetailDataModel() {
		super();
	}

	/**
	 * ペアの詳細情報を設定します。
	 * @param pairInfo GADペア
	 */
	public void makeSummary(SJmoHAPairVolInfo pairInfo) {
		// Checked first, so no key is written for a null pair.
		if (null == pairInfo) {
			logUty.putlog("makeSummary", "Pair Informaiton is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// Five of the six values come from the HA utility. The path group is formatted directly
		// from getIPathGroup() by SJctrComUtility.toHexString.
		SJctrHaUtility haUty = getComUtility().getHaUtility();
		getManageData().setData("COM_STATUS", haUty.getHaStatusString(pairInfo));
		getManageData().setData("COM_CTG_ID", haUty.getCtgIdString(pairInfo));
		getManageData().setData("COM_CTG_STATUS", haUty.getCtgStatusString(pairInfo));
		getManageData().setData("COM_QUORUM_DISK_ID", haUty.getQuorumDiskIdString(pairInfo));
		getManageData().setData("COM_MIRROR_ID", haUty.getMirrorIdString(pairInfo));
		getManageData().setData("COM_PATH_GROUP", SJctrComUtility.toHexString(pairInfo.getIPathGroup(), 2, true));
	}
}
