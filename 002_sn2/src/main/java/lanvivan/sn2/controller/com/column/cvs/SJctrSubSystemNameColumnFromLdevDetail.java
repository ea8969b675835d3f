/*
 * Provides the subsystem name column for rows keyed by an LDEV detail. It resolves that LDEV's
 * connected LDEV and then its external subsystem info, which the parent column turns into display
 * data. getNeedModelKind extends the parent's model kinds so that the map given to
 * getNeedModelData also holds LDEV details, virtual PG info and the path group manager.
 * getNeedModelData walks from the row LDEV to the connected LDEV, then to the subsystem info, then
 * to the parent's data. A failed step yields an empty list, which toDispString shows as "-".
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdSubsystemInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrSubSystemNameColumnFromLdevDetail extends SJctrSubSystemNameColumnFromExdSubsystemInfo
{
	public SJctrSubSystemNameColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		// The cast requires the parent to return an ArrayList; the three kinds are appended to it,
		// so the parent's own kinds are still requested.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = (ArrayList<Class<? extends SJmoGetKind_IF>>)super.getNeedModelKind();
		list.add(SJmoGetExDVirtualPgInfo.class);
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override public List<?> getNeedModelData(Object index, final Map<Class<?>, List<?>> modelData)
	{
		SJmoLdevDetail ldev = (SJmoLdevDetail)index;
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
		SJmoLdevDetail cnctLdev = SJctrLdevUtility.getLdevDetailFromDdmLdev(ldev, ldevDetailList);
		return getExdSubsysInfoFromLdevDetail(cnctLdev, modelData);
	}

	private List<Object> getExdSubsysInfoFromLdevDetail(SJmoLdevDetail ldev, final Map<Class<?>, List<?>> modelData)
	{
		List<Object> list = new ArrayList<Object>();
		// 対応するLDEVが無い場合はエラーとせず空リストを返す
		if(ldev == null) {
			return list;
		}
		// Only the first entry of each fetched list is used, so each of these three kinds must
		// have been fetched with at least one element.
		SJmoExDVirtualPgInfo exVpgInfo = ((List<SJmoExDVirtualPgInfo>)modelData.get(SJmoGetExDVirtualPgInfo.class)).get(0);
		SJmoExdPathGroupInfoMgr exPathGrpInfoMgr = ((List<SJmoExdPathGroupInfoMgr>)modelData.get(SJmoGetExdPathGroupInfoMgr.class)).get(0);
		SJmoExdSubsystemInfoMgr exSubSystemInfoMgr = ((List<SJmoExdSubsystemInfoMgr>)modelData.get(SJmoGetExdSubsystemInfoMgr.class)).get(0);

		SJmoExdSubsystemInfo exdSubsystemInfo = SJctrExtUtility.getExdSubsysInfoFromLdevDetail(ldev, exVpgInfo,
			exPathGrpInfoMgr, exSubSystemInfoMgr);
		if(exdSubsystemInfo != null) {
			list = (List<Object>) super.getNeedModelData(exdSubsystemInfo, modelData);
		}
		return list;
	}

	@Override public String toDispString(List<?> dataList) {
		String disp;
		// Lists shorter than two entries show "-" instead of going to the parent formatter; this
		// includes the empty list from a missing LDEV or subsystem.
		if (dataList == null || dataList.size() < 2) {
			disp = "-";
		} else {
			disp = super.toDispString(dataList);
		}
		return disp;
	}
}
