/*
 * Shows the virtual LDEV ID of a UR pair volume, mirroring the TC column with the UR pair info
 * type and the same "VIRTUAL_LDEV_ID" label. The display string comes from the remote replication
 * utility together with the LDEV utility. getObject builds the LDEV index for the parent LDEV ID
 * column from the pair's LDKC, CU and LDEV when the virtual-volume flag is 0. When the flag is 1
 * it uses the three low bytes of the value returned by getIVirtualLDEV. getNeedModelData casts the
 * index and delegates unchanged.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColummnFromLdevIndex;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrRemoteVssLdevIdColumnFromUrPairVolInfo extends
SJctrLdevIdColummnFromLdevIndex {

	public SJctrRemoteVssLdevIdColumnFromUrPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("VIRTUAL_LDEV_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = 
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		
		SJmoUniversalReplicatorPairVolInfo urPairInfo = 
			(SJmoUniversalReplicatorPairVolInfo) dataList.get(0);
		
		SJctrRemoteReplicationUtility replicaUty = 
			getTable().getComUtility().getRemoteReplicationUtility();
		SJctrLdevUtility ldevUty = 
			getTable().getComUtility().getLdevUtility();
		return replicaUty.getVirtualPairLDEVString(urPairInfo, ldevUty);
	}
	
	@Override
	public List<?> getNeedModelData(Object index,
		Map<Class<?>, List<?>> modelData) {
	
		SJmoUniversalReplicatorPairVolInfo pairVolInfo =
			(SJmoUniversalReplicatorPairVolInfo)index;
		// A row index of another type throws ClassCastException here, before the parent runs.
		return super.getNeedModelData(pairVolInfo, modelData);
	}
	
	@Override
	protected Object getObject(Map<String, Object> dat) {
		SJmoLdevIndex rtn= new SJmoLdevIndex();
		SJmoUniversalReplicatorPairVolInfo pairVolInfo =
			(SJmoUniversalReplicatorPairVolInfo)getPrimaryKeyObject(dat);
		// Flag values other than 0 and 1 leave the returned index unset.
		if(pairVolInfo.getIVirtualVolEnable() == 0){
			short sLdkc = pairVolInfo.getSLdkc();
			short sCu = pairVolInfo.getSCu();
			short sLdev = pairVolInfo.getSLdev();
			rtn.setLdevIndex(sLdkc, sCu, sLdev);
		}else if(pairVolInfo.getIVirtualVolEnable() == 1){
			int iVirtualPairLDEV = pairVolInfo.getIVirtualLDEV();
			// Masks and shifts give bits 16–23, 8–15 and 0–7. For example, 0x00030010 gives 3, 0
			// and 16, and anything in the top byte is discarded.
			rtn.setLdevIndex(
					(short)((iVirtualPairLDEV & 0x00FF0000) >>> 16),
					(short)((iVirtualPairLDEV & 0x0000FF00) >>> 8),
					(short)( iVirtualPairLDEV & 0x000000FF)
			); 
		}
		return rtn;
	}
}
