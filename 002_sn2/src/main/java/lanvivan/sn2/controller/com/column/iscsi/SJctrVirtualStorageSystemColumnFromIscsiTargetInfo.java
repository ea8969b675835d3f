/*
 * Virtual storage system column for iSCSI target rows, reusing the display logic of the
 * resource-group based parent column. getNeedModelKind requests every virtual DKC record and every
 * resource group. getNeedModelData then builds a two-element list from those results. Its first
 * element is the resource group holding the row's iSCSI target, or null when no groups were
 * fetched. Its second is the virtual DKC list exactly as fetched.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.rsg.SJctrVirtualStorageSystemColumnFromRsgInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

///
/// 表示用のVirtualSS情報を返す
///
/// iSCSIターゲットが属するリソースグループと全V-DKC情報から仮想ストレージを表示するカラム
///
public class SJctrVirtualStorageSystemColumnFromIscsiTargetInfo extends SJctrVirtualStorageSystemColumnFromRsgInfo {

	// リストに詰める項目数
	private final int TODISP_DATALISTSIZE = 2;

	/** コンストラクタ */
	public SJctrVirtualStorageSystemColumnFromIscsiTargetInfo(String key){
		super(key);
	}

	/** このカラムの表示に必要なModelの種類を返す */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){

		// These two kinds are the same keys that getNeedModelData later reads back from the
		// modelData map.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetHUVMVirtualDkc.class);
		list.add(SJmoGetRSGgetAllRsgs.class);
		return list;
	}

	/** Model値オブジェクトから抜き出す情報をリストにして返す */
	@Override
	public List<?> getNeedModelData(Object index,Map<Class<?>, List<?>> modelData){

		List<Object> list = new ArrayList<Object>(TODISP_DATALISTSIZE);
		// The index is the row object and must be an SJmoIscsiTargetInfo, or the cast throws
		// ClassCastException.
		SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo)index;
		// This stays null unless the lookup below runs, so the first list element can be null.
		SJmoRSGInfo targetRsg = null;
		// all V-DKC
		List<SJmoHUVMVirtualDkc> allVDkcs = (List<SJmoHUVMVirtualDkc>)modelData.get(SJmoGetHUVMVirtualDkc.class);

		// Only the first fetched element is used; a missing map entry, an empty list or a null
		// first entry leaves targetRsg null.
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)modelData.get(SJmoGetRSGgetAllRsgs.class);
        if(allRsgsList != null && allRsgsList.size() > 0){
        	SJmoRSGgetAllRsgs allRsgs = allRsgsList.get(0);
        	if(allRsgs != null){
            	List<SJmoRSGgetRsg> rsgList = allRsgs.getRsgs();
            	// The utility searches all resource groups for the one containing this target, and
            	// getRsgInfo unwraps the resource group info from the returned object.
            	targetRsg = SJctrIscsiUtility.getRsgInfoIncludeSpecifyIscsiTarget(rsgList,iscsiTargetInfo).getRsgInfo();
        	}
        }
        // rsg
        list.add(targetRsg);
        // all VDkc
        list.add(allVDkcs);

        // The list is always exactly [target resource group or null, all virtual DKCs or null when
        // that kind is absent from modelData].
        return list;
	}
}
