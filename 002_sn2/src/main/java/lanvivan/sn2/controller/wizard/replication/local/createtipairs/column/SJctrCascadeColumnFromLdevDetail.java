/*
 * Builds the Cascade cell for an LDEV row in two steps. getNeedModelKind asks for the local
 * replication pair manager and the TI P-VOL status on top of the parent's kinds. getNeedModelData
 * uses those, plus any pending snapshot-data creation entries, to collect at most one object for
 * the LDEV. toDispString then formats that object by its runtime type.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrCascadeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCascadeColumnFromLdevDetail extends SJctrCascadeColumnFromPairVolInfo
{

	/**
	 * SJctrCascadeColumnFromLdevDetail のコンストラクタ<br>
	 */
	public SJctrCascadeColumnFromLdevDetail(String key)
	{
		super(key);
		setPartsId("CASCADE");		// parts ID
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		// The two kinds are appended to the list the parent returns, so the parent's own needs are
		// kept.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		list.add(SJmoGetTiPvolStatus.class);
		return(list);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
	{
		List<Object> list = new ArrayList<Object>();
		SJmoLdevIndex ldevIndex = (SJmoLdevIndex)index;
		// Both model entries must be present and non-empty; a missing key throws a
		// NullPointerException and an empty list throws IndexOutOfBoundsException.
		SJmoLocalReplicationPairVolInfoMgr pairMgr =
			(SJmoLocalReplicationPairVolInfoMgr)modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		SJmoTiPvolStatus tiPVolStatus =
			(SJmoTiPvolStatus)modelData.get(SJmoGetTiPvolStatus.class).get(0);
		// This entry is keyed by the controller class itself and is passed on even if the map has
		// no such key, which makes it null.
		@SuppressWarnings("unchecked")
		List<SJctrCreateSnapshotDataInfo> ssDataInfoList =
			(List<SJctrCreateSnapshotDataInfo>)modelData.get(SJctrCreateSnapshotDataInfo.class);
		Object obj = SJctrTiReplicationUtility.getObjCascadehaveModel(
			ldevIndex,pairMgr, tiPVolStatus,ssDataInfoList);
		// A null lookup result leaves the list empty, which toDispString shows as an empty string.
		if(obj != null)
		list.add(obj);
		return list;
	}

	/**
	 * コンポー ネントに表示する文字列を作成する<br>
	 * @param dataList List<Object> データリスト<br>
	 * @return String 表示文字列<br>
	 */
	@Override
	public String toDispString(List<?> dataList)
	{
		// "?" is kept for a null list and for a first element of a type matched by none of the
		// branches below.
		String disp = "?";
		SJctrReplicationUtility replicaUty =
			getTable().getComUtility().getReplicationUtility();
		if (dataList != null)
		{
			if(dataList.size() > 0)
			{
				Object data = dataList.get(0);
				if(data instanceof SJmoLocalReplicationPairVolInfo)
				{
					disp = replicaUty.getCascadeString(
						(SJmoLocalReplicationPairVolInfo)data);
				} else if(data instanceof SJmoTiPvolInfo) {
				disp = replicaUty.getCascadeStringFromTiPvolInfo(
					(SJmoTiPvolInfo)data);
				} else if (data instanceof SJctrCreateSnapshotDataInfo ) {
				disp = replicaUty.getCascadeStringOnCreate(
					(SJctrCreateSnapshotDataInfo)data);
				}
			} else {
				// An empty list means no cascade object was found, so the cell is left blank
				// instead of showing "?".
				disp ="";
			}
		}
		return disp;
	}
}
