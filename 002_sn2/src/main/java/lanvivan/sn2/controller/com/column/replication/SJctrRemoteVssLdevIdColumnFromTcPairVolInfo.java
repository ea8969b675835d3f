/*
 * Shows the virtual LDEV ID of a TC pair volume, labelled "VIRTUAL_LDEV_ID", on top of the LDEV ID
 * column that works from an LDEV index. The display string comes from the remote replication
 * utility, which is also given the LDEV utility. getObject builds the LDEV index that the parent
 * works from. It takes the pair's own LDKC, CU and LDEV when the virtual-volume flag is 0, and the
 * three low bytes of the virtual pair LDEV when the flag is 1. getNeedModelData only casts the row
 * index before delegating.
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
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrRemoteVssLdevIdColumnFromTcPairVolInfo extends
		SJctrLdevIdColummnFromLdevIndex {
	
	public SJctrRemoteVssLdevIdColumnFromTcPairVolInfo(String key) {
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
		
		SJmoTrueCopyPairVolInfo tcPairInfo = (SJmoTrueCopyPairVolInfo) dataList.get(0);
		
		SJctrRemoteReplicationUtility replicaUty = 
			getTable().getComUtility().getRemoteReplicationUtility();
		SJctrLdevUtility ldevUty = 
			getTable().getComUtility().getLdevUtility();
		return replicaUty.getVirtualPairLDEVString(tcPairInfo, ldevUty);
	}
	
	@Override
	public List<?> getNeedModelData(Object index,
		Map<Class<?>, List<?>> modelData) {
	
		SJmoTrueCopyPairVolInfo pairVolInfo =
			(SJmoTrueCopyPairVolInfo)index;
		// The cast rejects any index that is not a TC pair info with ClassCastException; otherwise
		// the object passes to the parent unchanged.
		return super.getNeedModelData(pairVolInfo, modelData);
	}
	
	@Override
	protected Object getObject(Map<String, Object> dat) {
		SJmoLdevIndex rtn= new SJmoLdevIndex();
		SJmoTrueCopyPairVolInfo pairVolInfo =
			(SJmoTrueCopyPairVolInfo)getPrimaryKeyObject(dat);
		// A flag value other than 0 or 1 returns the freshly constructed index with nothing set.
		if(pairVolInfo.getIVirtualVolEnable() == 0){
			short sLdkc = pairVolInfo.getSLdkc();
			short sCu = pairVolInfo.getSCu();
			short sLdev = pairVolInfo.getSLdev();
			rtn.setLdevIndex(sLdkc, sCu, sLdev);
		}else if(pairVolInfo.getIVirtualVolEnable() == 1){
			int iVirtualPairLDEV = pairVolInfo.getIVirtualPairLDEV();
			// Bits 16–23, 8–15 and 0–7 become the three index parts, and the top byte is masked
			// away. For example, 0x00012A05 gives 1, 42 and 5.
			rtn.setLdevIndex(
					(short)((iVirtualPairLDEV & 0x00FF0000) >>> 16),
					(short)((iVirtualPairLDEV & 0x0000FF00) >>> 8),
					(short)( iVirtualPairLDEV & 0x000000FF)
			); 
		}
		return rtn;
	}
}
