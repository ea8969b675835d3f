/*
 * Shows a TI pair's layer, computed by the replication utility from the pair's root volume, its
 * primary volume and the pair manager. getNeedModelData returns the row's pair info and the
 * manager as a two-element list, which toDispString needs. It also keeps the model data so that
 * getNumber, used for sorting, can fetch the manager again.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLayerColumnFromTiPairInfo extends SJctrColumn
{
	/**
	 * Set by getNeedModelData; until then getNumber returns -1.
	 */
	Map<Class<?>, List<?>> _modelData;

	public SJctrLayerColumnFromTiPairInfo(String key)
	{
		super(key);
		setPartsId("LAYER");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);// snappairlist
		return list;
	}

	@Override
	public List<?> getNeedModelData( Object index,Map<Class<?>, List<?>> modelData )
	{
		ArrayList<Object> list = new ArrayList<Object>();
		// Element 0 is the row's pair info and element 1 the manager, and toDispString reads them
		// in that order.
		list.add((SJmoLocalReplicationTiPairVolInfo)index);
		SJmoLocalReplicationPairVolInfoMgr pairMgr =  (SJmoLocalReplicationPairVolInfoMgr)modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		list.add(pairMgr);
		_modelData = modelData;
		return list;
	}

	@Override
	public String toDispString( List<?> dataList )
	{
		String ret = "?";
		
		// Any other size, or a missing root or primary volume, leaves "?".
		if((dataList != null) && dataList.size() == 2)// pairinfo,snappairmgr
		{
			SJmoLocalReplicationTiPairVolInfo pairInfo = (SJmoLocalReplicationTiPairVolInfo)dataList.get(0);
			SJmoLdevIndex rootLdev = pairInfo.getRootLdev();
			SJmoLdevIndex pVol = pairInfo.getPVolIndex();
			if((rootLdev != null) && (pVol != null))// pairinfo
			{
				SJmoLocalReplicationPairVolInfoMgr pairInfoMgr =  (SJmoLocalReplicationPairVolInfoMgr)dataList.get(1);

				SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
				ret = replicaUty.getLayerString(rootLdev,pVol, pairInfoMgr);
			}
		}

		return ret;
	}

	@Override
	public int getSortType()
	{
		return 1;
	}

	@Override
	public int getFilterType()
	{
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected long getNumber( Map<String, Object> dat )
	{
		long ret = -1;
		
		if((dat != null) && (_modelData != null))
		{
			SJmoLocalReplicationTiPairVolInfo rowData = (SJmoLocalReplicationTiPairVolInfo)getPrimaryKeyObject(dat);
			SJmoLocalReplicationPairVolInfoMgr pairMgr =  (SJmoLocalReplicationPairVolInfoMgr)_modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);

			if((rowData != null) && (pairMgr != null))
			{
				SJmoLdevIndex rootLdev = rowData.getRootLdev();
				SJmoLdevIndex pVol = rowData.getPVolIndex();
				if((rootLdev != null) && (pVol != null))// pairinfo
				{
					SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
					// LAYER を文字列として取得し数値に変換する
					ret = Integer.parseInt(replicaUty.getLayerString(rootLdev,pVol, pairMgr));
				}
			}
		}

		return ret;
	}
}
