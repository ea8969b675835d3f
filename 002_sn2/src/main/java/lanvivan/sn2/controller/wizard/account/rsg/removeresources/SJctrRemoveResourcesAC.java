/*
 * Builds the request that removes resources from resource groups, and turns the reply into an
 * error record. setApplyData copies the selected groups, the page-split list and the LUSE list out
 * of a confirmation-data object. getSetList hands those three lists to the shared utility, which
 * builds a single request from them. setApplyResult reads the reply, and getLeadTime estimates the
 * run time from the group count. setApplyData has to run before getSetList or getLeadTime; until
 * then those methods see the empty lists the fields start with.
 */
package lanvivan.sn2.controller.wizard.account.rsg.removeresources;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.RSGsetMigrateRsc_IN;
import lanvivan.serverux.dataimpl.RSGsetMigrateRsc_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * リソースグループウィザード：リソースのリソースグループ削除
 * ApplyController
 *
 */
public class SJctrRemoveResourcesAC extends SJctrApplyController {
	private static final long serialVersionUID = -1800492260723062892L;

	/** 更新対象リソースグループ情報 */
	protected List<SJctrRsgInfo> applyInfo = new ArrayList<SJctrRsgInfo>();
	/** 全PG分割情報 */
	protected List<SJmoPgScatteredInfo> pgScList = new ArrayList<SJmoPgScatteredInfo>();
	/** 全LDEVのLuse情報 */
	protected List<SJmoLdevLuseInfo> luseList = new ArrayList<SJmoLdevLuseInfo>();

	/**
	 * 確認データ設定
	 * 
	 * @param confirmData 確認データ
	 */
	public void setApplyData(SJctrRemoveResourcesConfirmData confirmData) {
		// The three lists are taken by reference, so this controller shares them with the
		// confirmation data. pgScList and luseList come from that object's detail map, and each is
		// null if the map has no entry for it.
		applyInfo = confirmData.getRemoveRscsInfo();
		pgScList = confirmData.getPgScList();
		luseList = confirmData.getLuseList();
	}


	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#getSetList()
	 */
	@Override
	public ArrayList<RSGsetMigrateRsc_IN> getSetList() {
		// All selected groups are merged into one request, so the returned list holds exactly one
		// element.
		ArrayList<RSGsetMigrateRsc_IN> applyList = new ArrayList<RSGsetMigrateRsc_IN>();
		// リソース削除用パラメータ作成
		RSGsetMigrateRsc_IN removeRscsParam = SJctrRsgUtility.createRemoveRscApplyData(applyInfo, pgScList, luseList);
		applyList.add(removeRscsParam);
		return applyList;
	}

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#setApplyResult(java.lang.Object)
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);
		// There are three outcomes. A successful reply keeps module 22 with delegate 0. A null
		// result, or a result of another type, sets delegate 107001 and keeps module 22. A reply
		// with a nonzero result switches the module code to 5 and carries that result code.
		int moduleErc = 22;
		int delegateErc = 0;
		if(resultObject == null) {
			delegateErc = 107001;
		} else {
			if(resultObject instanceof RSGsetMigrateRsc_OUT) {
				delegateErc = ((RSGsetMigrateRsc_OUT)resultObject).getRslt();
				if(delegateErc != 0) {
					moduleErc = 5;
				}
			} else {
				delegateErc = 107001;
			}
		}
		// The first code is 207 in every case, the same value the confirm controller uses in its
		// errors.
		SJctrError result = new SJctrError(207, moduleErc, delegateErc);
		setError(result);
	}


	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#getLeadTime()
	 */
	@Override
	public int getLeadTime() {
		// 処理時間算出
		int migrateCount = applyInfo.size();
		// The estimate is 2300 per selected group plus 900, then integer-divided by 1000. For
		// example, 3 groups give (6900+900)/1000 = 7, and 0 groups give 900/1000 = 0.
		int leadTime = (migrateCount * 2300 + 900) / 1000;
		return leadTime;
	}

}
