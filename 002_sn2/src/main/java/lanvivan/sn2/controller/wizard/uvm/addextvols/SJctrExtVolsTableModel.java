/*
 * Lays out the columns of a table of external volume info. initTable adds twenty columns, from
 * highest-priority LUN through external volume attribute, each created with its resource key. When
 * SJctrDataController.isHM reports true, the base emulation type and SSID columns are given false
 * through setSupportColumn; otherwise they are given true. No filter or fetch range is set for any
 * model kind, and the constructor passes false to the base table model. Unlike the path group
 * table, no primary column or primary class is set here.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.uvm.SJctrALUAPermittedColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrBaseEmulationTypeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCacheInflowColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCacheModeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCharacteristic1ColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCharacteristic2ColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrClprColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrDeviceNameColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrDriveInfoFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalVolumeAttributeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalVolumeCapacityColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrHighestPriorityLUNColumnFromExdlVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrLoadBalanceModeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrParityGroupIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathModeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrLdevNumColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrSSIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrTopLdevIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrTopLdevNameColumnFromExdVolumeInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/** 
 * ＜概要＞<br>
 * 通常の一覧テーブルモデルです。<br>
 * <br>
 */
public class SJctrExtVolsTableModel
	extends SJctrTableDataModel
{
	// 優先LUNのカラム用キー
	public static final String KEY_LUNID = "COM_COL_LUNID_PRIORITY";
	// デバイス名のカラム用キー
	public static final String KEY_DEVNAME = "COM_COL_DEVNAME";
	// 属性1のカラム用キー
	public static final String KEY_CHAR1 = "COM_COL_CHAR1";
	// 属性2のカラム用キー
	public static final String KEY_CHAR2 = "COM_COL_CHAR2";
	// ドライブ情報のカラム用キー
	public static final String KEY_DRIVEINFO = "COM_COL_DRIVEINFO";
	// RAIDグループのカラム用キー
	public static final String KEY_PARITYGRPID = "COM_COL_ARYGRP";
	// 基本エミュレーションタイプのカラム用キー
	public static final String KEY_BASEEMUTYPE = "COM_COL_BASE_EMU";
	// 最上位のLDEV ID用キー
	public static final String KEY_LDEVID = "COM_COL_TOPLDEVID";
	// トップLDEVのLDEV名カラム用キー
	public static final String KEY_LDEVNAME = "COM_COL_TOPLDEVNAME";
	// LDEV番号用キー
	public static final String KEY_COL_LDEVNUM = "COM_COL_LDEVNUM";
	// エミュレーションタイプ用キー
	public static final String KEY_EMUTYPE = "COM_COL_EMUTYPE";
	// LDEV容量カラム用キー
	public static final String KEY_LDEVCAP = "COM_COL_LDEVCAP";
	// SSIDのカラム用キー
	public static final String KEY_SSID = "COM_COL_SSID";
	// CLPR（キャッシュ論理パーティション名）のカラム用キー
	public static final String KEY_CLPR = "COM_COL_CLPR";
	// キャッシュモード用キー
	public static final String KEY_COL_CACHEMODE = "COM_COL_CACHEMODE";
	// キャッシュ流入モードのキー
	public static final String KEY_COL_CACHEINF = "COM_COL_CACHEINF";
	// パスモードのキー
	private static final String KEY_PATHMODE = "COM_COL_PATHMODE";
	// ALUA許可のキー
	public static final String KEY_ALUA_PERMIT = "COM_COL_ALUA_PERMIT";
	// 負荷分散モードのキー
	public static final String KEY_LBM = "COM_COL_LBM";
	// MPBLADE IDのキー
	public static final String KEY_MPBLADEID = "COM_COL_MPPKG";
	// 外部ボリューム属性のカラム用キー
	public static final String KEY_EXDATTR = "COM_COL_EXDATTR";
	
	/**
	 * コンストラクタ<br>
	 * <br>
	 */
	public SJctrExtVolsTableModel()
	{
		super(false);
	}
	
	/**
	 * 表データ構築に必要なモデルの絞込条件を指定します。<br>
	 * <br>
	 * @param kindClass モデルの種別<br>
	 * @return List 絞込条件を格納したリスト<br>
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter( Class<? extends SJmoGetKind_IF> kindClass )
	{
		return null;	// 絞り込み条件なし
	}
	
	/**
	 * 表データ構築に必要なモデルの取得範囲を指定します。<br>
	 * <br>
	 * @param kindClass モデルの種別<br>
	 * @return List 取得範囲<br>
	 */
	@Override
	protected SJmoGetRange_IF createModelRange( Class<? extends SJmoGetKind_IF> kindClass )
	{
		return null;	// 取得範囲指定なし
	}
	
	/**
	 * 表の初期化を行います。<br>
	 * カラムの生成を行って下さい。<br>
	 * <br>
	 */
	@Override
	protected void initTable()
	{
		// Support flag shared by the base emulation type and SSID columns; it stays true unless
		// isHM reports true.
		boolean dispflg = true;
		// isHM is read once, while the columns are being built.
		if(SJctrDataController.isHM())
		{
			dispflg = false;
		}
		
		// 優先LUNのカラムを追加
		addColumn(new SJctrHighestPriorityLUNColumnFromExdlVolumeInfo(
			KEY_LUNID));
		// デバイス名のカラムを追加
		addColumn(new SJctrDeviceNameColumnFromExdVolumeInfo(KEY_DEVNAME));
		// 属性1のカラムを追加
		addColumn(new SJctrCharacteristic1ColumnFromExdVolumeInfo(KEY_CHAR1));
		// 属性2のカラムを追加
		addColumn(new SJctrCharacteristic2ColumnFromExdVolumeInfo(KEY_CHAR2));
		// ドライブ情報のカラムを追加
		addColumn(new SJctrDriveInfoFromExdVolumeInfo(KEY_DRIVEINFO));
		// RAIDグループのカラムを追加
		addColumn(new SJctrParityGroupIDColumnFromExdVolumeInfo(KEY_PARITYGRPID));
		// 基本エミュレーションのカラムを追加
		SJctrBaseEmulationTypeColumnFromExdVolumeInfo baseEmu =
			new SJctrBaseEmulationTypeColumnFromExdVolumeInfo(KEY_BASEEMUTYPE);
		// Only this column and the SSID column receive the flag in this method.
		baseEmu.setSupportColumn(dispflg);
		addColumn(baseEmu);
		// 最上位のLDEV IDのカラムを追加
		addColumn(new SJctrTopLdevIDColumnFromExdVolumeInfo(KEY_LDEVID));
		
		// トップLDEVのLDEV名
		SJctrTopLdevNameColumnFromExdVolumeInfo TopLdevName =
			new SJctrTopLdevNameColumnFromExdVolumeInfo(KEY_LDEVNAME);
		// The top LDEV name column is held in a local but added without any further setup.
		addColumn(TopLdevName);
		
		// LDEV番号のカラムを追加
		addColumn(new SJctrLdevNumColumnFromExdVolumeInfo(KEY_COL_LDEVNUM));
		
		// LDEV容量のカラムを追加
		addColumn(new SJctrExternalVolumeCapacityColumnFromExdVolumeInfo(KEY_LDEVCAP));
		
		// SSIDのカラムを追加
		SJctrSSIDColumnFromExdVolumeInfo ssid = new SJctrSSIDColumnFromExdVolumeInfo(KEY_SSID);
		// Same flag as the base emulation type column, so both change together on HM.
		ssid.setSupportColumn(dispflg);
		addColumn(ssid);
		
		// CLPR（キャッシュ論理パーティション名）のカラムを追加
		addColumn(new SJctrClprColumnFromExdVolumeInfo(KEY_CLPR));
		
		// キャッシュモード
		addColumn(new SJctrCacheModeColumnFromExdVolumeInfo(KEY_COL_CACHEMODE, true));
		
		// キャッシュ流入モード
		addColumn(new SJctrCacheInflowColumnFromExdVolumeInfo(KEY_COL_CACHEINF, true));
		
		// パスモード
		addColumn(new SJctrPathModeColumnFromExdVolumeInfo(KEY_PATHMODE));
		
		// ALUA許可
		addColumn(new SJctrALUAPermittedColumnFromExdVolumeInfo(KEY_ALUA_PERMIT, true));
		
		// 負荷分散モード
		addColumn(new SJctrLoadBalanceModeColumnFromExdVolumeInfo(KEY_LBM, true));
		
		// MPBLADE ID
		addColumn(new SJctrMpBladeIdColumnFromExdVolumeInfo(KEY_MPBLADEID));

		// 外部ボリューム属性
		addColumn(new SJctrExternalVolumeAttributeColumnFromExdVolumeInfo(KEY_EXDATTR));
	}
}
