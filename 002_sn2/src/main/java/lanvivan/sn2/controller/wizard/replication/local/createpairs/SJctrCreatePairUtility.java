/*
 * Static helpers and limits shared by the local-replication Create Pair wizard. They cover LDEV
 * eligibility by resource group, LU path, emulation type and status, per-copy-type pair limits and
 * volume-position bits, snapshot pair counting, snapshot name checks, column visibility and MU
 * topology bytes. The topology helpers work on a byte array indexed by L1 MU number 0 to SI_MAXMU.
 * In each byte, bit 7 marks an L1 pair and bits SI_L2_STARTMU to SI_MAXMU mark L2 MU numbers.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEmulationTypeDef;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

public class SJctrCreatePairUtility
{
	////////////////////////////////////////////////////////////////////////////////CPTypeヘッダ
	public final static String NON_SPLIT = "NON_SPLIT";
	public final static String QUICK_SPLIT = "QUICK_SPLIT";
	public final static String NORMAL_SPLIT = "NORMAL_SPLIT";
	public final static String MIGRATION = "MIGRATION";

	public final static short CPPACE_MEDIUM = 0;
	public final static short CPPACE_SLOWER = 1;
	public final static short CPPACE_FASTER = 2;

	////////////////////////////////////////////////////////////////////////////////ここより定義補助
	public final static int LUSE_MAXSIZE = 36;

	public final static int MIN_PAIR = 1;
	public final static int SI_MAX_PAIR = 9;
	public final static int SI_L1_MAX_PAIR = 3;
	public final static int SI_L2_MAX_PAIR = 2;
	public final static int SIMF_MAX_PAIR = 3;
	public final static int SS_MAX_PAIR = 64;
	public final static int DS_MAX_PAIR = 1024;
	public final static int SI_L2_STARTMU = 1;
	public final static int SI_MAXMU      = 2;

	// Storage System
	public final static int MAX_SIPAIR_CONF = 32768;
	public final static int MAX_SSPAIR_CONF = 16384;
	public final static int MAX_DSPAIR_CONF = 32768;
	public final static int MAX_NUM_SNAPSHOT = 2048;
	public final static int MAX_NUM_SNAPSHOTSETPAIR = 8192;

	// Snapshot Pair
	public final static String PAIR_NUM_SS = "PAIR_NUM_SS";
	public final static String PAIR_NUM_DS = "PAIR_NUM_DS";

	public final static byte POOL_KIND_DS = 0x08;
	/**
	 * Sentinel for an LDEV index part treated as invalid in the UI and for an unset snapshot set
	 * id.
	 */
	private static final int INVALID      = -1;

	/**
	 * MUトポロジのビット定義
	 */
	public final static byte BIT_NOPAIR    = (byte)(0);
	/**
	 * (byte)(1 << 7) is the sign bit, so this is -128 as a byte; tests compare against zero rather
	 * than testing for a positive value.
	 */
	public final static byte BIT_SIL1      = (byte)(1 << 7);
	public final static byte BIT_SIL2_MU0  = (byte)(1 << 0);
	public final static byte BIT_SIL2_MU1  = (byte)(1 << 1);
	public final static byte BIT_SIL2_MU2  = (byte)(1 << 2);

	/**
	 * ペア作成できないLDEVの状態
	 */
	private static final Set<Byte> CREATE_NOTAVAILABLE_STATUS = new HashSet<Byte>();
	static {
		CREATE_NOTAVAILABLE_STATUS.add(Byte.valueOf((byte)2));
		CREATE_NOTAVAILABLE_STATUS.add(Byte.valueOf((byte)(0x0c)));
	}

	public static final long MAX_CAP_SS = 8589934592L;
	public static final long MAX_CAP_DS = 128849018880L;

	/**
	 * matches() requires the whole name to be 1 to 32 characters drawn from digits, letters and ,
	 * - . / : @ \ _. The range ,-. covers comma, hyphen and period, and the four source
	 * backslashes yield one literal backslash. For example, "set_01" passes, while an empty name,
	 * a name with a space, or one of 33 characters fails.
	 */
	public static final Pattern SS_Set_Name = Pattern.compile("[0-9a-zA-Z,-./:@\\\\_]{1,32}");

	/**
	 * ＬＤＥＶがリソースグループの許す全ＬＤＥＶ中に存在するかのチェックを行う。
	 * @param ldev		チェックするＬＤＥＶ
	 * @param rsgUtil		リソースグループ管理
	 * @return	true : リソースグループ中に存在する	/ false : リソースグループ中に存在しない
	 */
	public static boolean checkLdevRSG(SJmoLdevIndex ldev, SJctrResourceGroupUtility rsgUtil)
	{
		// Wraps the LDEV in a one-element list for extractLdev and reports membership when
		// anything comes back.
		List<SJmoLdevIndex> ldevList = new ArrayList<SJmoLdevIndex>();
		ldevList.add(ldev);
		List<SJmoLdevIndex> extractList = rsgUtil.extractLdev(ldevList);
		return !extractList.isEmpty();
	}

	/**
	 * LU Path Check
	 * @param ldev
	 * @return boolean 	true;LUPathあり	false:LUPathなし
	 */
	public static boolean checkLUPath(SJmoLdevDetail ldev)
	{
		// Any nonzero path count, not only a positive one, means a path exists.
		return ldev.getILUPathNumber() != 0;
	}

	/**
	 * LDEVのEmulationTypeがSIで使用可能かどうか
	 * @param ldev
	 * @return boolean
	 */
	public static boolean isSIUsableEmuType(SJmoLdevDetail ldev)
	{
		boolean ret = true;
		ret = SJctrEmulationTypeDef.SI_USABLE_EMU.contains(ldev.getIEmulationType());
		return ret;
	}

	/**
	 * LDEVのEmulationTypeがSIMFで使用可能かどうか
	 * @param ldev
	 * @return boolean
	 */
	public static boolean isSIMFUsableEmuType(SJmoLdevDetail ldev)
	{
		boolean ret = true;
		ret = SJctrEmulationTypeDef.SIMF_USABLE_EMU.contains(ldev.getIEmulationType());
		return ret;
	}

	/**
	 * LDEVのEmulationTypeがSSで使用可能かどうか
	 * @param ldev
	 * @return boolean
	 */
	public static boolean isSSUsableEmuType(SJmoLdevDetail ldev)
	{
		boolean ret = true;
		ret = SJctrEmulationTypeDef.SS_USABLE_EMU.contains(ldev.getIEmulationType());
		return ret;
	}

	/**
	 * LDEVのEmulationTypeがDSで使用可能かどうか
	 * @param ldev
	 * @return boolean
	 */
	public static boolean isDSUsableEmuType(SJmoLdevDetail ldev)
	{
		boolean ret = true;
		ret = SJctrEmulationTypeDef.DS_USABLE_EMU.contains(ldev.getIEmulationType());
		return ret;
	}

	/**
	 * UI上で扱う無効値のチェック
	 * @param index
	 * @return
	 */
	public static boolean isInvalidIndex (SJmoLdevIndex index)
	{
		// Invalid when any one of the three parts is -1, not only when all are.
		return (
				(index.getSLdkc() == INVALID) ||
				(index.getSCu() == INVALID) ||
				(index.getSLdev() == INVALID)
				);
	}

	/**
	 * UI上の無効値を設定する
	 * @param index
	 */
	public static void setInvalidIndex (SJmoLdevIndex index)
	{
		index.setSLdkc((short)INVALID);
		index.setSCu((short)INVALID);
		index.setSLdev((short)INVALID);
	}
	/**
	 * 指定のコピー種別において、PVOLを示すビットを返す
	 *
	 * @return
	 */
	public static int getPairPVolBit(short copyType)
	{
		int retBit = 0;
		// Types 2 and 3 share one PVOL bit; any copy type outside 0 to 3 yields 0.
		switch(copyType)
		{
		case 0:
			retBit = 128;
			break;
		case 1:
			retBit = 4;
			break;
		case 2:
		case 3:
			retBit = 4194304;
			break;
		default:
			break;
		}
		return retBit;
	}
	/**
	 * 指定のコピー種別において、SVOLを示すビットを返す
	 *
	 * @return
	 */
	public static int getPairSVolBit(short copyType)
	{
		int retBit = 0;
		// Types 2 and 3 share the SVOL bit 8388608, the value getSnapshotNum and
		// getSnapshotSetPairNum test directly; other types yield 0.
		switch(copyType)
		{
		case 0:
			retBit = 256;
			break;
		case 1:
			retBit = 8;
			break;
		case 2:
		case 3:
			retBit = 8388608;
			break;
		default:
			break;
		}
		return retBit;
	}

	/**
	 * 指定のコピー種別のスナップショット情報ビットを返す
	 */
	public static int getSnapshotInfoBit(int cpType)
	{
		int retBit = 0;
		// Only copy type 3 has a snapshot info bit, 1, the value getSnapshotNum passes to
		// isExSnapshotInfo to split the DS and SS counts.
		if(cpType == 3)
		{
			retBit = 1;
		}
		return retBit;
	}

	/**
	 * L1の最大ペア数を取得する
	 * @param cpType
	 * @return int
	 */
	public static int getL1MaxPairNum(int cpType)
	{
		int ret = 0;
		switch (cpType)
		{
		case 0:
		case 1:
			ret = SI_L1_MAX_PAIR;
			break;
		case 2:
			ret = SS_MAX_PAIR;
			break;
		case 3:
			ret = DS_MAX_PAIR;
			break;
		default:
			ret = 0;
			break;
		}
		return ret;
	}
	/**
	 * L2の最大ペア数を取得する
	 * @param cpType
	 * @return int
	 */
	public static int getL2MaxPairNum(int cpType)
	{
		int ret = 0;
		// Only copy type 1 has an L2 limit, 2; every other type gives 0.
		switch (cpType)
		{
		case 1:
			ret = SI_L2_MAX_PAIR;
			break;

		default:
			ret = 0;
			break;
		}
		return ret;
	}
	/**
	 * 最大ペア数を取得する
	 * @param cpType
	 * @param bSVol
	 * @return int
	 */
	public static int getMaxPairNum(int cpType, boolean bSVol)
	{
		int ret = 0;
		// Type 1 gives 2 for an SVOL and 9 otherwise. Type 0 gives 3 whatever bSVol is, types 2
		// and 3 give 64 and 1024, and any other type gives 0.
		switch (cpType)
		{
		case 1:
			if(bSVol)
			{
				ret = SI_L2_MAX_PAIR;
			}
			else
			{
				ret = SI_MAX_PAIR;
			}
			break;
		case 0:
			ret = SI_L1_MAX_PAIR;
			break;
		case 2:
			ret = SS_MAX_PAIR;
			break;
		case 3:
			ret = DS_MAX_PAIR;
			break;
		default:
			ret = 0;
			break;
		}
		return ret;
	}
	/**
	 * LDEVの状態から、Create Pair可否をチェックする
	 * @param ldevstatus LDEVの状態情報
	 * @return true:作成可能
	 */
	public static boolean checkCreatePiarUsableStatus(SJmoLdevStatusInfo ldevstatus)
	{
		// Creation is refused only for statuses held in CREATE_NOTAVAILABLE_STATUS; every other
		// status passes.
		boolean bRet = !CREATE_NOTAVAILABLE_STATUS.contains(ldevstatus.getLDEVStatus());
		return bRet;
	}

	/**
	 * PVOLの持つSVOLのペア状態が、指定のステータスかをチェックする
	 * @param pairPVolInfo PVOLのペア情報
	 * @return true:全てのSVOLが指定のステータスの場合
	 */
	public static boolean checkPairStatus(SJmoLocalReplicationPairVolInfo pairPVolInfo,SJmoLocalReplicationPairVolInfoMgr pairMgr,short sVolCPType,int[] passStatusArray)
	{
		// Starts true, so a PVOL with no SVOL indexes passes. SVOLs the manager does not know, or
		// that are not in the SVOL position for sVolCPType, are skipped. The first SVOL whose
		// status is outside passStatusArray ends the scan with false.
		boolean bRet = true;
		int pairSVolBit = getPairSVolBit(sVolCPType);
		List<SJmoLdevIndex> sVolList = (List<SJmoLdevIndex>) pairPVolInfo.getAlSVolIndex();
		// SVOLの中に指定のステータス以外のものがあればfalse
		for(SJmoLdevIndex sVolIndex:sVolList)
		{
			SJmoLocalReplicationPairVolInfo pairSVolInfo = pairMgr.getLocalReplicationPairVolInfo(sVolIndex);
			if (pairSVolInfo != null)
			{
				// 当該CTでSVOLになっているか？
				if(pairSVolInfo.isVolPos(pairSVolBit))
				{
					// ステータスチェック
					if (!checkSVOLPairStatus(pairSVolInfo, passStatusArray))
					{
						bRet = false;
						break;
					}
				}
			}
		}
		return bRet;
	}

	public static boolean checkSVOLPairStatus(SJmoLocalReplicationPairVolInfo pairSVolInfo, int[] passStatusArray)
	{
		// Linear search of the allowed statuses; an empty array always gives false.
		boolean bRet = false;
		short status = pairSVolInfo.getSPairStatus();
		for(int index = 0; index < passStatusArray.length; index++)
		{
			if(status == passStatusArray[index])
			{
				bRet = true;
				break;
			}
		}
		return bRet;
	}

	public static Map<String, Integer> getSnapshotNum(List<SJmoLdevDetail> ldevDetailList, SJmoLocalReplicationPairVolInfoMgr pairInfoMgr)
	{
		Map<String, Integer> pairNumMap = new HashMap<String, Integer>();
		// Each LDEV whose pair info has the type 2/3 SVOL bit is counted once. It goes into the DS
		// count when it carries snapshot info bit 1 and into the SS count otherwise. Both keys are
		// always put, so a zero count is stored as 0, not left absent.
		int ssPairNum = 0;
		int dsPairNum = 0;
		Iterator<SJmoLdevDetail> itr = ldevDetailList.iterator();
		while (itr.hasNext())
		{
			SJmoLdevDetail ldevDtl = itr.next();
			SJmoLocalReplicationPairVolInfo pairInfo = pairInfoMgr.getLocalReplicationPairVolInfo(ldevDtl);
			if(pairInfo != null)
			{
				// SVOLのみをｶｳﾝﾄ
				if (pairInfo.isVolPos(8388608))
				{
					if (pairInfo.isExSnapshotInfo(1))
					{
						dsPairNum++;
					}
					else
					{
						ssPairNum++;
					}
				}
			}
		}
		pairNumMap.put(PAIR_NUM_SS, ssPairNum);
		pairNumMap.put(PAIR_NUM_DS, dsPairNum);
		return pairNumMap;
	}
	/**
	 * スナップショットセットごとのペア数を取得する
	 */
	public static int[] getSnapshotSetPairNum(List<SJmoLdevDetail> ldevDetailList, SJmoLocalReplicationPairVolInfoMgr pairInfoMgr)
	{
		// One counter per snapshot set id, sized MAX_NUM_SNAPSHOT; any set id other than INVALID
		// must lie in 0 to 2047 to index it.
		int[] pairNumArray = new int[MAX_NUM_SNAPSHOT];
		Iterator<SJmoLdevDetail> itr = ldevDetailList.iterator();
		while (itr.hasNext())
		{
			SJmoLdevDetail ldevDtl = itr.next();
			SJmoLocalReplicationPairVolInfo pairInfo = pairInfoMgr.getLocalReplicationPairVolInfo(ldevDtl);
			if(pairInfo != null)
			{
				if (pairInfo.isVolPos(8388608) &&
					pairInfo.isExSnapshotInfo(1))
				{
					int snapshotSetId = pairInfo.getISnapshotSetId();
					if (snapshotSetId != INVALID)
					{
						pairNumArray[snapshotSetId]++;
					}
				}
			}
		}
		return pairNumArray;
	}

	/**
	 * If available Snapshot Name
	 */
	public static boolean isValidSnapshotName(String name)
	{
		Matcher matcher = SS_Set_Name.matcher(name);
		return matcher.matches();
	}

	/**
	 * カラムの表示・非表示を設定する。
	 * @param table			対象テーブル
	 * @param invisibleKeySet	非表示を設定するカラムのKey値
	 */
	public static void setColumnVisible(SJctrTableDataModel table, Set<String> invisibleKeySet)
	{
		// Every column with column info is set explicitly, shown unless its key is in
		// invisibleKeySet, so earlier visibility settings are overwritten.
		for(String key:table.getAllColumnKeySet(false))
		{
			SJctrColumn column = table.getColumnInfo(key);
			if (column != null)
			{
				if(invisibleKeySet.contains(key))
				{
					column.setShowColumn(false);
				}
				else
				{
					column.setShowColumn(true);
				}
			}
		}
	}

	/**
	 * 指定のL1のMUビットを設定する。
	 */
	public static void setL1MUBit(byte[] topology, short mu_L1)
	{
		// Only the upper bound is tested, so callers must pass a non-negative mu_L1; numbers above
		// SI_MAXMU are ignored.
		if(mu_L1 <= SI_MAXMU)
		{
			topology[mu_L1] |= (BIT_SIL1);
		}
	}

	/**
	 * 指定のL1とL2のMUビットを設定する。
	 */
	public static void setL2MUBit(byte[] topology, short mu_L1, short mu_L2)
	{
		// Sets bit mu_L2 of the L1 byte, e.g. mu_L1 0 and mu_L2 2 OR 4 into topology[0]; mu_L2 0
		// is rejected because L2 numbering starts at SI_L2_STARTMU.
		if(mu_L1 <= SI_MAXMU && SI_L2_STARTMU <= mu_L2 && mu_L2 <= SI_MAXMU)
		{
			topology[mu_L1] |= (1 << mu_L2);
		}
	}

	/**
	 * 指定のL1に、CPのレプリカあるか否かを判定する。
	 *
	 * @return true:ビットが立っている場合
	 */
	public static boolean isL1MUBit(byte[] topology, short mu_L1)
	{
		boolean ret = false;
		if(mu_L1 <= SI_MAXMU)
		{
			// Both operands widen to int with sign extension, so a set bit 7 yields -128, which
			// still differs from BIT_NOPAIR.
			ret = ((topology[mu_L1] & BIT_SIL1) != BIT_NOPAIR);
		}
		return ret;
	}
	/**
	 * 指定のL1とL2から、CPのレプリカあるか否かを判定する。
	 *
	 * @return true:ビットが立っている場合
	 */
	public static boolean isL2MUBit(byte[] topology, short mu_L1, short mu_L2)
	{
		boolean ret = false;
		if(mu_L1 <= SI_MAXMU && SI_L2_STARTMU <= mu_L2 && mu_L2 <= SI_MAXMU)
		{
			// Same ranges as setL2MUBit; out-of-range MU numbers read as no pair.
			ret = ((topology[mu_L1] & (1 << mu_L2)) != BIT_NOPAIR);
		}
		return ret;
	}
}
