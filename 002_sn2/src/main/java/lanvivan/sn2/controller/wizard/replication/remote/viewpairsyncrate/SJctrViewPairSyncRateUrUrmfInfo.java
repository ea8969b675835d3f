package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
* 機能 : UR同期率設定時に使用されるデータ転送情報クラス.<br>
**/
public class SJctrViewPairSyncRateUrUrmfInfo extends SJmoUniversalReplicatorPairVolInfo {

	/**
	 * シリアルバージョンID.<br>
	 */
	private static final long serialVersionUID = -2179765123993186441L;
	
	/**
	 * Both values start at -1 and keep that value until a setter is called, so -1 marks a value
	 * that was never set.
	 */
	private int syncRate = -1;
	private int queu = -1;
	
	/**
	 * @param pair ペア情報
	 */
	public SJctrViewPairSyncRateUrUrmfInfo(RJiHURget1PairInfo pair) {
		// All pair fields come from the given pair info; only sync rate and queu are added here.
		super(pair);
	}

	/**
	 * queuを取得.<br>
	 *
	 * @return Returns the queu.
	 */
	public int getQueu() {
		return this.queu;
	}

	/**
	 * queuを設定.<br>
	 *
	 * @param queu queuを設定する。
	 */
	public void setQueu(int queu) {
		this.queu = queu;
	}

	/**
	 * syncRateを取得.<br>
	 *
	 * @return Returns the syncRate.
	 */
	public int getSyncRate() {
		return this.syncRate;
	}

	/**
	 * syncRateを設定.<br>
	 *
	 * @param syncRate syncRateを設定する。
	 */
	public void setSyncRate(int syncRate) {
		this.syncRate = syncRate;
	}
}
