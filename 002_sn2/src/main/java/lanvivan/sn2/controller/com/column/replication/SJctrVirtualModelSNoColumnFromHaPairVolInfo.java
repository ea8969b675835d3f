/*
 * Resolves the virtual storage system record for an HA pair row: the pair's local volume is found,
 * its virtual LDEV is looked up in the model data, and that LDEV's vbox index then locates the
 * virtual DKC entry that the parent column formats.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrVirtualModelSNoColumnFromHaPairVolInfo extends
		SJctrVssModelSNoLdevColumnFromVirtualDKC {

	public SJctrVirtualModelSNoColumnFromHaPairVolInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		
		ArrayList<Object> needList = new ArrayList<Object>();
		
		SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)index);
		
		// 見つからなかったときは空リストを返す
		if (localVol == null) {
			return needList;
		}
		
		List<SJmoHUVMVirtualLdev> huvmVirtualLdevList = (List<SJmoHUVMVirtualLdev>)modelData.get(SJmoGetHUVMVirtualLdev.class);
		// binarySearch needs the virtual LDEV list sorted in the order its elements compare
		// against a pair volume; a negative result means no match.
		int targetLdev = Collections.binarySearch(huvmVirtualLdevList, localVol);
		
		if (targetLdev < 0) {
			return needList;
		}
		
		SJmoHUVMVirtualLdev huvmVirtualLdev = huvmVirtualLdevList.get(targetLdev);
		SJmoHUVMvboxIndex vBoxIndex = huvmVirtualLdev.getVBoxIndex();
		
		List<SJmoHUVMVirtualDkc> huvmVirtualDkcList = (List<SJmoHUVMVirtualDkc>)modelData.get(SJmoGetHUVMVirtualDkc.class);
		// Same lookup one level up, with the vbox index as the key into a DKC list that must be
		// sorted the same way.
		int targetDkc = Collections.binarySearch(huvmVirtualDkcList, vBoxIndex);
		
		if (targetDkc < 0) {
			return needList;
		}
		
		SJmoHUVMVirtualDkc huvmVirtualDkc = huvmVirtualDkcList.get(targetDkc);
		
		// At most one element is returned; an empty list stands for a failure at any step.
		needList.add(huvmVirtualDkc);
		
		return needList;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		List<Class<? extends SJmoGetKind_IF>> alList = super.getNeedModelKind();
		
		// Added to what the parent requests so the LDEV list searched above is present in
		// modelData.
		alList.add(SJmoGetHUVMVirtualLdev.class);

		return alList;
	}
}
