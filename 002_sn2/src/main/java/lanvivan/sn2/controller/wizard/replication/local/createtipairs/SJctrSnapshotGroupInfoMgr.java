package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.comparator.replication.SJctrTiSnapshotPair_SnapshotGroupComparator;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;

/**
 * TI ペア作成で選択された Snapshot Group を管理するクラス
 */
public class SJctrSnapshotGroupInfoMgr
{

	/**
	 * Snapshot Set Manager を設定する。<br>
	 * 
	 * @param moSnapshotGrpInfoMgr Snapshot Set Manager<br>
	 * @param tissPairList TI Snapshot Pair List Info<br>
	 */
	public SJctrSnapshotGroupInfoMgr(SJmoSnapshotSetInfoMgr moSnapshotGrpInfoMgr, SJmoTiSnapshotPairList tissPairList)
	{
		// The manager must be set before initSnapshotGroupInfoMgr runs, because initialisation
		// reads the existing group list from it.
		this.moSnapshotGrpInfoMgr = moSnapshotGrpInfoMgr;
		initSnapshotGroupInfoMgr(tissPairList);
	}

	private SJmoSnapshotSetInfoMgr moSnapshotGrpInfoMgr = null;
	/**
	 * Existing groups stay in moSnapshotGrpInfoMgr; only groups created in this wizard are kept
	 * here, keyed by an ID of NEWID_OFFSET or above.
	 */
	private Map<Integer, SJmoSnapshotSetInfo> newSnapshotGrpMap = Collections.emptyMap();
	/**
	 * Holds a count only for groups that already have pairs or have had data added, so its size is
	 * the number of groups in use.
	 */
	private Map<Integer, Integer> snapshotDataNumMap = Collections.emptyMap();
	private Set<String> snapshotGroupNameSet = Collections.emptySet();
	private final int NEWID_OFFSET = 2048;
	/**
	 * Bit i marks new ID NEWID_OFFSET + i as taken; for example, ID 2050 is bit 2.
	 */
	private BitSet newIDBitSet = new BitSet(NEWID_OFFSET);

	// SnapshotGroupInitNum の Stringの最大長 
	public static final int SNAPSHOTGROUP_INITNUM_LEN_MAX = 9;

	/**
	 * Map を初期化する。<br>
	 * 
	 * @param tissPairList TI Pair List<br>
	 */
	private void initSnapshotGroupInfoMgr(SJmoTiSnapshotPairList tissPairList)
	{
		newSnapshotGrpMap = new HashMap<Integer, SJmoSnapshotSetInfo>(NEWID_OFFSET);
		snapshotDataNumMap = new HashMap<Integer, Integer>(NEWID_OFFSET);
		snapshotGroupNameSet = new HashSet<String>(NEWID_OFFSET);

		SJmoSnapshotSetInfo[] snapshotGrpArray = moSnapshotGrpInfoMgr.getSnapshotSetInfoList();
		// Snapshot Data Numを設定
		SJctrTiSnapshotPair_SnapshotGroupComparator ssPair_Cmp =
			new SJctrTiSnapshotPair_SnapshotGroupComparator();
		SJmoTiSnapshotPair[] tiSSPairArray = tissPairList.getSnapshotPair();
		for (SJmoSnapshotSetInfo snapshotGrp : snapshotGrpArray)
		{
			if (snapshotGrp != null)
			{
				int ssDataNum = 0;
				int id = snapshotGrp.getIndex();
				//  Snapshot Data Num を取得
				int index = Arrays.binarySearch(tiSSPairArray, id, ssPair_Cmp);
				if (index >= 0)
				{
					SJmoTiSnapshotPair tiSSPairInfo = tiSSPairArray[index];
					//  Snapshot Data Num で map を更新;
					SJmoTiPvolMu[] pVolMuArray = tiSSPairInfo.getPvolMu();
					// The group's data count is its number of P-VOL/MU entries, so a pair with
					// three entries counts as 3.
					ssDataNum = pVolMuArray.length;
					snapshotDataNumMap.put(id, ssDataNum);
					String name = snapshotGrp.getStrSnapshotSetName();
					// Only names of groups that have pairs are reserved here, so unused existing
					// names can be reused by new groups.
					snapshotGroupNameSet.add(name);
				}
			}
		}
	}

	/**
	 * Snapshot Grouo の全情報を取得する<br>
	 * @return Snapshot Group Info List<br>
	 */
	public List<SJmoSnapshotSetInfo> getAllSnapshotGroupInfo()
	{
		// Existing groups come first and null slots are skipped; new groups are added after them
		// and the sort then decides the final order.
		SJmoSnapshotSetInfo[] ssGrpArray = moSnapshotGrpInfoMgr.getSnapshotSetInfoList();
		List<SJmoSnapshotSetInfo> retList =
			new ArrayList<SJmoSnapshotSetInfo>(ssGrpArray.length + newSnapshotGrpMap.size());

		for (SJmoSnapshotSetInfo ssGrp : ssGrpArray)
		{
			if (ssGrp != null)
			{
				retList.add(ssGrp);
			}
		}
		retList.addAll(newSnapshotGrpMap.values());
		Collections.sort(retList);
		return retList;
	}

