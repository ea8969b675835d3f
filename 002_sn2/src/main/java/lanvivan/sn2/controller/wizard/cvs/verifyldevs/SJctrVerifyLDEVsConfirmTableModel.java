/*
 * Table model for a wizard's LDEV verification confirm screen: initTable registers eight columns,
 * and the rows come from the confirm data in the proxy cache under
 * SJctrCVSMacro.KEY_CLASS_VERIFY_LDEVS, not from the models the base class passes in. Both
 * setModelData and getBasicDataList read only the first entry of that cache. Filters are empty,
 * the range is null and paging is turned off.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrLdevNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrVerifyLDEVsAutoCorrectColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrVerifyLDEVsNumberOfErrorsColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrVerifyLDEVsPoolNameColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

public class SJctrVerifyLDEVsConfirmTableModel extends SJctrTableDataModel{
	
	/**
	 * Column keys; each one is passed to the matching column constructor in initTable.
	 */
	public static final String KEY_COL_LDEVID	 		=	"COM_COL_LDEVID";
	public static final String KEY_COL_LDEVNAME	 		=	"COM_COL_LDEVNAME";
	public static final String KEY_COL_ARYGRP	 		=	"COM_COL_ARYGRP";
	public static final String KEY_COL_POOLNAME	 		=	"COM_COL_POOLNAME";
	public static final String KEY_COL_LDEVCAP	 		=	"COM_COL_LDEVCAP";
	public static final String KEY_COL_LDEVATTR	 		=	"COM_COL_LDEVATTR";
	public static final String KEY_COL_AUTO_CORRECT	 	=	"COM_COL_AUTO_CORRECT";
	public static final String KEY_COL_NUMBER_OF_ERRORS	=	"COM_COL_NUMBER_OF_ERRORS";

	
	/**
	 * コンストラクタ
	 */
	public SJctrVerifyLDEVsConfirmTableModel() {
		// Paging is switched off in the constructor, before any data is set.
		super.setPaging(false);
	}

	
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		
		// A new, empty list for every kind class, so no search terms are applied.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>() ;
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		
		// Null for every kind class, so no range is given.
		SJmoGetRange_IF ret = null ;
		return ret;
	}

	@Override
	/**
	 * 初期化。テーブルの内容を登録する
	 * 順番に並べる
	 * KEY_COL_LDEVID
	 * KEY_COL_LDEVNAME
	 * KEY_COL_ARYGRP
	 * KEY_COL_POOLNAME
	 * KEY_COL_LDEVCAP
	 * KEY_COL_LDEVATTR
	 * KEY_COL_AUTO_CORRECT
	 * KEY_COL_NUMBER_OF_ERRORS
	 */
	protected void initTable() {
		// Columns are added in the order listed in the Javadoc above, and each is tied to its key
		// constant.
		addColumn(new SJctrLdevIdFromLdevDetailColumn(				KEY_COL_LDEVID			) );
		addColumn(new SJctrLdevNameFromLDEVDetailColumn(			KEY_COL_LDEVNAME		) );
		addColumn(new SJctrArrayGroupFromLdevDetailColumn(			KEY_COL_ARYGRP			) );
		addColumn(new SJctrVerifyLDEVsPoolNameColumn(				KEY_COL_POOLNAME		) );
		addColumn(new SJctrCapacityColumnFromLdevDetail(			KEY_COL_LDEVCAP			) );
		addColumn(new SJctrLdevAttributeFromLdevDetailColumn(		KEY_COL_LDEVATTR		) );
		addColumn(new SJctrVerifyLDEVsAutoCorrectColumn(			KEY_COL_AUTO_CORRECT	) );
		addColumn(new SJctrVerifyLDEVsNumberOfErrorsColumn(			KEY_COL_NUMBER_OF_ERRORS) );
	}

	
	/**
	 * キャッシュの確認データから全LDEV詳細を設定する（渡されたデータは使わない）
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		
		// The models argument is never read. An empty map goes to the base class first, so the
		// base class starts from empty data before the cached LDEV details are added.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);					// 空のデータを作る
		
		// Only element 0 is used. It is cast to SJctrVerifyLDEVsConfirmData, so an entry of
		// another type throws ClassCastException.
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrCVSMacro.KEY_CLASS_VERIFY_LDEVS);
		if(confirmDataList == null || confirmDataList.size() == 0) {
			// If the cache entry is missing or empty, only a log line is written and the model
			// keeps the empty data.
			getLogUty().putlog("setModelData", "confirmData not found");
		}
		else {
			SJctrVerifyLDEVsConfirmData confirmData = (SJctrVerifyLDEVsConfirmData) confirmDataList.get(0);
			// 全部LDEVDetailを入れる
			if(confirmData.getAllLdevDetailList() != null) {
				// The full detail list is stored as SJmoGetLdevDetail data. If that list is null,
				// nothing is added.
				setBasicData(SJmoGetLdevDetail.class, confirmData.getAllLdevDetailList());
			}
		}
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
	
		List<?> confirmDataList = null ;
		// The cls argument is ignored; the method reads the same cache entry as setModelData.
		confirmDataList = getDataController().getProxy().getCache(SJctrCVSMacro.KEY_CLASS_VERIFY_LDEVS);
		if(confirmDataList == null || confirmDataList.size() == 0) {
			getLogUty().putlog("getBasicDataList", "confirmDataList not found", null, 30000);
			// Returns a new empty list, not null, when there is no confirm data.
			return new ArrayList<Object>();
		}
		else {
			SJctrVerifyLDEVsConfirmData confirmData = (SJctrVerifyLDEVsConfirmData) confirmDataList.get(0);
			// Returns getLdevDetailList, which is a different getter from the getAllLdevDetailList
			// that setModelData stores.
			return confirmData.getLdevDetailList();
		}
	}


	
}
