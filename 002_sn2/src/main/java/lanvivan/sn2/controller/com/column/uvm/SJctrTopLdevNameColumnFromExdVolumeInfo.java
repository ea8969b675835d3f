/*
 * Shows, for each external volume row, the nickname of the first LDEV in that volume's external
 * parity group. getNeedModelData first finds the parity group by binary search on FB4 and PG
 * values, as the LDEV ID column does. It then binary-searches the nickname list for the group's
 * start LDEV. The single result, a nickname record or null, is passed to the inherited
 * toDispString, which shows its nickname or an empty string. A missing group, a group with zero
 * LDEVs and an LDEV with no nickname record all end as null.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * LDEV Name用カラムクラス
 *
 */
public class SJctrTopLdevNameColumnFromExdVolumeInfo extends SJctrTopLdevNameColumnFromLdevIndex {

	/**
	 * コンストラクタ
	 *
	 * @param key カラムキー
	 */
	public SJctrTopLdevNameColumnFromExdVolumeInfo(String key) {
		// The parent constructor sets the name column parts ID, so none is set here.
		super(key);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdVolumeInfoMgr.class);
		list.add(SJmoGetExDVirtualPgInfo.class);
		// The nickname data is added to the two kinds needed to find the parity group.
		list.add(SJmoGetLdevNicknameInfo.class);
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		ArrayList<Object> list = new ArrayList<Object>();

		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)index;
		// Only the first virtual parity group record is read; that data list must not be empty.
		SJmoExDVirtualPgInfo vpginfo = (SJmoExDVirtualPgInfo)modelData.get(SJmoGetExDVirtualPgInfo.class).get(0);
		@SuppressWarnings("rawtypes")
		List exdvpgList = vpginfo.getAlVpgForExd();
		// All the nickname records are used as one list, which must be sorted for the binary
		// search below.
		List<SJmoLdevNicknameInfo> ldevList = (List<SJmoLdevNicknameInfo>)modelData.get(SJmoGetLdevNicknameInfo.class);

		SJmoPgIndex pgIndex = new SJmoPgIndex();
		pgIndex.setFB4(volumeInfo.getRmiExdVolumeInfo().getIFB4());
		pgIndex.setPG(volumeInfo.getRmiExdVolumeInfo().getIPG());

		SJmoLdevNicknameInfo nickname = null;

		// Same key search as the LDEV ID column; a negative index leaves nickname null.
		int indexvpg = Collections.binarySearch(exdvpgList, pgIndex);
		if(0 <= indexvpg) {
			SJmoExDPgInfo exdpgInfo = (SJmoExDPgInfo)exdvpgList.get(indexvpg);
			// Groups with zero LDEVs have no start LDEV, so their rows show an empty name.
			if (exdpgInfo.getSNumOfLdev() != 0) {
				SJmoLdevIndex ldevIndex = exdpgInfo.getStartLdevId();
				// Compares the start LDEV against nickname records by natural ordering; a negative
				// result means that LDEV has no nickname record.
				int indexldev = Collections.binarySearch(ldevList, ldevIndex);
				if (0 <= indexldev){
					nickname = ldevList.get(indexldev);
				}
			}
		}
		// Exactly one element, possibly null, as the inherited toDispString expects.
		list.add(nickname);
		return list;
	}
}