	/**
	 * setIndex を指定して SnapshotDataNum を取得する<br>
	 * @param snapshotIndex ID 等<br>
	 * @return Snapshot Data Num<br>
	 */
	public int getSnapshotDataNum(SJmoSnapshotSetIndex snapshotIndex)
	{
		return getSnapshotDataNum(snapshotIndex.getIndex());
	}

	public int getSnapshotDataNum(int id)
	{
		// An unknown ID gives 0 instead of an error.
		int num = 0;
		Integer value = snapshotDataNumMap.get(id);
		if (value != null)
		{
			num = value;
		}
		return num;
	}

	/**
	 * setIndex を指定して Snapshot Group Infoを取得する<br>
	 * @param id ID 等<br>
	 * @return Snapshot Group Info<br>
	 */
	public SJmoSnapshotSetInfo getSnapshotGroupInfo(int id)
	{
		SJmoSnapshotSetInfo ret = null;
		// IDs at or above NEWID_OFFSET are looked up only in the new-group map, so they never
		// reach the existing manager.
		if (chkNewSnapshotGroup(id) == true)
		{
		 ret = newSnapshotGrpMap.get(id);
		} else {
		
		 ret = moSnapshotGrpInfoMgr.getSnapshotSetInfo(id);
		}
		return ret;
	}

	/**
	 * 新 Snapshot Grp のリストを作成する<br>
	 * @param grpNum Snapshot Group Num<br>
	 * @param preFix Snapshot Group Prefix<br>
	 * @param initNum Snapshot Group InitNum<br>
	 * @param skipName 既存名でスキップしたか？(設定値呼び出し側が、boolean 1型) <br>
	 * @return Snapshot Group Info List<br>
	 */
	public List<SJmoSnapshotSetInfo> getNewSnapshotGroupInfo(
		int grpNum,
		String preFix,
		String initNum,
		byte ssConfType,
		boolean[] skipName)
	{
		boolean skipFlg = false;
		List<String> nameList = new ArrayList<String>(grpNum);
		// The size check counts names in use plus the groups asked for, so with 2040 in use a
		// request for 9 fails (2049 > 2048).
		int existNum = snapshotGroupNameSet.size();
		// チェック
		if (NEWID_OFFSET < existNum + grpNum)
		{
			SJctrCreateTIPairUtility.createError(106166);
		}
		// With no start number only one group is made, named by the prefix alone, whatever grpNum
		// is.
		if(initNum.isEmpty())
		{
			if(!chkUnusedName(preFix))
			{
				SJctrCreateTIPairUtility.createError(105475);
			}
			nameList.add(preFix);
		} else {
			int setNumber = Integer.valueOf(initNum);
			// The digit count of initNum sets the zero padding; for example, "007" with prefix "G"
			// gives G007, G008 and so on.
			int numberLen = initNum.length();
			while (nameList.size() < grpNum)
			{
				//  strNum = setNumber の 10 進数の文字列
				String strNum = SJctrComUtility.toDecString(setNumber);
				if (SNAPSHOTGROUP_INITNUM_LEN_MAX
					< strNum.length())
				{
					SJctrCreateTIPairUtility.createError(
						205186);
				}
				String number = SJctrComUtility.toPaddingZeroString(setNumber, numberLen);
				StringBuffer buf = new StringBuffer();
				buf.append(preFix);
				buf.append(number);
				String grpName = buf.toString();
				// Snapshot Group 名の最大長 (32)
				if (32 < grpName.length())
				{
					SJctrCreateTIPairUtility.createError(
						205186);
				}
				// Names already in use are skipped and the number still goes up, so the loop runs
				// until grpNum unused names are found.
				if (chkUnusedName(grpName))
				{
					nameList.add(grpName);
				} else {
					skipFlg = true;
				}
				setNumber++;
			}
		}
		// The caller gets the skip result through the first element of the array, so the array
		// must have at least one element.
		skipName[0] = skipFlg;
		return createSnapshotGroupInfo(nameList);
	}

	/**
	 * Snapshot Grp  Name のリストから、List <SJmoSnapshotSetInfo> を 生成する<br>
	 * @param nameList Snapshot Grp Name List<br>
	 * @return Snapshot Group Info List<br>
	 */
	private List<SJmoSnapshotSetInfo> createSnapshotGroupInfo(List<String> nameList)
	{
		List<SJmoSnapshotSetInfo> retList = new ArrayList<SJmoSnapshotSetInfo>(nameList.size());
		int startIndex = 0;
		for (String name : nameList)
		{
			MRCFgetSnapshotSetName nameInfo = new MRCFgetSnapshotSetName();
			SJctrSnapshotGroupInfo snapshotGroupInfo = new SJctrSnapshotGroupInfo(nameInfo);
			// IDs are taken from the bit set but not marked; they are reserved only when
			// addSnapshotData is called. Passing the next start index keeps names in one call from
			// getting the same ID.
			int newId = getNewID(startIndex);
			snapshotGroupInfo.setISnapshotSetId(newId);
			snapshotGroupInfo.setStrSnapshotSetName(name);
			retList.add(snapshotGroupInfo);

			//  次の getNewID では、最適化のために、このbit offset に 1 加えた値を
			//  getNextClearBit値索のstartIndexにする
			startIndex = getBitIndex(newId) + 1;
		}
		return retList;
	}

