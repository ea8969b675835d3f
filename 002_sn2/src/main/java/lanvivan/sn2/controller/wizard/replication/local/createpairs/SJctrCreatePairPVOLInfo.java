/*
 * Holds one candidate PVOL for the Create Pair wizard, together with its per-CP SVOL candidate
 * lists, registered pair volumes and LUSE capacities. At construction it counts how many
 * candidates remain selectable. The constructor copies the PVOL's LDKC, CU and LDEV numbers into
 * the inherited index fields, so the object can serve as the PVOL's index. The limits, topologies,
 * resource-group sets and bit set are plain state that callers fill in through setters after
 * construction and read back later.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * CreatePairウィザードの対象PVOL情報のクラス
 */
public class SJctrCreatePairPVOLInfo extends SJmoLdevIndex
{
	/**
	 * PVOL情報
	 */
	private SJmoLdevDetail pVOLInfo;
	/**
	 * 登録済みＳＶＯＬリスト
	 */
	private List<SJmoLocalReplicationPairVolInfo> pairVolList;
	/**
	 * LUSE capacity list passed in at construction, kept as the same reference and returned
	 * unchanged by getLuseCapList.
	 */
	private List<Long> luseCapList;
	/**
	 * 選択されているペア関係のＳＶＯＬリスト
	 */
	private List<List<SJmoLdevDetail>> sVolInfoList;
	/**
	 * SVOLか
	 */
	private boolean bSVol = false;
	/**
	 * 追加可能なSVOLの最大数
	 */
	private int maxSVolNum = 0;
	/**
	 * ペア登録として扱うSVOLの最低数
	 */
	private int minSVolNum = 0;
	/**
	 * SVOL選択時の最大L1トポロジ
	 */
	private int maxL1Topology = 0;
	/**
	 * SVOL選択時の最小L2トポロジ
	 */
	private int minL2Topology = 0;
	/**
	 * 使用可能なSVOL番号
	 */
	private BitSet availableSVolNum = null;

	/**
	 * 選択対象となったSVOLの数
	 */
	private int sVolNum = 0;
	/**
	 * リソースグループ優先時に使用できないL1のSVOL
	 */
	private Set<Short> unUseRsgL1SVolSet = null;
	/**
	 * MUの重複不可状態(PVolに対して）
	 */
	byte[] pairTopology = {0, 0, 0 };
	/**
	 * MUの重複不可状態(他のＣＰとは特定のL1において重複してはいけない）
	 */
	byte[] otherCPTopology = {0, 0, 0 };
	/**
	 * リソースグループ優先時にペア登録不可となるL2のSVOLの数
	 */
	private int impossibleRsgL2SVolNum = 0;

	/**
	 * Each inner list of sVolList is searched with Collections.binarySearch for the PVOL, the root
	 * volume and every registered pair volume. So each inner list must be sorted in the order
	 * those objects compare by; a present volume in an unsorted list may go unsubtracted.
	 */
	public SJctrCreatePairPVOLInfo (SJmoLdevDetail pVolInfo,
									SJmoLdevIndex rootVol,
									List<List<SJmoLdevDetail>> sVolList,
									List<SJmoLocalReplicationPairVolInfo> pairVolList,
									List<Long> luseCapList,
									boolean bSVol,
									int otherCPSVol_L1)
	{
		this.setSLdkc(pVolInfo.getSLdkc());
		this.setSCu(pVolInfo.getSCu());
		this.setSLdev(pVolInfo.getSLdev());

		this.pVOLInfo = pVolInfo;
		this.sVolInfoList = sVolList;
		this.pairVolList = pairVolList;
		this.luseCapList = luseCapList;
		this.bSVol = bSVol;
		// 各CPのSVOL対象のボリューム数
		for(List<SJmoLdevDetail> sVolInfo:sVolInfoList)
		{
			int sVolSize = sVolInfo.size();
			// PVOL自身の場合は、除外
			if (Collections.binarySearch(sVolInfo, pVolInfo) >= 0)
			{
				sVolSize--;
			}
			// Rootボリュームの場合は、除外
			if (rootVol != null)
			{
				if (Collections.binarySearch(sVolInfo, rootVol) >= 0)
				{
					sVolSize--;
				}
			}
			// 既登録ペア情報の場合は、除外
			for(SJmoLocalReplicationPairVolInfo pairVol:pairVolList)
			{
				if (Collections.binarySearch(sVolInfo, pairVol) >= 0)
				{
					// Subtracts once per matching entry, so a volume listed twice in pairVolList
					// lowers the count twice.
					sVolSize--;
				}
			}
			// Example: CP lists of sizes 4 and 5, with the PVOL in the first and the root volume
			// plus one registered pair volume in the second, give 3 + 3, so sVolNum is 6.
			sVolNum += sVolSize;
		}
	}

