/*
 * Groups candidate SVOL volumes that share one LUSE capacity layout, along with the number of
 * SVOLs still required and the pair-creation lists that draw on them. Callers append lists with
 * addCreatePairInfo and drop a pair's volumes while raising the requirement with
 * refCreatePairSVOLInfo. checkCtrateSIPair then prunes overloaded volumes and tests the
 * requirement. compareTo orders groups by capacity list and also accepts a bare List<Long> key, so
 * a sorted list of groups can be searched by capacity list.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SVOLの構成対象になったのSVOL情報保持クラス（同一LUSE単位でまとめている）
 */
public class SJctrCreatePairSVOLInfo implements Comparable
{
	private int requirSVolNum = 0;
	private List<Long> luseCapList;
	private List<SJmoLocalReplicationPairVolInfo> sVolList;
	/**
	 * The constructor always replaces this shared empty list with a new ArrayList, so
	 * addCreatePairInfo can append to it.
	 */
	private List<List<SJctrCreatePairInfo>> createPairInfoList = Collections.EMPTY_LIST;

	public SJctrCreatePairSVOLInfo(List<Long> capList, List<SJmoLocalReplicationPairVolInfo> list, int requirNum, List<SJctrCreatePairInfo> pairList)
	{
		luseCapList = capList;
		sVolList = list;
		// Starts at 0, so after construction it equals requirNum; refCreatePairSVOLInfo adds to it
		// later.
		requirSVolNum += requirNum;
		createPairInfoList = new ArrayList<List<SJctrCreatePairInfo>>();
		createPairInfoList.add(pairList);
	}

	public void addCreatePairInfo(List<SJctrCreatePairInfo> pairList)
	{
		createPairInfoList.add(pairList);
	}

	/**
	 * 指定のペア情報をSVOLリストから除外し、必要SVOL数を加算する。
	 * @param pairVolInfo
	 * @param requirNum
	 */
	public void refCreatePairSVOLInfo(SJmoLocalReplicationPairVolInfo pairVolInfo, int requirNum)
	{
		// 当該ペアのSVOLリストを除外
		excludeSVOLInfo(pairVolInfo);
		// 必要SVOL数を加算
		requirSVolNum += requirNum;
	}

	/**
	 * SVOLリストから、指定のペア情報を消す
	 * @param pairVolInfo
	 */
	public void excludeSVOLInfo(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		int index = -1;
		// (カレントペアの) SVOLの除去
		index = Collections.binarySearch(sVolList, pairVolInfo);
		if (index >= 0)
		{
			sVolList.remove(index);
		}
		// カレントペアのPVOLの除去
		SJmoLdevIndex pVolIndex = pairVolInfo.getPVolIndex();
		if (pVolIndex != null)
		{
			index = Collections.binarySearch(sVolList, pVolIndex);
			if (index >= 0)
			{
				sVolList.remove(index);
			}
		}
	}

	public int getRequirSVolNum()
	{
		return requirSVolNum;
	}

	public List<Long> getLuseCapList()
	{
		return luseCapList;
	}

	public List<SJmoLocalReplicationPairVolInfo> getSVoｌList()
	{
		return sVolList;
	}

	public int getSVolNum()
	{
		// Counts each listed volume plus the SVOL indexes it already has; entries holding 1 and 2
		// SVOL indexes give 2 + 1 + 2 = 5.
		int num = sVolList.size();
		for (SJmoLocalReplicationPairVolInfo sVol:sVolList)
		{
			List<?> sVolList = sVol.getAlSVolIndex();
			if (sVolList != null)
			{
				num += sVolList.size();
			}
		}
		return num;
	}

	public boolean checkCtrateSIPair()
	{
		boolean ret = true;
		// maxPairNum becomes the size of the largest pair list over all groups, e.g. 3 for lists
		// of sizes 2 and 3.
		int maxPairNum = 0;
		for (List<SJctrCreatePairInfo> pairList:createPairInfoList)
		{
			int pairNum = pairList.size();
			if(pairNum > maxPairNum)
			{
				maxPairNum = pairNum;
			}
		}
		List<SJmoLocalReplicationPairVolInfo> delSVolList = new ArrayList<SJmoLocalReplicationPairVolInfo>(sVolList.size());
		for(SJmoLocalReplicationPairVolInfo sVol:sVolList)
		{
			// Existing SVOL count plus one; with maxPairNum 3, a volume already holding 3 SVOLs
			// gives 4 and is removed.
			int sVolPairNum = sVol.getAlSVolIndex().size() + 1;
			if (sVolPairNum > maxPairNum)
			{
				delSVolList.add(sVol);
			}
		}
		if (!delSVolList.isEmpty())
		{
			// Removals are collected first and applied after the for-each loop, because removing
			// during that iteration would break it.
			sVolList.removeAll(delSVolList);
		}

		// Tested after pruning, so only surviving volumes count toward the requirement.
		if(requirSVolNum > getSVolNum())
		{
			ret = false;
		}

		return ret;
	}
	@Override
	public int compareTo(Object keyObj)
	{
		List<Long> luseCapList;
		// keyObj is either another group or a List<Long> capacity list; any other type fails the
		// cast.
		if(keyObj instanceof SJctrCreatePairSVOLInfo)
		{
			// SVOLインスタンスの場合
			SJctrCreatePairSVOLInfo svolInfo = (SJctrCreatePairSVOLInfo)keyObj;
			luseCapList = svolInfo.luseCapList;
		}
		else
		{
			// PairInfoのLUSE容量リストの場合
			luseCapList = (List<Long>)keyObj;
		}
		// LUSEｻｲｽﾞの比較
		int ret = this.luseCapList.size() - luseCapList.size();
		// ｻｲｽﾞが同じ場合(＝0)、容量ごとに比較
		if (ret == 0)
		{
			// LUSE数の回数分、LUSEの容量の比較
			for(int luseCnt = 0; luseCnt < this.luseCapList.size(); luseCnt++)
			{
				// Lists of equal length are compared element by element and the first differing
				// capacity decides, e.g. [10, 20] against [10, 30] gives -1. Lists of different
				// length are ordered by length alone.
				Long cap1 = this.luseCapList.get(luseCnt);
				Long cap2 = luseCapList.get(luseCnt);
				ret = compCapacity(cap1, cap2);
				if (ret != 0)
				{
					break;
				}
			}
			return ret;
		}
		return ret;
	}

	/**
	 * 容量の比較を行う。
	 * @param capa1	コンペア容量1
	 * @param capa2	コンペア容量2
	 * @return 容量の比較結果
	 */
	protected int compCapacity(long capa1, long capa2)
	{
		int ret = 0;
		long capDif = capa1 - capa2;
		if (capDif == 0)
		{
			ret = 0;
		}
		else if (capDif > 0)
		{
			ret = 1;
		}
		else
		{
			ret = -1;
		}
		return ret;
	}
}
