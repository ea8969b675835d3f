/*
 * Column for the create-pair wizard that counts, for one pair, the S-VOLs whose volume position
 * matches the copy type chosen in the wizard. getNeedModelData reduces the row to a one-element
 * count list. toDispString turns that list into text and records each text-to-count pair in a map
 * kept on the column. getNumber reads the map back so that sorting works on the count.
 * toDispString must therefore run before getNumber, which reads the map without creating it.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairConfigInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ペア作成ウィザード専用のクラス
 * S-VOL数のカラム表示クラス
 * indexにはSJmoLocalReplicationPairVolInfoを渡す。
 *
 */
public class SJctrCreatePairNumOfSVolColumnFromPairVolInfo
		extends
			SJctrColumn {

	/** 表示文字列とS-VOL数の対応を格納 */
	private Map<String, Integer> sVolCountmap = null;

	/**
	 * コンストラクタ
	* @param key 一意となるキー文字列
	 */
	public SJctrCreatePairNumOfSVolColumnFromPairVolInfo(String key) {
		super(key);
		setPartsId("NUM_OF_S_VOL");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// The pair volume info manager is needed to look up each S-VOL's own pair info.
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return list;
	}


@SuppressWarnings("unchecked")
@Override
public List<?> getNeedModelData(Object index,
		Map<Class<?>, List<?>> modelData) {
	List<Integer> retList = new ArrayList<Integer>();
	int iCount = 0;
	// ウィザード内のペア作成対象のペア情報リストをとる。
	List<SJctrPairConfigInfo> pairConfList =
			(List<SJctrPairConfigInfo>) modelData.get(SJctrPairConfigInfo.class);
	// Without pair configs, or without a manager, the result is an empty list and the cell shows
	// "?".
	if ((pairConfList != null) && (pairConfList.isEmpty() == false)) {

		SJmoLocalReplicationPairVolInfo pairInfo =
			(SJmoLocalReplicationPairVolInfo) index;

		//ＳＶＯＬ一覧をとる
		ArrayList<SJmoLdevIndex> sVolList =
				(ArrayList<SJmoLdevIndex>) pairInfo.getAlSVolIndex();

		// ViewModelマネージャをとる
		List<SJmoLocalReplicationPairVolInfoMgr> pairVolInfoMsgList =
					(List<SJmoLocalReplicationPairVolInfoMgr>) modelData
				.get(SJmoGetLocalReplicationPairVolInfoMgr.class);

		if ((pairVolInfoMsgList != null) && (pairVolInfoMsgList.isEmpty() == false)) {

			SJmoLocalReplicationPairVolInfoMgr pairVolInfoMsg = pairVolInfoMsgList.get(0);

			// コピータイプからS-VOLビットを取得する。
			SJctrPairConfigInfo pairConf = pairConfList.get(0);
			// Only the first config's copy type decides the bit tested on every S-VOL.
			int iCopyTypeBit =	SJctrCreatePairUtility
						.getPairSVolBit(pairConf.getCopyType());

			for (SJmoLdevIndex lindex: sVolList) {
				SJmoLocalReplicationPairVolInfo pairVolInfo =
						pairVolInfoMsg.getLocalReplicationPairVolInfo(lindex);
				// S-VOLs the manager cannot resolve are skipped rather than counted; for example,
				// three S-VOLs of which one is unknown and one has the bit give a count of 1.
				if ((pairVolInfo == null)) {
					continue;
				}
				if (pairVolInfo.isVolPos(iCopyTypeBit)) {
					iCount++;
				}
			}
			retList.add(iCount);
		}

	}
	return retList;
}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String strRet = "?";
		int iSVolCount = -1;
		if( dataList != null && ! dataList.isEmpty() ){
			iSVolCount = (Integer)dataList.get(0);
			strRet = SJctrComUtility.toDecString(iSVolCount);
		}

		if (sVolCountmap == null) {
			sVolCountmap = new HashMap<String, Integer>(getTable().getRowCount());
		}
		// The first count stored for a given text is kept, and "?" maps to -1.
		if ( ! sVolCountmap.containsKey(strRet)) {
			sVolCountmap.put(strRet, iSVolCount);
		}
		return strRet;
	}

	@Override
	public long getNumber(Map<String, Object> dat) {
		// -1 is returned when the display text is null or has no recorded count.
		long number = -1;
		String dispString = getString(dat);
		if (dispString != null) {
			Integer getSVolCont = sVolCountmap.get(dispString);
			if (getSVolCont != null) {
				number = getSVolCont;
			}
		}
		return number;
	}

}
