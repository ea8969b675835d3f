/*
 * Pair volume info built from a pair summary, carrying a sync rate, a queu value and a
 * sync-rate-supported flag. Both ints stay -1 until set, and the flag stays true until
 * setSyncRateSupported derives it from a pair type.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrViewPairSyncRateTcTcmfInfo extends SJmoTrueCopyPairVolInfo {

	private static final long serialVersionUID = 8705285697065529046L;


	/**
	 * ペア同期レート
	 */
	private int syncRate = -1;

	/**
	 * Defaults to -1 like syncRate.
	 */
	private int queu = -1;


	/**
	 * 同期レートをサポートするかどうか
	 */
	private boolean syncRateSupported = true;

	/**
	 * 引数のペア概要情報をcopyペアモデルに所持するコンストラクタです。
	 */
	public SJctrViewPairSyncRateTcTcmfInfo(RMCPget1PairSummary rmiPairSummary) {
		super(rmiPairSummary);
	}

	public int getQueu() {
		return queu;
	}

	/**
	 * @param queu セットする queu
	 */
	public void setQueu(int queu) {
		this.queu = queu;
	}


	/**
	 * ペアの同期レートを取得します。
	 * @return
	 */
	public int getSyncRate() {
		return syncRate;
	}


	/**
	 * 同期レートを格納します。
	 * @param syncRate
	 */
	public void setSyncRate(int syncRate) {
		this.syncRate = syncRate;
	}


	/**
	 * @return syncRateSupported
	 */
	public boolean isSyncRateSupported() {
		return syncRateSupported;
	}


	/**
	 * ペアタイプの0x200ビットから同期レートのサポート有無を設定します。
	 * @param pairType ペアタイプ
	 */
	public void setSyncRateSupported(int pairType) {
		boolean syncRateSupported = false;
		// 512 is bit 0x200. For example, pairType 513 gives 513 & 512 = 512, so the flag is true,
		// while 256 gives 0, so it is false.
		if( (pairType & 512) == 512  ){
			syncRateSupported = true;
		}

		// Overwrites the default true on every call.
		this.syncRateSupported = syncRateSupported;
	}
}