	/**
	 * Snapshot Group に Snapshot Data を 追加する<br>
	 * @param ssGrpInfoList Snapshot Group Info List<br>
	 * @param addNum Add snapshot Num<br>
	 */
	public void addSnapshotData(List<SJmoSnapshotSetInfo> ssGrpInfoList, int addNum)
	{
		for (SJmoSnapshotSetInfo ssGrpInfo : ssGrpInfoList)
		{
			addSnapshotData(ssGrpInfo, addNum);
		}
	}

	public void addSnapshotData(SJmoSnapshotSetInfo ssGrpInfo, int addNum)
	{
		int ssDatanum = 0;
		int id = ssGrpInfo.getIndex();
		Integer value = snapshotDataNumMap.get(id);
		if (value != null)
		{
			ssDatanum = value;
		}else if (chkNewSnapshotGroup(id) == true) {
			setNewID(id);
			newSnapshotGrpMap.put(id, ssGrpInfo);
			String ssGrpName = ssGrpInfo.getStrSnapshotSetName();
			snapshotGroupNameSet.add(ssGrpName);
		}
		ssDatanum += addNum;
		snapshotDataNumMap.put(id, ssDatanum);
	}

	/**
	 * Snapshot Group の Snapshot Data を 除去する<br>
	 * @param ssGrpInfo Snapshot Group Info<br>
	 * @param remNum removed Num<br>
	 * @return 除去した Snapshot Group<br>
	 */
	public SJmoSnapshotSetInfo removeSnapshotData(SJmoSnapshotSetInfo ssGrpInfo, int remNum)
	{
		SJmoSnapshotSetInfo removeData = null;
		int ssDatanum = 0;
		int id = ssGrpInfo.getIndex();
		Integer value = snapshotDataNumMap.get(id);
		if (value != null)
		{
			ssDatanum = value;
			ssDatanum -= remNum;
			// An existing group whose count falls to 0 or below keeps its old stored count; only
			// new groups are removed, and their ID bit is freed.
			if (ssDatanum <= 0)
			{
				// snapshotDataNum <=0 になった場合
				// 新 snapshot group の場合のみ除去する
				if (chkNewSnapshotGroup(id) == true)
				{
					removeData = newSnapshotGrpMap.remove(id);
					snapshotDataNumMap.remove(id);
					String ssGrpName = ssGrpInfo.getStrSnapshotSetName();
					snapshotGroupNameSet.remove(ssGrpName);
					resetNewID(id);
				}
			}else {
				// snapshotDataNum >0 になった場合
				snapshotDataNumMap.put(id, ssDatanum);
			}
			return removeData;
		}
		return removeData;
	}

	/**
	 * Snapshot Group 管理数を取得する<br>
	 * @return Snapshot Group 管理数<br>
	 */
	public int getSnapshotGroupNum()
	{
		// Counts groups that have data, existing and new, not every group known to the manager.
		return snapshotDataNumMap.size();
	}


	/**
	 * 名前の存在チェックを行う<br> 
	 * @param name Snapshot group name<br>
	 * @return true : 未使用、false : 使用中<br>
	 */
	private boolean chkUnusedName(String name)
	{
		return !snapshotGroupNameSet.contains(name);
	}

	/**
	 * newID の取得を行う<br>
	 * @param startIndex BitSet Index<br>
	 * @return newID<br>
	 */
	private int getNewID(int startIndex)
	{
		int newId = -1;
		int index = newIDBitSet.nextClearBit(startIndex);
		newId = NEWID_OFFSET + index;
		return newId;
	}
	/**
	 * newID の登録を行う<br>
	 * @param id 新「Snapshot Group ID」<br>
	 */
	private void setNewID(int id)
	{
		int index = getBitIndex(id);
		newIDBitSet.set(index);
	}
	/**
	 * ID をbit set から除去を行う<br>
	 * @param id Snapshot Group ID<br>
	 */
	private void resetNewID(int id)
	{
		int index = getBitIndex(id);
		newIDBitSet.clear(index);
	}
	/**
	 * bitIndex=(id-NEWID_OFFSET)を取得する<br>
	 * @param id Snapshot Group ID<br>
	 * @return bitIndex<br>
	 */
	private int getBitIndex(int id)
	{
		int index = id - NEWID_OFFSET;
		// Valid bit indexes are 0 to NEWID_OFFSET-1, that is IDs 2048 to 4095.
		if(index < 0 || NEWID_OFFSET <= index)
		{
		SJctrCreateTIPairUtility.createError(107004);
		}
		return index;
	}
	/**
	 * IDが新規IDか？の判定を行う<br>
	 * @param id SnapshotGroup ID<br>
	 * @return true 新ID<br>
	 *         false 既存ID<br>
	 */
	public boolean chkNewSnapshotGroup(int id)
	{
		return (NEWID_OFFSET <= id);
	}
}
