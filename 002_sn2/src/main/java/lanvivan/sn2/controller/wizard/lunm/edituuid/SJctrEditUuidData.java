/*
 * Holds, by reference, the lists the UUID edit wizard works on: port details, port LUN info, LDEV
 * details with LUSE data, LDEV UUID info, host groups and LDEV nicknames, plus one host mode byte.
 * The confirm table model reads it from the proxy cache to build its rows and total capacity. The
 * sub wizard reads the LDEV details, the UUID list and the host mode to build the apply data.
 * Every list starts as an empty ArrayList.
 */
package lanvivan.sn2.controller.wizard.lunm.edituuid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;

/**
 * 
 * UUID編集機能で使用するデータクラス
 *
 */
public class SJctrEditUuidData implements Serializable {

	/** UUID編集機能制御データキー */
	public static final String KEY_EDIT_UUID_DATA = "EDIT_UUID_DATA";
	
	/** ポートディテールリスト */
	List<SJmoPortDetail> mPortDetailList = new ArrayList<SJmoPortDetail>() ;

	/** ポート LUN情報リスト */
	List<SJmoPortLunInfo> mPortLunInfoList = new ArrayList<SJmoPortLunInfo>() ;

	/** LDEVディテールリスト */
	List<SJctrLdevDetailLUSEInfo> mLdevDetailList = new ArrayList<SJctrLdevDetailLUSEInfo>() ;
	
	/** LDEV UUID情報リスト */
	List<SJmoLdevUuidInfo> mLdevUuidInfoList = new ArrayList<SJmoLdevUuidInfo>() ;
	
	/** ホストグループ情報リスト */
	List<SJmoHostGroupInfo> mHostGroupInfoList = new ArrayList<SJmoHostGroupInfo>() ;
	
	/** LDEVニックネームリスト */
	List<SJmoLdevNicknameInfo> mLdevNicknameInfoList = new ArrayList<SJmoLdevNicknameInfo>() ;
	
	/** ホストモード */
	byte mByHostMode = -1;

	/**
	 * コンストラクタ
	 */
	public SJctrEditUuidData(){}
	
	/**
	 * ポートディテールリストを設定します。
	 */
	public void setPortDetailList(List<SJmoPortDetail> portDetailList){
		// A null argument leaves the current list in place, so this getter never returns null; a
		// non-null list is stored as given, not copied.
		if(portDetailList != null)
		mPortDetailList = portDetailList ;
	}	
	/**
	 * ポートディテールリストを取得します。
	 * @return ポートディテールリスト
	 */
	public List<SJmoPortDetail> getPortDetailList(){
		return mPortDetailList;
	}
	
	/**
	 * ポートLUN情報リストを設定します。
	 */
	public void setPortLunInfoList(List<SJmoPortLunInfo> portLunInfoList){
		if(portLunInfoList != null)
		mPortLunInfoList = portLunInfoList ;
	}	
	/**
	 * ポートLUN情報リストを取得します。
	 * @return ポートLUN情報リスト
	 */
	public List<SJmoPortLunInfo> getPortLunInfoList(){
		return mPortLunInfoList;
	}
	/**
	 * LDEVディテールリストを設定します。
	 */
	public void setLdevDetailList(List<SJctrLdevDetailLUSEInfo> ldevDetailList){
		// Stored by reference: the confirm table model sorts this list in place with
		// Collections.sort, so the caller's list is reordered too.
		if(ldevDetailList != null)
		mLdevDetailList = ldevDetailList ;
	}	
	/**
	 * LDEVディテールリストを取得します。
	 * @return LDEVディテールリスト
	 */
	public List<SJctrLdevDetailLUSEInfo> getLdevDetailList(){
		return mLdevDetailList;
	}

	/**
	 * LDEV UUID情報リストを設定します。
	 */
	public void setLdevUuidInfoList(List<SJmoLdevUuidInfo> ldevUuidInfoList){
		// Same null rule as setPortDetailList; the sub wizard sorts this list in place before
		// binary searching it by LDEV index.
		if(ldevUuidInfoList != null)
			mLdevUuidInfoList = ldevUuidInfoList;
	}	

	/**
	 * LDEV UUID情報リストを取得します。
	 * @return LDEV UUID情報リスト
	 */
	public List<SJmoLdevUuidInfo> getLdevUuidInfoList(){
		return mLdevUuidInfoList;
	}
	
	/**
	 * ホストグループ情報リストを設定します。
	 */
	public void setHostGroupInfoList(List<SJmoHostGroupInfo> hostGroupInfoList){
		if(hostGroupInfoList != null)
			mHostGroupInfoList = hostGroupInfoList;
	}	

	/**
	 * ホストグループ情報リストを取得します。
	 * @return ホストグループ情報リスト
	 */
	public List<SJmoHostGroupInfo> getHostGroupInfoList(){
		return mHostGroupInfoList;
	}
	
	/**
	 * ホストモードを設定します。
	 */
	public void setHostMode(byte hostMode){
		// mByHostMode stays -1 until set; the sub wizard copies this value into every LUNMsetUUID
		// entry.
		mByHostMode = hostMode;
	}	

	/**
	 * ホストモードを取得します。
	 * @return ホストモード
	 */
	public byte getHostMode(){
		return mByHostMode;
	}

	/**
	 * LDEVニックネームリストを取得します。
	 * @return LDEVニックネームリスト
	 */
	public List<SJmoLdevNicknameInfo> getLdevNicknameInfoList(){
		return mLdevNicknameInfoList;
	}
	/**
	 * LDEVニックネームリストを設定します。
	 */
	public void setLdevNicknameInfoList(List<SJmoLdevNicknameInfo> ldevNicknameInfoList){
		mLdevNicknameInfoList = ldevNicknameInfoList ;
	}
}
