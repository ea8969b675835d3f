/*
 * Wraps single RMI results for subsystem information, subsystem capacity and cache on-demand data
 * into model objects. The subsystem-information and cache methods each put exactly one model into
 * a new raw ArrayList, while the capacity method returns the model itself. All three raise code
 * 107000 on null input.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_DISKgetSubsystemInfo;
import lanvivan.common.Robj_interface_RJiCacheInfo;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.serverux.dataimpl.ONDgetCacheOnDemand;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.system.SJmoCacheOnDemand;
import lanvivan.sn2.model.data.system.SJmoSubsystemCapacity;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * インターフェースクラスから送信されるデータをlist形式に変換して返すクラス 
 */
public class SJmoInformationUtility {
	/**
	 * コンストラクタ
	 */
	public SJmoInformationUtility() {
	}
	
	/**
	 * <pre>
	 * Robj_interface_DISKgetSubsystemInfoをリストに格納し
	 * モデルのサブシステムオブジェクトへ変換して返す
	 * </pre>
	 * @param diskSubsysInfo Robj A:サブシステム情報
	 * @return ArrayList 要素のタイプ:SJmoSubsystemInfo
	 */
	public static ArrayList makeAlSubsystemInfo(Robj_interface_DISKgetSubsystemInfo diskSubsysInfo) throws SJmoException {
		//正常終了判定用
		ArrayList alSubsysInfo = new ArrayList();
		
		//引数チェック
		if ( null != diskSubsysInfo ) {
			// The argument must be a DISKgetSubsystemInfo at runtime, or this cast throws
			// ClassCastException.
			SJmoSubsystemInfo subsysInfoTmp = new SJmoSubsystemInfo((DISKgetSubsystemInfo)(Object)diskSubsysInfo);
			alSubsysInfo.add(subsysInfoTmp);
		} else {
			//入力データ無し
			throw SJmoUtility.getException(201, 23, 107000, "SJmoInformationUtility", "makeAlSubsystemInfo");
		}
		
		// The list returned here always holds exactly one element.
		return alSubsysInfo;
	}
	
	/**
	 * <pre>
	 * RMIデータをSJmoSubsystemCapacityオブジェクトに格納して返す
	 * </pre>
	 * @param rmiObj RMIデータ
	 * @return SJmoSubsystemCapacity 性能情報Model
	 */
	public static SJmoSubsystemCapacity makeAlSubsystemCapacity(Object rmiObj) throws SJmoException {
		//正常終了判定用
		SJmoSubsystemCapacity subsysCapa = null;
		// The untyped object is passed unchanged to the SJmoSubsystemCapacity constructor. Unlike
		// the other two methods, this one returns the model directly instead of a list.
		if ( null != rmiObj ) {
			//RMIオブジェクトをSJmoSubsystemCapacityオブジェクトに格納して返す
			subsysCapa = new SJmoSubsystemCapacity(rmiObj);
		} else {
			//入力データ無し
			throw SJmoUtility.getException(201, 23, 107000, "SJmoInformationUtility", "makeAlSubsystemCapacity");
		}
		
		return subsysCapa;
	}
	
	/**
	 * <pre>
	 * NoC使用率情報をリストに格納しModelのNoCオンデマンドDataオブジェクトへ変換して返す。
	 * </pre>
	 * @param cacheInfo　RMIデータ Robj A:NoCオンデマンド情報
	 * @return ArrayList 要素のタイプ:SJmoCacheOnDemand
	 */
	public static ArrayList makeAlCacheOnDemand(Robj_interface_RJiCacheInfo cacheInfo) throws SJmoException {
		//正常終了判定用
		ArrayList alcacheOnDmd = new ArrayList();
		
		// cacheInfo must be an ONDgetCacheOnDemand at runtime, or the cast below throws
		// ClassCastException.
		if ( null != cacheInfo ) {
			//Robj_interface_RJiCacheInfoをSJmoCacheOnDemandオブジェクトに格納して返す
			SJmoCacheOnDemand cacheOnDmdTmp = new SJmoCacheOnDemand((ONDgetCacheOnDemand)(Object)cacheInfo);
			alcacheOnDmd.add(cacheOnDmdTmp);
			
		} else {
			//入力データ無し
			throw SJmoUtility.getException(201, 23, 107000, "SJmoInformationUtility", "makeAlCacheOnDemand");
		}
		
		// As in makeAlSubsystemInfo, the returned list holds exactly one element.
		return alcacheOnDmd;
	}
	
}
