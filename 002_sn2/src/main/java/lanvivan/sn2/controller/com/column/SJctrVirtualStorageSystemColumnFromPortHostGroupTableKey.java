/*
 * Virtual storage system column for host group and iSCSI target rows that shows a hyphen for
 * initiator ports. getNeedModelData checks the row's port attributes for the initiator kind. For
 * other ports it resolves the host group or iSCSI target to its resource group, takes that group's
 * vbox index and looks up the matching virtual DKC. toDispString receives either an empty list or
 * the pair of initiator flag and DKC, and the DKC may be null.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * SJctrPortHostGroupTableKeyを元にVirtualStorageSystemカラムを実装するクラス。
 * ＜特記事項＞
 * ・Initiatorの場合は「－」を返す。
 * 
 *
 */
public class SJctrVirtualStorageSystemColumnFromPortHostGroupTableKey extends SJctrVirtualStorageSystemColumnFromPortIndex {

	/** パーツID:MODEL_SN */
	public static final String GUID_MDL_SN = "MODEL_SN";

	/**
	 * コンストラクタ
	 * @param strId カラムID（SJctrColumn.KEY_*）
	 */
	public SJctrVirtualStorageSystemColumnFromPortHostGroupTableKey(
			String strId) {
		super(strId);
		setPartsId(GUID_MDL_SN);
	}
	
	/**
	 * 当カラムが必要としているモデルデータクラスリストを返します（最優先）。
	 * @return モデルデータクラスリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The parent builds an ArrayList holding the RSG and virtual DKC kinds, so the cast holds;
		// adding port attributes makes three requested kinds.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = (ArrayList<Class<? extends SJmoGetKind_IF>>)super.getNeedModelKind();
		list.add(SJmoGetPortAttributeInfo.class);
		return list;
	}

	/**
	 * 当カラムが必要としているモデルデータを取得します。
	 * @param index データインデックス
	 * @param basicData 基本フェーズの全モデルデータ
	 * @return 当カラムが必要としているモデルデータ
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		// The index must be an SJctrPortHostGroupTableKey; the cast fails for any other row key.
		SJctrPortHostGroupTableKey portHGTableKey = (SJctrPortHostGroupTableKey)index;
		SJmoHostGroupInfo hgInfo = portHGTableKey.getHostGroupInfo();
		SJmoIscsiTargetInfo itInfo = portHGTableKey.getIscsiTargetInfo();
		
		ArrayList<Object> ret = new ArrayList<Object>();
		boolean bInitiator = false;
		
		//同じPortの情報を探す
		List<SJmoPortAttributeInfo> portAttrList = (List<SJmoPortAttributeInfo>)basicData.get(SJmoGetPortAttributeInfo.class);
		if(portAttrList != null && !portAttrList.isEmpty()){
			int search = -1;
			
			if(portHGTableKey.isFibre()){
				// Binary search assumes portAttrList is already in ascending order comparable with
				// the port key; no sorting happens here.
				search = Collections.binarySearch(portAttrList, portHGTableKey.getPortHostGroupInfo());
			}else{
				search = Collections.binarySearch(portAttrList, portHGTableKey.getPortIscsiTargetInfo());
			}
			
			if(search >= 0 ){
				SJmoPortAttributeInfo portAttr = portAttrList.get(search);
				// ポート種別 5:Initiator
				if(portAttr.getByPortKind() == 5){
					bInitiator = true;
				}
			}
		}
		
		SJmoHUVMVirtualDkc vDKCInfo = null;
		if(!bInitiator){
			
			SJctrDataController dc = getTable().getDataController();
			SJctrUserController uc = dc.getOwner();
			List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)basicData.get(SJmoGetRSGgetAllRsgs.class);
			if((allRsgsList != null) && (allRsgsList.size() > 0)){
				SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, allRsgsList.get(0));
				SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
				// The RSG lookup takes a host group index, so an iSCSI target's port and target
				// number are loaded into the same two fields.
				if(portHGTableKey.isFibre()){
					hgIndex.setSPort(hgInfo.getSPort());
					hgIndex.setSHostGroup(hgInfo.getSHostGroup());
				} else {
					hgIndex.setSPort(itInfo.getSPort());
					hgIndex.setSHostGroup(itInfo.getSIscsiTarget());
				}
				SJmoRSGgetRsg rsg = rsgUtil.getRsgFromHg(hgIndex);
				// RSGがない場合は存在はしない。
				if (rsg == null) {return ret;}
				SJmoHUVMvboxIndex targetIndex = rsg.getRsgInfo().getVboxIndex();
				List<SJmoHUVMVirtualDkc> VboxList = (List<SJmoHUVMVirtualDkc>)basicData.get(SJmoGetHUVMVirtualDkc.class);
				if((targetIndex != null) && (VboxList != null) && (VboxList.size() > 0)){
					// A miss, such as -1 when the key sorts before every entry, leaves vDKCInfo
					// null but still produces the two-item result.
					int vBoxIndex = Collections.binarySearch(VboxList, targetIndex);
					if(vBoxIndex >= 0) {vDKCInfo = VboxList.get(vBoxIndex);}
				}else{
					// An empty list, unlike the two-item form, carries no initiator flag;
					// toDispString then formats a null DKC.
					return ret;
				}
			}else{
				return ret;
			}
		
		}
		
		// Order matters: toDispString reads the flag at position 0 and the DKC at position 1.
		ret.add(bInitiator);
		ret.add(vDKCInfo);
		return ret;
	}
	
	/**
	 * ターゲットとなる表示用ストリングを生成して返します。
	 * @param dataList モデルデータリスト
	 * @return ターゲットとなる表示用ストリング
	 */
	@Override
	public String toDispString(List<?> dataList) {
		SJmoHUVMVirtualDkc vDKCInfo = null;
		
		// Only the exact two-item form is decoded; an empty list skips straight to formatting a
		// null DKC.
		if(!dataList.isEmpty() && dataList.size() == 2){
			boolean bInitiator = (Boolean)dataList.get(0);
			if(bInitiator){
				return (SJctrPortUtility.STR_HYPHEN);
			}
			vDKCInfo = (SJmoHUVMVirtualDkc)dataList.get(1);
		}
		
		// 表示文字列を作成
		SJctrRsgUtility rsgUtil = getTable().getComUtility().getRsgUtility();
		return rsgUtil.toDispStringVssModelSerialNo(vDKCInfo);
	}
}
