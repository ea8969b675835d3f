/*
 * Serves as the base for remote connection wizard apply controllers. It fixes constant values for
 * subclasses, and FIX_LOCAL_DKC and FIX_PAIR_DKC are both 0. It keeps the list of remote
 * connection entries to apply.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * 【　概要　】
 *      リモート・コネクションウィザードApplyコントローラー基底クラス。
 */
public abstract class SJctrRemoteConnectionApplyControllerBase extends SJctrOperationTcPairBaseAC {


	/** 無効な固定値 */
	protected static final int INVALID_DATA = 0;
	/** ローカルのＤＫＣ固定値 */
	protected static final int FIX_LOCAL_DKC = INVALID_DATA;
	/** ペア情報のＤＫＣ固定値 */
	protected static final int FIX_PAIR_DKC = INVALID_DATA;
	/** ＳＳＩＤ数 */
	protected static final int FIX_SSID_COUNT = 1;
	/** 種別 */
	protected static final int FIX_KIND = 1;
	/** ファイバー種別 */
	protected static final int FIX_FIBRE = 1;
	/** ボリューム属性 */
	protected static final int FIX_VOLSUSREP = 1;
	/** 操作対象のペアとなるリモート情報のリスト */
	protected List<SJmoRemoteReplicationRCUInfo> applyInfo = new ArrayList<SJmoRemoteReplicationRCUInfo>();

	@Override
	public int getLeadTime() {
		// The lead time is three per entry. For example, four entries give 12, and an empty list
		// gives 0.
		return this.applyInfo.size() * 3;
	}


}
