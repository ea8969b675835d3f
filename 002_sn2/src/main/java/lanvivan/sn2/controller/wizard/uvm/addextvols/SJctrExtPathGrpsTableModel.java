/*
 * Builds the table of external path groups. initTable defines the columns and marks the path group
 * ID column and SJmoExdPathGroupInfo as the primary key. getBasicDataList then supplies the rows
 * for that class from the SJctrExtPathGrpsDC data controller and defers to the base model for any
 * other class. Each key constant is the resource key that one column or the parent column is
 * created with.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathGroupIDColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathNumColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathGrpPtTypeColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopPathPortIDColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopPathWwnItNameColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrVirtualPortIDColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

/**
 * ＜概要＞<br>
 * 外部パスグループ情報テーブルのデータモデル<br>
 * <br>
 */
public class SJctrExtPathGrpsTableModel
	extends SJctrTableDataModel
{
	// 「外部パスグループ作成」ボタンのキー
	public static final String KEY_CREATE_EXTPATHGRP
		= "COM_PATH_BTN";
	
	// ボタン列の下の表のキーCOM_COL_PATHGPID
	private static final String KEY_PATHGPID
		= "COM_COL_PATHGPID";
	// ボタン列の下の表のキーCOM_COL_PTTYPE
	public static final String KEY_PTTYPE
		= "COM_COL_PTTYPE";
	// 優先パスキー
	public static final String KEY_TOP_PATH
		= "COM_TOP_PATH";
	// ボタン列の下の表のキーCOM_COL_PTNAME
	private static final String KEY_PTNAME
		= "COM_COL_PTNAME";
	// ボタン列の下の表のキーCOM_COL_VPORT_ID
	private static final String KEY_VIRTUAL_PORT_ID
		= "COM_COL_VPORT_ID";
	// ボタン列の下の表のキーCOM_COL_EXT_IP_ADDRESS
	public static final String KEY_EXT_IP_ADDRESS
		= "COM_COL_EXT_IP_ADDRESS";
	// ボタン列の下の表のキーCOM_COL_EXT_WWN_ISCSI_TARGET_NAME
	public static final String KEY_EXT_WWN_ISCSI_TARGET_NAME
		= "COM_COL_EXT_WWN_ISCSI_TARGET_NAME";
	// ボタン列の下の表のキーCOM_COL_VMS
	private static final String KEY_SUBSYSTEMNAME
	= "COM_COL_VMS";
	// ボタン列の下の表のキーCOM_COL_PATHNUM
	private static final String KEY_PATHNUM
	= "COM_COL_PATHNUM";
	
	
	/**
	 * 表データを構築するために必要なデータのリストを返します。
	 * 基本データはデータコントローラから取得します。
	 * @param cls 基本データのクラス
	 * @return 表データを構築するための基本データリスト
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls)
	{
		// The branch below matches when cls is SJmoExdPathGroupInfo or any supertype of it, so
		// Object.class would also be served from the controller.
		List<?> retList = null;
		
		// 外部パスグループ情報
		if( cls.isAssignableFrom( SJmoExdPathGroupInfo.class ) )
		{
			// コントローラから取得する
			SJctrExtPathGrpsDC dc = (SJctrExtPathGrpsDC)getDataController();
			// The data controller must be an SJctrExtPathGrpsDC, or this cast throws
			// ClassCastException; the rows are whatever its getAvailableTableData returns.
			retList = dc.getAvailableTableData();
		}
		else
		{
			// Every other class is fetched the base model's way.
			retList = super.getBasicDataList(cls);
		}
		
		return retList;
	}
	
	/**
	 * 表データ構築に必要なモデルの絞込条件を指定します。<br>
	 * <br>
	 * @param kindClass モデルの種別<br>
	 * @return List 絞込条件を格納したリスト<br>
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass)
	{
		// Returns null for every kind class, so no filter terms are given.
		return null;
	}

	
	/**
	 * 表データ構築に必要なモデルの取得範囲を指定します。<br>
	 * <br>
	 * @param kindClass モデルの種別<br>
	 * @return List 取得範囲<br>
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass)
	{
		// Likewise null for every kind class, so no fetch range is given.
		return null;
	}
	
	/**
	 * 表の初期化を行います。<br>
	 * カラムの生成を行って下さい。<br>
	 * <br>
	 */
	@Override
	protected void initTable()
	{
		// パスグループIDの項目を追加
		addColumn(new SJctrExternalPathGroupIDColumnFromExdPathGroupInfo
				( KEY_PATHGPID ) );
		
		// ポートタイプの項目を追加
		addColumn(new SJctrPathGrpPtTypeColumnFromExdPathGroupInfo
				(KEY_PTTYPE));
		
		// 最優先パスのカラムを追加
		SJctrParentColumn topPath = new SJctrParentColumn(KEY_TOP_PATH);
		topPath.setPartsId("EXT_PATH_HIGHEST_PRIORUTY");
		
		// 最優先パスの下にポートIDの項目を追加
		topPath.addColumn( new SJctrTopPathPortIDColumnFromExdPathGroupInfo
				( KEY_PTNAME ) );
				
		// 最優先パスの下にVポートIDの項目を追加
		topPath.addColumn( new SJctrVirtualPortIDColumnFromExdPathGroupInfo
			( KEY_VIRTUAL_PORT_ID ) );
				
		// 最優先パスの下にIPアドレスの項目を追加
		SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo ipAddr 
			= new SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo
				( KEY_EXT_IP_ADDRESS );
		ipAddr.setPartsId("EXT_IPADDRESS");
		topPath.addColumn(ipAddr);
				
		// 最優先パスの下にWWN/iSCSIターゲット名の追加
		SJctrTopPathWwnItNameColumnFromExdPathGroupInfo wwnITName
			= new SJctrTopPathWwnItNameColumnFromExdPathGroupInfo
				( KEY_EXT_WWN_ISCSI_TARGET_NAME );
		wwnITName.setPartsId("EXT_WWN_ISCSI_TARGET_NAME");
		topPath.addColumn(wwnITName);
		
		// The parent is added only after its four children are attached: port ID, virtual port ID,
		// IP address, and WWN/iSCSI target name, the last two with their own parts IDs.
		addColumn(topPath);
		
		// 外部ストレージの項目を追加
		addColumn(new SJctrSubSystemNameColumnFromExdPathGroupInfo
				( KEY_SUBSYSTEMNAME ) );
		
		// パス数の項目を追加
		SJctrExternalPathNumColumnFromExdPathGroupInfo pathNum
			= new	SJctrExternalPathNumColumnFromExdPathGroupInfo
				( KEY_PATHNUM );
		// Only the parent, IP address, WWN/iSCSI target name and path count columns get explicit
		// parts IDs in this method.
		pathNum.setPartsId("NUM_OF_PATH");
		addColumn(pathNum);
		// プライマリキー設定
		setPrimaryColumn( KEY_PATHGPID );
		// The primary class matches the class that getBasicDataList serves from the controller, so
		// primary keys line up with those rows.
		setPrimaryClass( SJmoExdPathGroupInfo.class );
	}

}
