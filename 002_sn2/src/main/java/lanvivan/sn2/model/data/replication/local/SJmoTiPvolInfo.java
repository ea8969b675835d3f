/*
 * Carries per-volume counters, pool data, tier statuses and a cascade flag on top of an
 * SJmoLdevIndex, each read and set through plain accessors with no checks. Its pair number is what
 * SJmoLocalReplicationSummary adds into its summed count. An entry left at the -1 default
 * therefore lowers that total by one.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * このクラスは、TI PVOL を示す情報を保持します。
 *
 */
public class SJmoTiPvolInfo extends SJmoLdevIndex implements SJmoKeyValueDefine_IF {

	private static final long serialVersionUID = 1376356992519544837L;

	/**
	 * pairnum, psuenum, poolid and poolslt all use -1 to mean unset.
	 */
	private long pairnum = -1;

	private long psuenum = -1;

	private int poolid = -1;

	private long poolslt = -1;

	/**
	 * Both tier statuses start at -1 until a setter stores a value.
	 */
	private short sTierRebalanceTIPVolStatus = -1;

	private short sTierShrinkTIPVolStatus = -1;

	private boolean bCascade = false;

	public long getPairnum() {
		return pairnum;
	}

	public void setPairnum(long pairnum) {
		this.pairnum = pairnum;
	}

	public long getPsuenum() {
		return psuenum;
	}

	public void setPsuenum(long psuenum) {
		this.psuenum = psuenum;
	}

	public int getPoolid() {
		return poolid;
	}

	public void setPoolid(int poolid) {
		this.poolid = poolid;
	}

	public long getPoolslt() {
		return poolslt;
	}

	public void setPoolslt(long poolslt) {
		this.poolslt = poolslt;
	}

	/**
	 * ボリュームのTier Rebalanceステータスを返します。
	 */
	public short getSTierRebalanceTIPVolStatus() {
		return sTierRebalanceTIPVolStatus;
	}

	public void setSTierRebalanceTIPVolStatus(short tierRebalanceTIPVolStatus) {
		sTierRebalanceTIPVolStatus = tierRebalanceTIPVolStatus;
	}

	/**
	 * ボリュームのTier Shrinkステータスを返します。
	 */
	public short getSTierShrinkTIPVolStatus() {
		return sTierShrinkTIPVolStatus;
	}

	public void setSTierShrinkTIPVolStatus(short tierShrinkTIPVolStatus) {
		sTierShrinkTIPVolStatus = tierShrinkTIPVolStatus;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public boolean getBCascade() {
		return bCascade;
	}

	public void setBCascade(boolean cascade) {
		bCascade = cascade;
	}

}