	/**
	 * PVOL情報を取得する。
	 * @return　PVOL情報
	 */
	public SJmoLdevDetail getPVol()
	{
		return this.pVOLInfo;
	}

	/**
	 * SVOL情報のリストを取得する。
	 * @return　SVOL情報のリスト
	 */
	public List<List<SJmoLdevDetail>> getSVolList()
	{
		return this.sVolInfoList;
	}

	/**
	 * ペア数を取得する。
	 * @return　ペア数
	 */
	public int getPairNum()
	{
		return pairVolList.size();
	}
	/**
	 * ペアリストを取得する。
	 * @return　ペアリスト
	 */
	public List<SJmoLocalReplicationPairVolInfo> getPairList()
	{
		return pairVolList;
	}
	/**
	 * LUSEの容量リストを取得する。
	 * @return　LUSEの容量リスト
	 */
	public List<Long> getLuseCapList()
	{
		return luseCapList;
	}

	/**
	 * SVOLかを返す
	 * @return	true:SVOLの場合、false：その他の場合
	 */
	public boolean isSVol()
	{
		return bSVol;
	}
	/**
	 * 追加可能なSVOLの最大数を保存する。
	 * @param num	追加可能なSVOLの最大数
	 */
	public void setMaxSVolNum(int num)
	{
		maxSVolNum = num;
	}
	/**
	 * 追加可能なSVOL数を取得する。
	 * @return 追加可能なSVOL数
	 */
	public int getMaxSVolNum()
	{
		return maxSVolNum;
	}
	/**
	 * ペア登録として見なすSVOLの最小数を保存する。
	 * @param num	ペア登録として見なすSVOLの最小数
	 */
	public void setMinSVolNum(int num)
	{
		minSVolNum = num;
	}

	/**
	 * ペア登録として見なすSVOLの最小数を取得する。
	 * @return		ペア登録として見なすSVOLの最小数
	 */
	public int getMinSVolNum()
	{
		return minSVolNum;
	}
	/**
	 * SVOL選択時の最大L1トポロジ
	 * @param num	SVOL選択時の最大L1トポロジ
	 */
	public void setMaxL1Topology(int num)
	{
		maxL1Topology = num;
	}
	/**
	 * SVOL選択時の最大L1トポロジ
	 * @return		SVOL選択時の最大L1トポロジ
	 */
	public int getMaxL1Topology()
	{
		return maxL1Topology;
	}
	/**
	 * SVOL選択時の最小L2トポロジ
	 * @param num	SVOL選択時の最小L2トポロジ
	 */
	public void setMinL2Topology(int num)
	{
		minL2Topology = num;
	}
	/**
	 * SVOL選択時の最小L2トポロジ
	 * @return		SVOL選択時の最小L2トポロジ
	 */
	public int getMinL2Topology()
	{
		return minL2Topology;
	}

	/**
	 * Returns the count fixed in the constructor; later changes to the stored lists do not update
	 * it.
	 */
	public int getSVOLNum()
	{
		return sVolNum;
	}
	/**
	 * リソースグループ優先時に使用できないL1のSVOLセットを設定する。
	 * @param set
	 */
	public void setUnUseRsgL1SVolSet(Set<Short> set)
	{
		this.unUseRsgL1SVolSet = set;
	}

	/**
	 * Returns null until setUnUseRsgL1SVolSet has been called.
	 */
	public Set<Short> getUnUseRsgL1SVolSet()
	{
		return unUseRsgL1SVolSet;
	}

	/**
	 * リソースグループ優先時にペア登録不可となるL2のSVOL数を設定する。
	 * @param num
	 */
	public void setImpossibleRsgL2SVolNum(int num)
	{
		impossibleRsgL2SVolNum = num;
	}

	public int getImpossibleRsgL2SVolNum()
	{
		return impossibleRsgL2SVolNum;

	}
	/*
	 * ペアのMUトポロジを設定する
	 */
	public void setPairTopology(byte[] topology)
	{
		// Replaces the array reference instead of copying it. The default is a three-byte zero
		// array, one byte per L1 MU index 0 to 2, which is the index range the MU bit helpers in
		// SJctrCreatePairUtility accept.
		pairTopology = topology;
	}

	public byte[] getPairTopology()
	{
		return pairTopology;
	}

	/*
	 * 他CPのペアのMUトポロジを設定する
	 */
	public void setOtherPairTopology(byte[] topology)
	{
		otherCPTopology = topology;
	}

	public byte[] getOtherCPTopology()
	{
		return otherCPTopology;
	}
	/**
	 * 使用可能なSVOL番号のBitSetを設定する
	 * @param bitSet
	 */
	public void setAvailableSVolNumBitSet(BitSet bitSet)
	{
		// Stored by reference; the getter returns null until this has been called.
		availableSVolNum = bitSet;
	}

	public BitSet getAvailableSVolNumBitSet()
	{
		return availableSVolNum;
	}


}
