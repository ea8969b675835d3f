/*
 * Builds the iSCSI target level of a request under each port object, on top of the port-level
 * setter it extends. The parent's setRequestParam calls setPortSubParam once per input entry. This
 * override finds or creates that port's "iScsiTargets" list and the target object for the entry's
 * target index, then hands that object to setIscsiTargetSubParam, which does nothing here and is
 * there for subclasses to override. Both caches live as long as the instance, so a reused instance
 * would still point at list and target objects from an earlier request.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

public class SJctrKeyValueSetterForIscsiTargetInfo extends SJctrKeyValueSetterForPortIndex implements SJmoKeyValueDefine_IF {

	//SanObject
	protected final Map<String,SanObject> setIscsiTgObjMap;
	/**
	 * Holds the port ids whose "iScsiTargets" list has already been created, so each port gets one
	 * list that later entries fetch instead of creating again.
	 */
	protected final Set<Short> setPortObjSet;

	public SJctrKeyValueSetterForIscsiTargetInfo() {
		super();
		setIscsiTgObjMap = new HashMap<String,SanObject>();
		setPortObjSet = new HashSet<Short>();
	}

	@Override
	protected void setPortSubParam(SanObject reqPortObj, Object iscsiTgInfo)
			throws SanDataException {
		//説明 < 属性情報(IscsiTargetIndex〜)設定処理 >
		//説明 	１．Port情報毎に、iScsiTargetList情報を設定する。
		//説明	２．Port情報に紐付くIScsiTargetList情報が存在しない場合は、新規に生成し設定する。
		//説明   ３．既にIScsiTarget情報を設定している場合は、対象のIScsiTarget情報に設定する。
		//説明	４．IScsiTarget情報が存在しなかった場合は、IScsiTarget情報を新規に生成し設定する。
		//説明   ５．setIscsiTargetSubParam()を呼び出し、値を設定する。
		SJmoIscsiTargetIndex iscsiTgIndex = getIscsiTargetIndex(iscsiTgInfo);
		// Inputs of an unrecognized type come back as null (already logged by
		// getIscsiTargetIndex), and such an entry adds nothing at target level.
		if(iscsiTgIndex == null) {
			return;
		}
		short portId = iscsiTgIndex.getSPort();
		// The target cache is keyed by this text, so two indexes with the same text share one
		// request object, even across different ports.
		String iscsiTgIndexString = iscsiTgIndex.toString();
		SanList reqIscsiTgList = null;
		// The first entry seen for a port creates its target list; every later entry for that port
		// fetches the list created then.
		if (setPortObjSet.contains(portId)) {
			reqIscsiTgList = reqPortObj.getList("iScsiTargets");
		} else {
			reqIscsiTgList = reqPortObj.newList("iScsiTargets");
			setPortObjSet.add(portId);;
		}
		// Example: two CHAP users on port 0, target 3 both arrive here; the first adds a target
		// object with Id 3, and the second reuses it, so both users' values land in one target.
		SanObject reqIscsiTgObj = setIscsiTgObjMap.get(iscsiTgIndexString);
		if (reqIscsiTgObj == null) {
			reqIscsiTgObj = reqIscsiTgList.addObj();
			reqIscsiTgObj.putInt("Id",iscsiTgIndex.getSIscsiTarget());
			setIscsiTgObjMap.put(iscsiTgIndexString,reqIscsiTgObj);
		}
		setIscsiTargetSubParam(reqIscsiTgObj,iscsiTgInfo);
	}

	/**
	 * Accepts a target index directly or pulls it out of either wrapper type; anything else is
	 * logged as an error and yields null.
	 */
	protected SJmoIscsiTargetIndex getIscsiTargetIndex(Object iscsiTgInfo) {
		SJmoIscsiTargetIndex retObj = null;
		if (iscsiTgInfo instanceof SJmoIscsiTargetIndex) {
			retObj = (SJmoIscsiTargetIndex)iscsiTgInfo;
		} else if (iscsiTgInfo instanceof SJctrIscsiNameWithTgInfo) {
			retObj = ((SJctrIscsiNameWithTgInfo)iscsiTgInfo).getIscsiTargetInfo();
		} else if (iscsiTgInfo instanceof SJctrChapUserWithTgInfo) {
			retObj = ((SJctrChapUserWithTgInfo)iscsiTgInfo).getIscsiTargetInfo();
		} else {
			SJctrLogUty.error("SJctrKeyValueSetterForIscsiTargetInfo","getIscsiTargetIndex",
					"Parameter is invalid.");
		}
		return retObj;
	}

	protected void setIscsiTargetSubParam(SanObject setIscsiTgObj, Object iscsiTgInfo)
	throws SanDataException {
		// Hook for subclasses to fill target-level fields; it is empty here.
		return;
	}

}
