/*
 * Property pane model for a resource group, in which setRsgDetail stores seven display strings in
 * the shared manage data under the KEY_COM_ constants. The name, parity group, LDEV, port and
 * storage system strings are computed by the resource group utility from the SJmoRSGgetRsg record
 * and the lists passed in. The host group and iSCSI target counts are the sizes of the table lists
 * the caller has already built.
 */
package lanvivan.sn2.controller.wizard.account.rsg.rsgproperties;

import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * 
 * 概要： リソースグループのプロパティペインに表示する内容を管理するデータモデルです。
 * 
 *
 */
public class SJctrRsgPropertyModel extends SJctrSimpleDataModel {

	//------------------------------------------------------------------
	// フィールド
	//------------------------------------------------------------------

	/**
	 * リソース名取得キーです。
	 */
	public static final String KEY_COM_RSG_NAME = "COM_RSG_NAME";

	/**
	 * パリティグループ数取得キーです。
	 */
	public static final String KEY_COM_PG_NUM = "COM_PG_NUM";

	/**
	 * LDEV数取得キーです。
	 */
	public static final String KEY_COM_LDEV_NUM = "COM_LDEV_NUM";

	/**
	 * ポート数取得キーです。
	 */
	public static final String KEY_COM_PT_NUM = "COM_PT_NUM";

	/**
	 * ホストグループ数取得キーです。
	 */
	public static final String KEY_COM_HG_NUM = "COM_HG_NUM";

	/**
	 * iSCSIターゲット取得キーです。
	 */
	public static final String KEY_COM_ISCSI_NUM = "COM_ISCSI_TARGETS_NUM";
	
	/**
	 * Vストレージシステム取得キーです。
	 */
	public static final String KEY_COM_V_STORAGE_SYSTEM = "COM_V_STORAGE_SYSTEM";


	//------------------------------------------------------------------
	// メソッド
	//------------------------------------------------------------------

	/**
	 * プロパティのデータセットアップメソッドです。
	 */

	public void setRsgDetail(
			SJmoRSGgetRsg RsgDetail
			,List<SJmoPgScatteredInfo> pgScList
			,List<SJmoLdevLuseInfo> luseList
			,List<SJmoHUVMVirtualDkc> vDkcDataList
			,List<SJctrRsgHostGroupInfo> hgTableList
			,List<SJctrRsgIscsiTargetInfo> iscsiTableList
		){
		// All seven values are written into the one SJctrDataObject returned by getManageData.
		SJctrDataObject dataObj = this.getManageData();

		// リソース名設定
		String rsgNameId = this.getComUtility().getRsgUtility().getRsgNameId(RsgDetail);
		dataObj.setData(KEY_COM_RSG_NAME,  rsgNameId);
		
		// パリティグループ数取得用インタフェース
		String rsgPgCount = this.getComUtility().getRsgUtility().getNumOfPgs(RsgDetail,pgScList);
		// Unlike the host group count below, the parity group and LDEV counts are worked out by
		// the utility, which also receives the scattered info and LUSE info lists.
		dataObj.setData(KEY_COM_PG_NUM,  rsgPgCount);
		
		// LDEV数取得用インタフェース
		String rsgLdevCount = this.getComUtility().getRsgUtility().getNumOfLdevs(RsgDetail,luseList);
		dataObj.setData(KEY_COM_LDEV_NUM,  rsgLdevCount);
		
		// ポート数取得用インタフェース
		String rsgPtCount = this.getComUtility().getRsgUtility().getNumOfPorts(RsgDetail);
		dataObj.setData(KEY_COM_PT_NUM,  rsgPtCount);
		
		// ホストグループ数取得用インタフェース
		String rsgHgCount = Integer.toString(hgTableList.size());
		dataObj.setData( KEY_COM_HG_NUM, rsgHgCount);
		
		// ISCSIターゲット数取得用インタフェース
		String rsgIscsiCount = Integer.toString(iscsiTableList.size());
		dataObj.setData( KEY_COM_ISCSI_NUM, rsgIscsiCount);
		
		// 所属Vストレージシステム(モデル 製番) 取得用インタフェース
		String rsgDkcData = this.getComUtility().getRsgUtility().getModelSerialNumberStringFromRsgInfo(RsgDetail.getRsgInfo(),vDkcDataList);
		dataObj.setData( KEY_COM_V_STORAGE_SYSTEM, rsgDkcData);

	}

}
