/*
 * Converts RMI results for virtual DKCs, virtual LDEVs and virtual ports into lists of model
 * objects. All three methods follow the same path. A null result raises code 107000. Otherwise the
 * collection from the result's getter is cast to ArrayList, and each element is wrapped by the
 * matching model constructor in source order.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.HUVMVirtualDkc;
import lanvivan.serverux.dataimpl.HUVMVirtualLdev;
import lanvivan.serverux.dataimpl.HUVMVirtualPort;
import lanvivan.serverux.dataimpl.HUVMgetVDKCs_OUT;
import lanvivan.serverux.dataimpl.HUVMgetVirtualLDEVs_OUT;
import lanvivan.serverux.dataimpl.HUVMgetVirtualPorts_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualPort;

/**
 * HUVMデータ配列化クラス
 * RMIアクセス時のGet系のデータ配列化を行う
 */
public class SJmoHuvmBaseUtility {
	/**
	 * コンストラクタ
	 */
	public SJmoHuvmBaseUtility() {
	}
	
	/**
	 * <pre>
	 * 全仮想ＤＫＣ情報を返す
	 * </pre>
	 * @param rmiData　ServerからのRMIデータ
	 * @return モデルデータ
	 */
	public static ArrayList<SJmoHUVMVirtualDkc> makeAllVirtualDkcList(HUVMgetVDKCs_OUT rmiData) throws SJmoException {
		ArrayList<SJmoHUVMVirtualDkc> ret = new ArrayList<SJmoHUVMVirtualDkc>();
		
		// Null input raises the exception, while an empty DKC collection gives an empty list.
		if ( null != rmiData ) {
			//ＳＶＰ提供データより、仮想ＤＫＣデータを取得
			ArrayList<HUVMVirtualDkc> allVirtualDkcList =(ArrayList<HUVMVirtualDkc>)rmiData.getVDkcs();
			
			//仮想ＤＫＣオブジェクトをモデル仮想ＤＫＣデータに入れ替える
			for (HUVMVirtualDkc vDkc : allVirtualDkcList) {
				// Each model wraps one virtual DKC object, and the order in ret follows the source
				// list.
				SJmoHUVMVirtualDkc modelData = new SJmoHUVMVirtualDkc(vDkc);
				ret.add(modelData);
			}

		}else{
			throw SJmoUtility.getException(201, 23, 107000, "SJmoHuvmBaseUtility", "makeAllVirtualDkcList");
		}

		return ret;
	}

	/**
	 * <pre>
	 * 全仮想ＬＤＥＶ情報を返す
	 * </pre>
	 * @param rmiData　ServerからのRMIデータ
	 * @return モデルデータ
	 */
	public static ArrayList<SJmoHUVMVirtualLdev> makeAllVirtualLdevList(HUVMgetVirtualLDEVs_OUT rmiData) throws SJmoException {
		ArrayList<SJmoHUVMVirtualLdev> ret = new ArrayList<SJmoHUVMVirtualLdev>();
		
		// The handling matches makeAllVirtualDkcList, applied to the virtual LDEV collection.
		if ( null != rmiData ) {
			//ＳＶＰ提供データより、仮想ＬＤＥＶデータを取得
			ArrayList<HUVMVirtualLdev> allVirtualLdevList =(ArrayList<HUVMVirtualLdev>)rmiData.getVLdevs();
			
			//仮想ＬＤＥＶオブジェクトをモデル仮想ＬＤＥＶデータに入れ替える
			for (HUVMVirtualLdev vLdev : allVirtualLdevList) {
				SJmoHUVMVirtualLdev modelData = new SJmoHUVMVirtualLdev(vLdev);
				ret.add(modelData);
			}

		}else{
			throw SJmoUtility.getException(201, 23, 107000, "SJmoHuvmBaseUtility", "makeAllVirtualLdevList");
		}

		return ret;
	}
	
	/**
	 * <pre>
	 * 全仮想ポート情報を返す
	 * </pre>
	 * @param rmiData　ServerからのRMIデータ
	 * @return モデルデータ
	 */
	public static ArrayList<SJmoHUVMVirtualPort> makeAllVirtualPortList(HUVMgetVirtualPorts_OUT rmiData) throws SJmoException {
		ArrayList<SJmoHUVMVirtualPort> ret = new ArrayList<SJmoHUVMVirtualPort>();
		
		// The handling matches the DKC and LDEV methods, applied to the virtual port collection.
		if ( null != rmiData ) {
			//ＳＶＰ提供データより、仮想ポートデータを取得
			ArrayList<HUVMVirtualPort> allVirtualPortList = 
				(ArrayList<HUVMVirtualPort>)rmiData.getVPorts();
			
			//仮想ポートオブジェクトをモデル仮想ポートデータに入れ替える
			for (HUVMVirtualPort vPort : allVirtualPortList) {
				SJmoHUVMVirtualPort modelData = new SJmoHUVMVirtualPort(vPort);
				ret.add(modelData);
			}

		}else{
			throw SJmoUtility.getException(201, 23, 107000, "SJmoHuvmBaseUtility", "makeAllVirtualPortList");
		}

		return ret;
	}
}
