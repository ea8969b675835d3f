/*
 * Table model for the wizard's selected-resource-group list. Rows come from getBasicDataList,
 * which reads the list cached in the attached SJctrAddResourceGrpsDC and checks that every element
 * is an SJctrRsgUserInfo. initTable defines seven columns keyed by the public constants and makes
 * the name column primary. The constructor also registers a button group holding a detail button,
 * which reports its selection as a DETAIL_SELECTED message. The filter is an empty list and the
 * range is null, so neither narrows what is shown.
 */
package lanvivan.sn2.controller.wizard.account.addresourcegroups;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfHgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfIscsisColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfLdevsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfPgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfPortsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfUsgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgNameIdColumnFromRsgInfo;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrAddResourceGrpsSelectedTableModel extends SJctrTableDataModel{
	/** リソースグループ名 */
	public static final String COM_COL_RESOURCEGRP_NAME = "COM_COL_RSG_ID";
	/** ユーザグループ数 */
	public static final String COM_COL_USERGRP_NUM = "COM_COL_USER_GRP_NUM";
	/** パリティーグループ数 */
	public static final String COM_COL_PARITYGRP_NUM = "COM_COL_PARITYGROUP_NUM";
	/** LDEV数 */
	public static final String COM_COL_LDEV_NUM = "COM_COL_LDEVNUM";
	/** ポート数 */
	public static final String COM_COL_PORT_NUM = "COM_COL_PORT_NUM";
	/** ホストグループ数 */
	public static final String COM_COL_HOSTGRP_NUM = "COM_COL_HOST_GROUP_NUM";
	/** ISCSI数 */
	public static final String COM_COL_ISCSI_NUM = "COM_COL_ISCSI_NUM";
	
	/** 詳細ボタン */
	private static final String COM_DETAIL = "COM_DETAIL";
	/** 下部ボタン群 */
	public static final String COM_BUTTON_GROUP = "COM_BUTTON_GROUP";
	/**
	 * コンストラクタ
	 */
	public SJctrAddResourceGrpsSelectedTableModel() {
		// The button group is attached here, during construction, so it exists before any data is
		// loaded.
		super(false);
		initDataModel();
	}
	
	/**
	 * フィルタを生成します
	 * @param kind ターゲットクラス
	 * @return フィルタ
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kind){
		List<SJmoSearchTerm_IF> retList;
		retList = new ArrayList<SJmoSearchTerm_IF>();
		// A new empty list on every call means no search terms are applied for any kind.
		return retList;
	}
	
	/**
	 * 取得範囲を生成します（使用しません）
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind){
		SJmoGetRange_IF range;
		range = null;
		return range;
	}

	/**
	 * DCから設定されたキャッシュデータを取得します
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> kind){
		String strLogSubTitle = "getBasicDataList";		
		getLogUty().putlog(strLogSubTitle,"start");
		
		List<SJctrRsgUserInfo> retList;
		retList = new ArrayList<SJctrRsgUserInfo>();
		// DataControllerから受け取ったキャッシュデータを取得する。
		SJctrAddResourceGrpsDC dc = (SJctrAddResourceGrpsDC)getDataController();
		// The data controller must be an SJctrAddResourceGrpsDC, or the cast fails. The rows are
		// the element at index 1 of the cache entry stored under CLASS_RESOURCEGRP_INFO.
		List<?> dat = (List<?>)dc.getCache(SJctrAccountDataMacro.CLASS_RESOURCEGRP_INFO).get(1);
		// A null list is logged and turned into an SJcException. An empty list passes and yields
		// an empty table.
		if(dat == null){
			this.getLogUty().putlog(strLogSubTitle,"[Logic Error]Contact Data is Empty.", null, 40000);
			SJctrError err = new SJctrError(
					2, 22
					,107010
			);
			SJcException exception = err.createException();
			throw exception;
		}else{
			if(dat.isEmpty()){
			}
		}
		
		// Elements are copied in their cached order. The first null element or element of another
		// class aborts the whole load, so a partial list is never returned.
		for(Object obj : dat){
			if(obj == null){
				this.getLogUty().putlog(strLogSubTitle,"[Logic Error]Contact Data is Empty.", null, 40000);
				SJctrError err = new SJctrError(
						2, 22
						,107010
				);
				SJcException exception = err.createException();
				throw exception;
			}
			if(!(obj instanceof SJctrRsgUserInfo)){
				this.getLogUty().putlog(strLogSubTitle,"[Logic Error]Contact Data is illegal Class.", null, 40000);
				SJctrError err = new SJctrError(
						2, 22
						,107010
				);
				SJcException exception = err.createException();
				throw exception;
			}
			SJctrRsgUserInfo info = (SJctrRsgUserInfo)obj;
			retList.add(info);
		}
		getLogUty().putlog(strLogSubTitle,"end");
		return retList;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrRsgNameIdColumnFromRsgInfo(COM_COL_RESOURCEGRP_NAME));
		addColumn(new SJctrNumOfUsgsColumnFromRsgInfo(COM_COL_USERGRP_NUM));
		addColumn(new SJctrNumOfPgsColumnFromRsgInfo(COM_COL_PARITYGRP_NUM));
		addColumn(new SJctrNumOfLdevsColumnFromRsgInfo(COM_COL_LDEV_NUM));
		addColumn(new SJctrNumOfPortsColumnFromRsgInfo(COM_COL_PORT_NUM));
		addColumn(new SJctrNumOfHgsColumnFromRsgInfo(COM_COL_HOSTGRP_NUM));
		addColumn(new SJctrNumOfIscsisColumnFromRsgInfo(COM_COL_ISCSI_NUM));
		
		// Uses the same key string that was given to the name column object above.
		setPrimaryColumn(COM_COL_RESOURCEGRP_NAME);
		
		setPrimaryClass(SJctrRsgInfo.class);
	}
	
	private void initDataModel() {
		// 詳細ボタン
		SJctrButtonDataModel detail = new SJctrButtonDataModel(){
			{
				addItemSelectListener(
						new SJctrItemSelectListener(){
							@Override
							public void selectChanged(SJctrItemSelectEvent<?> e) {
								fireMessageEvent(SJctrAddResourceGrpsDC.SELECT_MSG.DETAIL_SELECTED);
							}						}
				);
			}
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				// Returns null because the button contributes no data object to its input.
				return null;
			}
		};
		// 下部ボタン群
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		// COM_DETAIL is private, so the detail button is reached only through the group registered
		// under COM_BUTTON_GROUP.
		buttonGroup.addDataModel(SJctrAddResourceGrpsSelectedTableModel.COM_DETAIL, detail);
		addDataModel(SJctrAddResourceGrpsSelectedTableModel.COM_BUTTON_GROUP, buttonGroup);
	}
}
