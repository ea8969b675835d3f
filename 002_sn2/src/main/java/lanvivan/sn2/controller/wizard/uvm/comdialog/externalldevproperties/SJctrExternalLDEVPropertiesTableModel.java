/*
 * Drives the external LDEV detail table, whose rows are the SJmoLdevDetail list given through
 * setBasicDataList. getBasicDataList returns that list when asked for the private marker class,
 * which initTable sets as the primary class. All other classes are delegated to the superclass.
 * initTable defines the columns: the SSID column is marked unsupported in HM mode, and two VSS
 * columns are nested under a VSS parent. makeCapacityUnitInfo scans the rows' emulation types to
 * decide whether open and mainframe capacity units are needed.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.externalldevproperties;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrSSIDColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrMPBladeIDColumnFromLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LUNパス一括作成の外部LDEV詳細テーブルの制御クラスです。
 */
public class SJctrExternalLDEVPropertiesTableModel extends SJctrTableDataModel
{
	/** テーブルの基本データ */	
	private List<?> basicDataList = null;

	// [列定義] 
	/** LDEV ID */
	public static final String KEY_LDEVID = "COM_COL_LDEVID"; //$NON-NLS-1$

	/** LDEV名 */
	public static final String KEY_LDEVNAME = "COM_COL_LDEVNAME"; //$NON-NLS-1$

	/** 配列グループ */
	public static final String KEY_ARYGRP = "COM_COL_ARYGRP"; //$NON-NLS-1$

	/** エミュレーションタイプ */
	public static final String KEY_EMUTYPE = "COM_COL_EMUTYPE"; //$NON-NLS-1$

	/** LDEV容量 */
	public static final String KEY_LDEVCAP = "COM_COL_LDEVCAP"; //$NON-NLS-1$

	/** SSID */
	public static final String KEY_SSID = "COM_COL_SSID"; //$NON-NLS-1$

	/** MP PKG */
	public static final String KEY_COL_MPPKG = "COM_COL_MPPKG"; //$NON-NLS-1$

	/** LDEV属性 */
	public static final String KEY_COL_LDEVATTR = "COM_COL_LDEVATTR"; //$NON-NLS-1$

	/** RSG */
	public static final String KEY_RSG = "COM_COL_RSG"; //$NON-NLS-1$
	
	/** VSS */
	public static final String KEY_COL_VSS = "COM_COL_VSS"; //$NON-NLS-1$

	/** VSS モデル、シリアル番号 */
	public static final String KEY_VSS_MODEL_SN = "COM_COL_V_STORAGE_SYSTEM"; //$NON-NLS-1$

	/** VSS LDEV属性 */
	public static final String KEY_VSS_ATTR = "COM_COL_VSS_LDEVATTR"; //$NON-NLS-1$

	/**
	 * Empty private class used only as a type token that ties the primary class to the row list in
	 * getBasicDataList.
	 */
	private class TableKeyMarker {
	}

	/**
	 * コンストラクタです。
	 */
	public SJctrExternalLDEVPropertiesTableModel() {
		// モデル生成
		initDataModel();
	}

	/* (非 Javadoc)
	 * <BR>[機  能] 外部ＬＤＥＶ詳細のテーブルの基本データを取得します。
	 *@param   cls 種別
	 *@return  基本データリスト
	 *@see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> retList = null;
		// Also true for Object.class, since every class is assignable to Object.
		if (cls.isAssignableFrom(TableKeyMarker.class)) {
			// Creates an empty list on first use, so this branch never returns null. The empty
			// list stays until setBasicDataList replaces it.
			if (basicDataList == null) {
				basicDataList = new ArrayList<SJmoLdevDetail>();
			}
			retList = basicDataList;
		} else {
			retList = super.getBasicDataList(cls);
		}
		return retList;
	}

	/**
	 * テーブルの基本データを設定します。
	 *@param basicDataList リスト
	 */
	public void setBasicDataList(List<?> basicDataList) {
		// Keeps the given reference as it is; passing null makes the next getBasicDataList call
		// create an empty list.
		this.basicDataList = basicDataList;
	}
	
