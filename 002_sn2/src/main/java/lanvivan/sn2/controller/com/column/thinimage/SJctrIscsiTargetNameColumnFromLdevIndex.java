/*
 * Builds the iSCSI target name column of a volume table from a volume index that subclasses pull
 * out of each row. getNeedModelData takes the LU path map and the per-port iSCSI target lists from
 * the model data. It picks the path to display for the volume and finds that path's port, then the
 * target on that port. It returns a list with at most one target, and toDispString turns that list
 * into the cell text.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrIscsiTargetNameColumnFromLdevIndex extends SJctrColumn
{
	/**
	 * Path lists keyed by volume index key; taken from the first row's model data and reused for
	 * every later row.
	 */
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;

	public SJctrIscsiTargetNameColumnFromLdevIndex(String key)
	{
		super(key);
		setPartsId("ISCSI_TARGET_NAME");
	}

	@Override public List<Class<? extends lanvivan.sn2.model.connector.inf.SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add(SJmoGetPortIscsiTargetInfo.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData( Object index, Map<Class<?>, List<?>> modelData )
	{
		ArrayList<SJmoIscsiTargetInfo> retList = new ArrayList<>();

		// Filled only once, so a later call whose model data carries a different map still reads
		// the first one.
		if(ldevLUPathInfoMap == null) ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
		List<SJmoPortIscsiTargetInfo> ptITList = (List<SJmoPortIscsiTargetInfo>)modelData.get(SJmoGetPortIscsiTargetInfo.class);

		SJmoLdevIndex volIndex = getLdevIndex(index);
		SJmoPortLunDetail portLunDtl = SJctrRemoteReplicationUtility.getDisplayLunDetailInfo(volIndex,ldevLUPathInfoMap);
		if(portLunDtl != null)
		{
			// The per-port list is searched as given, not sorted here, so its order must already
			// allow comparison against the LUN detail; a negative result means the port has no
			// target data.
			int portIndex = Collections.binarySearch(ptITList, portLunDtl);
			if(portIndex < 0)
			{
				return retList;
			}
			SJmoPortIscsiTargetInfo ptIscsiTar = (SJmoPortIscsiTargetInfo)ptITList.get(portIndex);

			List<SJmoIscsiTargetInfo> iscsiTarList = ptIscsiTar.getAlPortIscsiTarget();
			SJmoIscsiTargetIndex iscsiTarKey = new SJmoIscsiTargetIndex();
			iscsiTarKey.setSPort(portLunDtl.getSPort());
			// The path's host group value serves as the target part of the lookup key.
			iscsiTarKey.setSIscsiTarget(portLunDtl.getSHostGroup());

			// Sorts the port's target list in place so the binary search below is valid; this
			// reorders the list held in the shared model data.
			Collections.sort(iscsiTarList);
			int iscsiTarIdx = Collections.binarySearch(iscsiTarList, iscsiTarKey);
			if(iscsiTarIdx < 0)
			{
				return retList;
			}

			retList.add(iscsiTarList.get(iscsiTarIdx));
		}
		else
		{
			// ISCSI TARGET 名はハイフン表示かブランク表示しか想定しないのでここでブランク表示に設定
			SJmoIscsiTargetInfo iscsiInfo = new SJmoIscsiTargetInfo();
			iscsiInfo.setStrIscsiTargetName("");
			retList.add(iscsiInfo);
		}
		return retList;
	}
	protected abstract SJmoLdevIndex getLdevIndex(Object keyData);

	@SuppressWarnings("unchecked")
	@Override
	public String toDispString( List<?> dataList )
	{
		// Empty list gives "-", a null first element keeps "?", otherwise the target name, which
		// is blank for the placeholder built above.
		String retStr = "?";
		
		if( dataList.size() == 0 )
		{
			retStr = "-";
		}
		else if(dataList.get(0) != null)
		{
			SJmoIscsiTargetInfo iscsiTar = (SJmoIscsiTargetInfo)dataList.get(0);
			retStr = iscsiTar.getStrIscsiTargetName();
		}
		return retStr;
	}
}
