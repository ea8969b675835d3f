/*
 * Supplies the data for a host-name column whose rows are keyed by a port plus one WWN or iSCSI
 * name. getNeedModelData takes the Fibre Channel or iSCSI path according to the key's type. It
 * gathers every identifier registered on that port from the loaded models and binary-searches that
 * list for the key's identifier. It returns a one-element list holding the registered entry when
 * one is found, and the key's own object otherwise. getNeedModelKind names the models that must be
 * present in the map that getNeedModelData reads.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * SJctrPortWwnTableKeyからホスト名を取得するクラス
 */
public class SJctrHostNameColumnFromPortWwnTableKey extends SJctrHostNameColumnFromPortHostGroupWwnTableKey {
	
	// モデルクラス
	private static final Class<? extends SJmoGetKind_IF> KEY_CLASS_MPORTHGINFO = SJmoGetPortHostGroupInfo.class;
	
	/**
	 * コンストラクタ
	 * @param clmKey カラムID。繰り返しデータの場合修飾子で変更されている可能性があるので外部から渡す
	 */
	public SJctrHostNameColumnFromPortWwnTableKey(String clmKey) {
		super(clmKey);
	}

	/**
	 * 必要なモデルを取得する
	 * @param index プライマリキー
	 * @param modelData 各モデルすべてが入っているマップ
	 * @return 各モデルの配列
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index,Map<Class<?>,List<?>> modelData) {
		
		// ====================================
		// 変数
		List<Object> list = new ArrayList<Object>();
		// Any index that is not a SJctrPortWwnTableKey throws ClassCastException here.
		SJctrPortWwnTableKey ptWwnKey = (SJctrPortWwnTableKey) index;
		
		// ファイバーチャネル
		if (ptWwnKey.isFibre()) {
			
			// ==========================================
			// ホストグループ情報
			List<SJmoPortHostGroupInfo> ptHgInfo = 
				(List<SJmoPortHostGroupInfo>)modelData.get(KEY_CLASS_MPORTHGINFO);
			
			// ホスト名を探す
			List<SJmoWwn> wwnList = SJctrPortUtility.getAllWwnInPort(ptHgInfo, ptWwnKey.getPortWwnInfo());
			SJmoWwn checkWwn = ptWwnKey.getWwnInfo();
			
			// Wwnが登録されているときは該当のWwnを追加
			int wwnIndex = Collections.binarySearch(wwnList, checkWwn, null);
			if (wwnIndex >= 0) {
				// Returns the entry held in the port's list, not the key's own WWN object.
				SJmoWwn retWwn = wwnList.get(wwnIndex);
				list.add(retWwn);
			}
			else {
				list.add(ptWwnKey.getWwnInfo());
			}
		}
		
		// ISCSIのとき
		else {
			
			// Replaces the empty list created above with the helper's one-element result.
			list = getNeedIscsiModelData(ptWwnKey,modelData);
		}
		
		return list;
	}

	/**
	 * iscsi情報のときの必要なモデルを取得する
	 * @param ptWwnKey プライマリキー
	 * @param modelData 各モデルすべてが入っているマップ
	 * @return 各モデルの配列
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<Object> getNeedIscsiModelData(SJctrPortWwnTableKey ptWwnKey,Map<Class<?>,List<?>> modelData) {
		
		// ========================================
		// 変数
		ArrayList<Object> list = new ArrayList<Object>();
		
		// =====================================================
		// iscsiターゲット情報を取得
		List<SJmoPortIscsiTargetInfo> ptItList = (List<SJmoPortIscsiTargetInfo>) 
			modelData.get(SJmoGetPortIscsiTargetInfo.class);
		
		// iscsiネームを取得
		List<SJmoIscsiName> iscsiNameList = SJctrPortUtility.getAllIscsiNameInPort(ptItList, ptWwnKey.getPortIscsiNameInfo());
		
		// iscsiネームを取得
		SJmoIscsiName checkIscsiName = ptWwnKey.getIscsiNameInfo();
		
		// iscsiネームが登録されているときは該当のiscsiネームを追加
		int iscsiNameIndex = Collections.binarySearch(iscsiNameList, checkIscsiName);
		// This uses the same natural-ordering search and sorted-list precondition as the Fibre
		// Channel branch, applied here to the port's iSCSI names.
		if (iscsiNameIndex >= 0) {
			SJmoIscsiName retIscsiName = iscsiNameList.get(iscsiNameIndex);
			list.add(retIscsiName);
		}
		else {
			list.add(ptWwnKey.getIscsiNameInfo());
		}
		return list;
	}

	/**
	 * 必要なモデルのリストを取得する。（0列目は絶対必須）<br>
	 * また、モデルが１個で配列数が一個であれば自分でDCのモデルコントローラからデータを取得するため
	 * @return モデルのリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// The first entry is the mandatory one. The host group and iSCSI target kinds are the keys
		// that the two search paths read back from modelData.
		list.add(SJmoGetPortWwnInfo.class);
		list.add(KEY_CLASS_MPORTHGINFO);
		list.add(SJmoGetPortIscsiNameInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		return list;
	}

	
}
