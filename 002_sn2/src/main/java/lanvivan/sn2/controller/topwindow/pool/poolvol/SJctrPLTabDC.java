/*
 * Decides which tabs appear for one selected pool, using that pool's kind and detail record.
 * setParameter stores the pool ID. getModelDirect asks for the pool detail list. makeDataModel
 * then reads that list, finds the matching pool and adds the tabs. So setParameter must run before
 * makeDataModel. The list from getModelDirect must be loaded before makeDataModel runs. Otherwise
 * the lookup finds nothing.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.pool.primaryvol.SJctrPrimaryVolumesDC;
import lanvivan.sn2.controller.topwindow.pool.vvol.SJctrVirtualVolumesDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プール一覧画面 の Tab 切り替え制御
 */
public class SJctrPLTabDC extends SJctrTabDataController {

	/**
	 * DISP_ID の定義
	 */
	public static final int DISP_ID = 1050882;

	/**
	 * 選択PoolID
	 */
	private int poolId;

	/**
	 * コンストラクタ
	 * 
	 * @throws SJcException
	 */
	public SJctrPLTabDC() throws SJcException {
		super(DISP_ID);
	}

	/**
	 * タブの追加は makeDataModel() で行うため、ここでは何もしない。<BR>
	 * 
	 * @param util
	 *            コントローラユーティリティーのインスタンス
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		// Tabs depend on the pool kind, which is only known once the model data is loaded, so
		// nothing can be added this early.
		return;
	}

	/**
	 * 反映値をインスタンス変数にセットする。<br>
	 * 
	 * @param args
	 *            パラメータ (args[1] にプールID)
	 */
	@Override
	public void setParameter(Object... args) {

		// The pool ID is read from the second argument, so args needs at least two entries and
		// args[1] must be a non-null Integer; a shorter array or another type throws before
		// super.setParameter runs.
		poolId = (Integer) args[1];

		super.setParameter(args);
	}

	/**
	 * makeDataModel が読むプール一覧情報を取得する。
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// The pool detail request is added with a null second argument and an empty argument list,
		// so it asks for every pool's detail rather than only the selected one; makeDataModel does
		// the filtering.
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetPoolDetail(), null, new ArrayList<Object>())));
		return set;
	}

	/**
	 * 参照用のデータモデルを構築する。<Br>
	 * 配下のDataObjectの呼び出しまで実施します。<Br>
	 */
	@Override
	public void makeDataModel() {
		super.makeDataModel();

		SJctrComUtility util = getComUtility();

		SJmoPoolDetail poolDetail = null;
		@SuppressWarnings("unchecked")
		List<SJmoPoolDetail> poolDetailList = (List<SJmoPoolDetail>) getModelData(SJmoGetPoolDetail.class);
		int poolKind = 0;
		// Every entry is scanned and the last one whose ID matches wins. If none matches, poolKind
		// stays 0 and poolDetail stays null, which takes the "not 8" branch below: the VVol tab is
		// added and the TI tab is skipped.
		for (int i = 0; i < poolDetailList.size(); i++) {
			if (poolId == poolDetailList.get(i).getPoolId()) {
				poolKind = poolDetailList.get(i).getPoolKind();
				poolDetail = poolDetailList.get(i);
			}
		}
	
		// プール一覧(プールボリューム)Window (一覧タブ)
		String tabLblPoolVols = util.getGuidance("POOL_VOL");
		// The pool volume tab is added first in every case, so it is always the leftmost tab.
		addTab("TAB_POOLVOLUMES", tabLblPoolVols, SJctrPoolVolumesDC.class);
		// プール種別が 8 以外の場合
		if (poolKind != 8) {
			// 仮想ボリューム(VVol)Window (一覧タブ)
			String tabLblVVols = util.getGuidance("VVOL");
			// Kinds other than 8 get the VVol tab; for example kind 0 (no match) or kind 5 lands
			// here, but only kind 2 can also get the TI tab.
			addTab("TAB_VIRTUALVOLUMES", tabLblVVols, SJctrVirtualVolumesDC.class);
			// プール種別が 2 かつ DPプールの場合
			if ((poolKind == 2) && (poolDetail != null)
					&& SJctrReplicationUtility.isDPPool(poolDetail)) {
				// TIリレーションWindow (一覧タブ)
				String tabLbTIRootVols = util.getGuidance("TI_ROOT_VOLUMES");
				// Needs all three conditions; the null check stops isDPPool being handed a missing
				// detail when the pool ID was not found.
				addTab("TAB_PRIMARYVOLUMES", tabLbTIRootVols, SJctrPrimaryVolumesDC.class);
			}

		} else {
			// 1次ボリューム Window (一覧タブ)
			String tabLbPVols = util.getGuidance("PRIMARY_VOLS");
			// Kind 8 gets a primary volume tab under the same "TAB_PRIMARYVOLUMES" key as the TI
			// tab, but with a different label, and never gets the VVol tab.
			addTab("TAB_PRIMARYVOLUMES", tabLbPVols, SJctrPrimaryVolumesDC.class);
		}
	}
}
