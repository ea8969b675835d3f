/*
 * Column that shows the external path group ID of a volume row. getNeedModelData resolves the
 * connected volume with SJctrLdevUtility.getLdevDetailFromDdmLdev, then looks up its path group
 * using the first entry of the virtual parity group info list and the first entry of the path
 * group manager list. The parent class formats a found group, and this class shows "-" when none
 * is found. getNeedModelKind lists all three data kinds because the lookup reads from each of
 * them.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathGroupIDColumnFromExdPathGroupInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrExternalPathGroupIDColumnFromLdevDetail extends SJctrExternalPathGroupIDColumnFromExdPathGroupInfo {

	/**
	 * Guidance key for the column label, used in initGuidance.
	 */
	private final String
		GUID_PATH_GRP_ID
				= "DDM_EXT_PATH_GROUP_ID";

	public SJctrExternalPathGroupIDColumnFromLdevDetail(final String key) {
		super(key);
	}

	@Override
	public void initGuidance(final SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance(GUID_PATH_GRP_ID));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		list.add(SJmoGetExDVirtualPgInfo.class);
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(final Object index, final Map<Class<?>, List<?>> modelData) {
		SJmoLdevDetail ldev = (SJmoLdevDetail) index;
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
		// This may be null when no connected volume is resolved; the helper then returns an empty
		// list.
		SJmoLdevDetail cnctLdev = SJctrLdevUtility.getLdevDetailFromDdmLdev(ldev, ldevDetailList);
		return getExdPathGroupInfoFromLdevDetail(cnctLdev, modelData);
	}

	/**
	 * LdevDetailから対応するパスグループを取得。
	 */
	private List<Object> getExdPathGroupInfoFromLdevDetail(
			final SJmoLdevDetail ldev,  final Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		// Returning early skips reading the other model lists, and the empty list makes
		// toDispString show "-".
		if ( ldev == null ) {
			return list;
		}
		// Only the first element of each list is used; an empty list throws
		// IndexOutOfBoundsException.
		SJmoExDVirtualPgInfo exVpgInfo
			= (SJmoExDVirtualPgInfo) modelData.get(SJmoGetExDVirtualPgInfo.class).get(0);
		SJmoExdPathGroupInfoMgr exPathGrpInfoMgr
			= (SJmoExdPathGroupInfoMgr) modelData.get(SJmoGetExdPathGroupInfoMgr.class).get(0);

		SJmoExdPathGroupInfo exPathGrpInfo = SJctrExtUtility.getExdPathGrpInfoFromLdevDetail(ldev, exVpgInfo, exPathGrpInfoMgr);

		// A null lookup leaves the list empty instead of adding null.
		if ( exPathGrpInfo != null) {
			list.add(exPathGrpInfo);
		}
		return list;
	}

	@Override
	public String toDispString(final List<?> dataList) {
		String disp = "-";

		//表示できない場合は　"-"
		if ( dataList != null && dataList.size() > 0 ) {
			// The parent formatting runs only when a path group was found.
			disp = super.toDispString(dataList);
		}
		return disp;
	}
}
