package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/** 【　概要　】
 *      複製関係ＬＤＥＶ情報保持クラス
 */
public class SJctrReplicaLdevInfo extends SJctrLDEVDetail {

	private static final long serialVersionUID = 5645662762322432834L;


	/** ローカルペア情報 */
	protected SJmoLocalReplicationPairVolInfo localPairVolInfo = null;
	/** ＴＣペア情報 */
	protected SJmoReplicationPairVolInfo tcPairVolInfo = null;
	/** ＵＲペア情報 */
	protected SJmoReplicationPairVolInfo urPairVolInfo = null;
	/** ＨＡペア情報 */
	protected SJmoReplicationPairVolInfo haPairVolInfo = null;

	public SJctrReplicaLdevInfo() {
	}

	/**
     * 【　概要　】
     *      コンストラクタ。
     * @param ldevDetail SJmoLdevDetail
     * @param localPairVolInfo SJmoLocalReplicationPairVolInfo
     * @param tcPairVolInfo SJmoReplicationPairVolInfo
     * @param urPairVolInfo SJmoReplicationPairVolInfo
     * @param haPairVolInfo SJmoReplicationPairVolInfo
     */
	public SJctrReplicaLdevInfo(
			SJmoLdevDetail ldevDetail,
			SJmoLocalReplicationPairVolInfo localPairVolInfo,
			SJmoReplicationPairVolInfo tcPairVolInfo,
			SJmoReplicationPairVolInfo urPairVolInfo,
			SJmoReplicationPairVolInfo haPairVolInfo
	) {
		// setDetailData runs first so the LDEV detail is in place before the pair information is
		// added.
		super();
		setDetailData(ldevDetail);
		setLocalPairVolInfo(localPairVolInfo);
		setTcPairVolInfo(tcPairVolInfo);
		setUrPairVolInfo(urPairVolInfo);
		setHaPairVolInfo(haPairVolInfo);
	}


	/**
	 * 【 getLocalPairVolInfo 】<br>
	 *
	 * @return localPairVolInfo
	 */
	public SJmoLocalReplicationPairVolInfo getLocalPairVolInfo() {
		return localPairVolInfo;
	}

	/**
	 * 【 setLocalPairVolInfo 】<br>
	 *
	 * @param localPairVolInfo
	 */
	public void setLocalPairVolInfo(SJmoLocalReplicationPairVolInfo localPairVolInfo) {
		this.localPairVolInfo = localPairVolInfo;
	}

	/**
	 * 【 getTcPairVolInfo 】<br>
	 *
	 * @return tcPairVolInfo
	 */
	public SJmoReplicationPairVolInfo getTcPairVolInfo() {
		return tcPairVolInfo;
	}

	/**
	 * 【 setTcPairVolInfo 】<br>
	 *
	 * @param tcPairVolInfo
	 */
	public void setTcPairVolInfo(SJmoReplicationPairVolInfo tcPairVolInfo) {
		this.tcPairVolInfo = tcPairVolInfo;
	}

	/**
	 * 【 getUrPairVolInfo 】<br>
	 *
	 * @return urPairVolInfo
	 */
	public SJmoReplicationPairVolInfo getUrPairVolInfo() {
		return urPairVolInfo;
	}

	/**
	 * 【 setUrPairVolInfo 】<br>
	 *
	 * @param urPairVolInfo
	 */
	public void setUrPairVolInfo(SJmoReplicationPairVolInfo urPairVolInfo) {
		this.urPairVolInfo = urPairVolInfo;
	}

	/**
	 * 【 getHaPairVolInfo 】<br>
	 *
	 * @return haPairVolInfo
	 */
	public SJmoReplicationPairVolInfo getHaPairVolInfo() {
		return haPairVolInfo;
	}

	/**
	 * 【 setHaPairVolInfo 】<br>
	 *
	 * @param haPairVolInfo
	 */
	public void setHaPairVolInfo(SJmoReplicationPairVolInfo haPairVolInfo) {
		this.haPairVolInfo = haPairVolInfo;
	}

}
