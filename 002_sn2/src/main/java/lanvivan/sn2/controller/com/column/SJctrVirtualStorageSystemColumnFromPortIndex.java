/*
 * Virtual storage system column for rows keyed by a port index. getNeedModelData resolves the port
 * to its resource group, reads that group's vbox index and binary-searches the virtual DKC list
 * for it, returning an empty list or a list with the matching DKC. toDispString hands that DKC, or
 * null when none was found, to the RSG utility to build the model and serial number text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * ポートIndexを元にVirtualStorageSystemカラムを実装するクラス。
 *
 */
public class SJctrVirtualStorageSystemColumnFromPortIndex extends SJctrColumn {

	/** パーツID:MODEL_SN */
	public static final String GUID_MDL_SN = "MODEL_SN";

	/**
	 * コンストラクタ
	 * @param strId カラムID（SJctrColumn.KEY_*）
	 */
	public SJctrVirtualStorageSystemColumnFromPortIndex(String strId) {
		super(strId);
		setPartsId(GUID_MDL_SN);
	}
	
	/**
	 * 当カラムが必要としているモデルデータクラスリストを返します（最優先）。
	 * @return モデルデータクラスリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetRSGgetAllRsgs.class);
		list.add(SJmoGetHUVMVirtualDkc.class);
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
		ArrayList<Object> ret = new ArrayList<Object>();
		// The index must be an SJmoPortIndex; any other row key makes the cast throw.
		SJmoPortIndex portIndex = (SJmoPortIndex)index;
		
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)basicData.get(SJmoGetRSGgetAllRsgs.class);
		if((allRsgsList != null) && (allRsgsList.size() > 0)){
			SJctrDataController dc = getTable().getDataController();
			SJctrUserController uc = dc.getOwner();
			// Only the first all-RSGs record is used to build the resource group helper, together
			// with the owning user controller.
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, allRsgsList.get(0));
			SJmoRSGgetRsg rsg = rsgUtil.getRsgFromPort(portIndex);
			// RSGがない場合は存在はしない。
			if (rsg == null) {return ret;}
			SJmoHUVMvboxIndex targetIndex = rsg.getRsgInfo().getVboxIndex();
			List<SJmoHUVMVirtualDkc> VboxList = (List<SJmoHUVMVirtualDkc>)basicData.get(SJmoGetHUVMVirtualDkc.class);
			if((targetIndex != null) && (VboxList != null) && (VboxList.size() > 0)){
				// Binary search assumes VboxList is already sorted in an order comparable with the
				// vbox index; a negative result, for example -1 when the key sorts before every
				// entry, adds nothing.
				int vBoxIndex = Collections.binarySearch(VboxList, targetIndex);
				if(vBoxIndex >= 0) {ret.add(VboxList.get(vBoxIndex));}
			}else{
				return ret;
			}
		}else{
			return ret;
		}
		
		return ret;
	}
	
	/**
	 * ターゲットとなる表示用ストリングを生成して返します。
	 * @param dataList モデルデータリスト
	 * @return ターゲットとなる表示用ストリング
	 */
	@Override
	public String toDispString(List<?> dataList) {
		SJctrRsgUtility rsgUtil = getTable().getComUtility().getRsgUtility();
		SJmoHUVMVirtualDkc vDkc = null;
		
		// An empty or null list leaves vDkc null, and that null is passed to the formatter as is.
		if((dataList != null) && (dataList.size() > 0)){
			vDkc = (SJmoHUVMVirtualDkc)dataList.get(0);
		}
		
		return rsgUtil.toDispStringVssModelSerialNo(vDkc);
	}
}
