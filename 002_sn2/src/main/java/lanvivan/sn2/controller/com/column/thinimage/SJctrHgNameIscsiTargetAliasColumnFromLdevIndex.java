/*
 * Finds the host group or iSCSI target shown for a volume and renders its name or alias. The
 * volume index comes from the subclass. It is resolved to a port LUN detail through a cached LU
 * path map. That detail is searched among fibre ports first and then among iSCSI ports. A volume
 * without an LU path gets an empty SJmoPortIndex placeholder, which shows as a blank cell rather
 * than "?".
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrHgNameColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrHgNameIscsiTargetAliasColumnFromLdevIndex extends SJctrHgNameColumnFromLdevIndex
{
	
	//-------------
	// constructor
	
	public SJctrHgNameIscsiTargetAliasColumnFromLdevIndex(String sPartsId)
	{
		super(sPartsId);
	}
	
	
	//-------------
	// methods
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		// Requests both port host group info and port iSCSI target info, because either search may
		// be used.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		
		return list;
	}
	
	
	@Override
	public List<?> getNeedModelData(Object objId, Map<Class<?>, List<?>> modelDataMap)
	{
		ArrayList<Object> retList = new ArrayList<Object>();
		
		// Fills the inherited map once, from the first element stored under
		// SJctrGetLDEVLUPathInfo.class; later calls reuse it even if a different map is passed.
		if (this.ldevLUPathInfoMap == null)
		{
			List<?> ldevLULlist = modelDataMap.get(SJctrGetLDEVLUPathInfo.class);
			this.ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>) ldevLULlist.get(0);
		}
		
		@SuppressWarnings("unchecked")
		List<SJmoPortIscsiTargetInfo> ptITList = (List<SJmoPortIscsiTargetInfo>)modelDataMap.get(SJmoGetPortIscsiTargetInfo.class);
		
		SJmoLdevIndex volIndex = this.getTargetLdevIndex(objId);
		// Takes the port LUN detail to display for this volume from the cached map; null leads to
		// the no-path branch.
		SJmoPortLunDetail portLunDtl = SJctrRemoteReplicationUtility.getDisplayLunDetailInfo(volIndex, this.ldevLUPathInfoMap);
		if (portLunDtl != null)
		{
			List<?> portHGList = modelDataMap.get(SJmoGetPortHostGroupInfo.class);
			
			// A hit in the port host group list means a fibre port.
			int nPortIndex = Collections.binarySearch((List) portHGList, portLunDtl);
			
			if (0 <= nPortIndex)
			{
				// fibre
				SJmoPortHostGroupInfo portHGInfo = (SJmoPortHostGroupInfo)portHGList.get(nPortIndex);
				List<SJmoHostGroupInfo> hgInfoList = portHGInfo.getAlPortHostGroup();
				// Returns on the first host group whose number matches; if none matches, the list
				// stays empty and the cell shows "?".
				for (SJmoHostGroupInfo hgInfo : hgInfoList)
				{
					if (hgInfo.getSHostGroup() == portLunDtl.getSHostGroup())
					{
						retList.add(hgInfo);
						return retList;
					}
				}
			}
			else
			{
				// ISCSI
				if (ptITList != null && ptITList.size() > 0)
				{
					nPortIndex = Collections.binarySearch(ptITList, portLunDtl);
				}
				
				if (0 <= nPortIndex)
				{
					// isci
					SJmoPortIscsiTargetInfo portITInfo = (SJmoPortIscsiTargetInfo)ptITList.get(nPortIndex);
					ArrayList<SJmoIscsiTargetInfo> itList = portITInfo.getAlPortIscsiTarget();
					// The key pairs the port with the LUN detail's host group number, which is
					// used as the iSCSI target number.
					SJmoIscsiTargetIndex itKey = new SJmoIscsiTargetIndex();
					itKey.setSPort(portLunDtl.getSPort());
					itKey.setSIscsiTarget(portLunDtl.getSHostGroup());
					// Sorts the port info's target list in place so that the binary search below
					// is valid.
					Collections.sort(itList);
					int hgIdx = Collections.binarySearch(itList, itKey);
					if (hgIdx >= 0)
					{
						SJmoIscsiTargetInfo data = itList.get(hgIdx);
						retList.add(data);
					}
				}
			}
		}
		else
		{
			// LUパスなし：空表示用
			SJmoPortIndex portIndex = new SJmoPortIndex();
			// A placeholder with no port data, recognised in toDispString to show an empty cell.
			retList.add(portIndex);
		}
		
		return retList;
	}
	
	
	@Override
	public String toDispString(List<?> data)
	{
		SJctrPortUtility util = this.getTable().getComUtility().getPortUtility();
		String strRet = "?";
		// An empty list or a null first element shows "?".
		if (data.size() > 0 && data.get(0) != null)
		{
			if (data.get(0) instanceof SJmoHostGroupInfo)
			{
				// fibre
				SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo)data.get(0);
				strRet = util.toHostGroupNameDisplay(hgInfo);
			}
			else if (data.get(0) instanceof SJmoIscsiTargetInfo)
			{
				// iscsi
				SJmoIscsiTargetInfo itInfo = (SJmoIscsiTargetInfo)data.get(0);
				strRet = util.toIscsiTargetAliasDisplay(itInfo);
			}
			else if (data.get(0) instanceof SJmoPortIndex)
			{
				// none
				strRet = "";
			}
		}
		return strRet;
	}
	
}