    /**
     * <BR>[機  能] フィルターモデルを生成します。
     * 
     *@param kindClass 種別クラス
     *@return 作成されたモデルの配列
     */
    @Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass)
    {

        // No search terms, so the data is not filtered for any kind class.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    /**
     * <BR>[機  能] レンジモデルを生成します。
     * 
     *@param kindClass 種別クラス
     *@return 作成されたモデル
     */
    @Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass)
    {

        // No fetch range for any kind class.
        SJmoGetRange_IF ret = null;

        return ret;
    }

	/**
	 * テーブルモデルを作成します。
	 * <BR>[説明]<BR>
	 * テーブルモデルを作成します。
	 */
	@Override
	protected void initTable() {

		// LDEV ID
		addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_LDEVID));

		// LDEV名
		addColumn(new SJctrLdevNameFromLdevDetailColumn(KEY_LDEVNAME));

		// 配列グループ
		addColumn(new SJctrArrayGroupFromLdevDetailColumn(KEY_ARYGRP));

		// エミュレーションタイプ
		SJctrEmulationTypeFromLdevDetailColumn emuTypeColumn = new SJctrEmulationTypeFromLdevDetailColumn(KEY_EMUTYPE);
		addColumn(emuTypeColumn);

		// LDEV容量
		addColumn(new SJctrCapacityColumnFromLdevDetail(KEY_LDEVCAP));

		// SSID
		SJctrSSIDColumnFromLdevDetail ssidColumn = new SJctrSSIDColumnFromLdevDetail(KEY_SSID);
		// In HM mode the SSID column is still added but marked unsupported.
		if (SJctrDataController.isHM()) {
			ssidColumn.setSupportColumn(false); // HMでは隠す
		}
		addColumn(ssidColumn);

		// MP PKG
		addColumn(new SJctrMPBladeIDColumnFromLdevDetail(KEY_COL_MPPKG));

		// LDEV属性
		addColumn(new SJctrLdevAttributeFromLdevDetailColumn(KEY_COL_LDEVATTR));

		// RSG
		addColumn(new SJctrRsgColumnFromLdevDetail(KEY_RSG));

		// VSS
		SJctrVssTitleColumn vssParentsColumn = new SJctrVssTitleColumn(KEY_COL_VSS);
		// The VSS column acts as a parent: the next two columns are attached to it, not to the
		// table.
		addColumn(vssParentsColumn);
		
		SJctrVssModelSNoLdevColumnFromVirtualDKC vssModSerNoColumn 
		    = new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN"); //$NON-NLS-1$
		// Uses a literal key rather than a constant declared in this class.
		vssParentsColumn.addColumn(vssModSerNoColumn);

		SJctrVssAttributeColumnFromVirtualLdev vssAttrColum 
		    = new SJctrVssAttributeColumnFromVirtualLdev(KEY_VSS_ATTR);
		vssParentsColumn.addColumn(vssAttrColum);

		// Must stay TableKeyMarker so getBasicDataList returns the row list for the primary class.
		setPrimaryClass(TableKeyMarker.class);
	}

	/**
     * データモデルを生成します。
     * <BR>[説明]<BR>
     *           データモデルを生成します。
     */
    private void initDataModel() {

    }
	
	/* (非 Javadoc)
	 * 
	 * 基本データのエミュレーションタイプから容量単位の表示区分を設定します。
	 *@see lanvivan.sn2.controller.com.model.SJctrTableDataModel#makeCapacityUnitInfo()
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		
		SJctrComCVSUtility cvsUtil = getComUtility().getCVSUtility();
		boolean openFlg = false;
		boolean mfFlg = false;
		
		// With a null row list the loop is skipped, both flags stay false, and only the capacity
		// flag is set.
		if (basicDataList != null) {
			for (Object basicData : basicDataList) {
			  // Every row is assumed to be a SJmoLdevDetail; any other element throws
			  // ClassCastException.
			  SJmoLdevDetail ldevDtl 
			      = (SJmoLdevDetail) basicData;
		      // The emulation type code is turned into a name, then into a flag, which is cut to a
		      // byte. A flag of 3 counts as open; every other value counts as mainframe.
		      byte emuflg = (byte) cvsUtil.getEmuFlg(cvsUtil.getEmulationTypeName(ldevDtl.getIEmulationType()));
		      if(emuflg == 3){
		    	  // Openフラグを立てる
		          openFlg = true;
		      }
		      else {
		    	// メインフレームフラグを立てる
		          mfFlg = true;
		      }
		      // Once both flags are true, later rows cannot change them. For example, flags 3 then
		      // 5 set open on the first row and mainframe on the second, and the loop stops there.
		      if (openFlg && mfFlg) {
		    	// 両方のフラグがたったら
		    	  break;
		      }
			}
		}
		
		// Set to true whatever the rows hold, even when the list is null or empty.
		setCapacityFlg(true);
		setOpenVolumeFlg(openFlg);
		setMainframeVolumeFlg(mfFlg);
	}
}
