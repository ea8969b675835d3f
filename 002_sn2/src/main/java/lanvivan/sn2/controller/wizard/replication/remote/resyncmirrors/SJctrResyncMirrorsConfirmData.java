/*
 * Holds what the resync-mirrors wizard passes on to its apply step: the selected mirrors, a map of
 * cache data gathered from a data controller, and a map of apply values. The copy type and the
 * pair list have no fields of their own. Their setters store them in confirmDataMap under fixed
 * string keys, and each getter returns whatever the matching setter last put there. setNeedData
 * fills needDataMap through a utility, and the class is Serializable so all three collections
 * travel with it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncmirrors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * 以下の情報を管理するコントローラです。<br>
 * 1. 再同期処理の対象となるミラーの情報
 * 2. 対象を取得するためにLocal情報から集めるDataのMap
 * 3. アプライ対象を保持するcontrollerへ渡すMap
 */
public class SJctrResyncMirrorsConfirmData implements Serializable {

	private static final long serialVersionUID = -8828355058123815799L;

	/** 再同期処理の対象となるミラーの情報 */
	private List<SJmoUniversalReplicatorJnlGrpMirror> mirrorsInfo = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();

	/** 対象を取得するためにLocal情報から集めるDataのMap */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/** アプライ対象情報.  */
	private Map<String, Object> confirmDataMap = new HashMap<String, Object>();

	/**
	 * Keys under which the copy type and pair list live in confirmDataMap; a getter finds a value
	 * only after its setter has run.
	 */
	private static final String KEY_COPY_TYPE = "COM_COPY_TYPE";
	private static final String KEY_PAIR_LIST = "COM_PAIR_LIST";

	/**
	 * List<SJmoUniversalReplicatorJnlGrpMirror>を取得します。
	 * @return List<SJmoUniversalReplicatorJnlGrpMirror>
	 */
	public List<SJmoUniversalReplicatorJnlGrpMirror> getMirrorsInfo() {
		return mirrorsInfo;
	}

	/**
	 * mirrorsInfoに値をセットします。
	 * @param info mirrorsInfo
	 */
	public void setMirrorsInfo(List<SJmoUniversalReplicatorJnlGrpMirror> info) {
		// Stores the caller's list reference, so later changes the caller makes to that list show
		// up here.
		mirrorsInfo = info;
	}

	/**
	 * Local情報から集めるDataのMapを取得します。
	 * @return Local情報から集めるDataのMap
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * SJctrDataController内のCacheから目的のDCに対して必要なデータをsetします。
	 * @param dc DataController
	 */
	public void setNeedData(SJctrDataController dc) {
		// The field's own map is passed in, so whatever the utility adds to it stays in
		// needDataMap and is visible through getNeedDataMap.
		SJctrRemoteReplicationUtility.setCacheMirrorDetailData(needDataMap, dc);
	}

	/**
	 * @return copytype the copytype
	 */
	public int getCopyType() {
		// Unboxes the stored Integer, so setCopyType must have been called first; otherwise get
		// returns null and the unboxing throws NullPointerException.
		return (Integer) confirmDataMap.get(KEY_COPY_TYPE);
	}

	/**
	 * @param copytype the copytype to set
	 */
	public void setCopyType(int copytype) {
		this.confirmDataMap.put(KEY_COPY_TYPE, copytype);
	}

	/**
	 * ペア情報のリストを返します。
	 * @return ペア情報のリスト
	 */
	@SuppressWarnings("unchecked")
	public List<SJmoUniversalReplicatorPairVolInfo> getPairList() {
		return (List<SJmoUniversalReplicatorPairVolInfo>) confirmDataMap.get(KEY_PAIR_LIST);
	}

	/**
	 * @param pairList
	 *            pairList
	 */
	public void setPairList(List<SJmoUniversalReplicatorPairVolInfo> pairList) {
		this.confirmDataMap.put(KEY_PAIR_LIST, pairList);
	}
}
