/*
 * Shows, for a row keyed by SJctrPairLUPathTableKeyInfo, the S-VOL host group name, or the iSCSI
 * target alias when the path's port has no host group entry. getNeedModelKind asks for both the
 * port/host-group and the port/iSCSI-target lists. getNeedModelData looks the LU path's port up in
 * the host group list first and falls back to the iSCSI list. toDispString formats whichever type
 * it received through the table's port utility.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * SJctrPairLUPathTableKeyInfo から S-VOL ホストグループ名(iSCSIターゲットエイリアス)を取得するためのクラス
 *
 */

public class SJctrSVolHGNameIscsiTargetAliasColumnFromPairLUPathTableKeyInfo extends SJctrColumn {
	
	public SJctrSVolHGNameIscsiTargetAliasColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
		setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Both kinds must be requested because getNeedModelData reads both lists from modelData;
		// dropping either leaves that lookup without data.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		return list;
	}


	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		List<Object> retList = new ArrayList<>();
		
		
		//ホストグループ(iSCSIターゲット)情報の取得
		
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo)index;
		
		SJmoPortLunDetail luPathInfo = pairLUPathInfo.getLUPathInfo();
		// No LU path gives an empty list, which toDispString shows as "-".
		if( luPathInfo == null ){
			return retList;
		}
		
		// Declared as Object so it can hold either a SJmoHostGroupInfo or a SJmoIscsiTargetInfo;
		// the instanceof checks in toDispString tell them apart.
		Object targetHG = null;
		List<SJmoPortHostGroupInfo> portHGList = (List<SJmoPortHostGroupInfo>)modelData.get(SJmoGetPortHostGroupInfo.class);
		// portHGList must be ordered consistently with how its elements compare to the LU path, as
		// binarySearch requires.
		int portIndex = Collections.binarySearch(portHGList, luPathInfo);
		if( portIndex >= 0) {
			//見つかった場合は対象のホストグループを取得
			SJmoPortHostGroupInfo portHGInfo = portHGList.get(portIndex);
			
			List<SJmoHostGroupInfo> hgInfoList = portHGInfo.getAlPortHostGroup();
			for(SJmoHostGroupInfo hgInfo : hgInfoList) {
				if( hgInfo.getSHostGroup() != luPathInfo.getSHostGroup()) {
					continue;
				}
				
				targetHG = hgInfo;
				break;
			}
		}
		else {
			//見つからない場合はiSCSIターゲットを調べる。
			List<SJmoPortIscsiTargetInfo> portIscsiTargetList = 
					(List<SJmoPortIscsiTargetInfo>)modelData.get(SJmoGetPortIscsiTargetInfo.class);
			
			// On this branch the path's getSHostGroup() value is compared with each target's
			// getSIscsiTarget(), and the first match is taken.
			int portIscsiIndex = Collections.binarySearch(portIscsiTargetList, luPathInfo);
			if( portIscsiIndex >= 0) {
				//見つかった場合は対象のiSCSIターゲットを取得
				SJmoPortIscsiTargetInfo portIscsiTargetInfo = portIscsiTargetList.get(portIscsiIndex);
				
				List<SJmoIscsiTargetInfo> iscsiTargetInfoList = portIscsiTargetInfo.getAlPortIscsiTarget();
				for(SJmoIscsiTargetInfo iscsiTargetInfo : iscsiTargetInfoList) {
					if( iscsiTargetInfo.getSIscsiTarget() != luPathInfo.getSHostGroup() ){
						continue;
					}
					
					targetHG = iscsiTargetInfo;
					break;
				}
			}
		}
		
		// Once a path exists, exactly one element is added: null when neither list yields a
		// matching port and entry, which toDispString turns into "?".
		retList.add(targetHG);
		
		return retList; 
	}

	/**
	 * 表示用テキストを取得
	 * @param dataList	CTR,MOから取得したデータ（表に表示するデータのセット)
	 * 				getNeedModelData()の戻りで指定したCTR/MO
	 * 				getNeedModelKind()の戻りで指定したSJmoGetKind_IFのclass
	 */
	@Override
	public String toDispString(List<?> dataList){
		
		String ret =  "-";	//１件も該当するデータがない、例えば、対象のテーブルのデータ自体がない
		if(! dataList.isEmpty() ){
			//表の１項目に対して、ここに来る。
			//但し、そのデータ類はなくてもいい場合などに空のリストが来可能性もある。
			
			Object hgInfo = dataList.get(0);
			if( hgInfo != null ){
			
				// Reached only for a non-null element, so an empty list ("-") or a null element
				// ("?") never touches the table's utility.
				SJctrPortUtility util = getTable().getComUtility().getPortUtility();
				
				if( hgInfo instanceof SJmoHostGroupInfo ){
					ret = util.toHostGroupNameDisplay((SJmoHostGroupInfo)hgInfo);
				}
				else if( hgInfo instanceof SJmoIscsiTargetInfo ) {
					ret = util.toIscsiTargetAliasDisplay((SJmoIscsiTargetInfo)hgInfo);
				}
				else {
					//基本的にありえない。LU情報を取得したポートが
					//  ポートHG情報でなく、且つiSCSIターゲット情報でもない。
					ret =  "?";
				}
				
				
			}
			else{
				ret =  "?";	//クエリを発行して、そこには該当するデータがない
			}
		}
		
		return ret;
	}
}
