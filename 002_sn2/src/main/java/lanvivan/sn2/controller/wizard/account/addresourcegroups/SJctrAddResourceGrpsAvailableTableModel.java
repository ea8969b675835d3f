/*
 * Supplies the rows, columns and detail button for the table of resource groups a user can pick
 * from in the wizard. initTable defines seven name and count columns keyed by the constants below,
 * with the ID column as the primary key and SJctrRsgUserInfo as the row type. getBasicDataList
 * reads those row objects from the data controller's cache. The filter and range hooks add no
 * search terms and no range, and the detail button sends a message instead of carrying data.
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
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * ウィザードウィンドウの利用可能リスト(リソースグループ)表部を制御するモデルクラス
 */
public class SJctrAddResourceGrpsAvailableTableModel extends SJctrTableDataModel
{
	/** リソースグループ：ID */
	public static final String COM_COL_RESOURCEGRP_NAME = "COM_COL_RSG_ID";
	/** リソースグループ：ユーザグループ数 */
	public static final String COM_COL_USERGRP_NUM = "COM_COL_USER_GRP_NUM";
	/** リソースグループ：パリティグループ数 */
	public static final String COM_COL_PARITYGRP_NUM = "COM_COL_PARITYGROUP_NUM";
	/** リソースグループ：LDEV数 */
	public static final String COM_COL_LDEV_NUM = "COM_COL_LDEVNUM";
	/** リソースグループ：ポート数 */
	public static final String COM_COL_PORT_NUM = "COM_COL_PORT_NUM";
	/** リソースグループ：ホストグループ数 */
	public static final String COM_COL_HOSTGRP_NUM = "COM_COL_HOST_GROUP_NUM";
	/** リソースグループ：iSCSI数 */
	public static final String COM_COL_ISCSI_NUM = "COM_COL_ISCSI_NUM";

	/** 詳細ボタン */
	private static final String COM_DETAIL = "COM_DETAIL";
	/** ボタン群 */
	public static final String COM_BUTTON_GROUP = "COM_BUTTON_GROUP";

	/**
	 * コンストラクタ。
	 */
	public SJctrAddResourceGrpsAvailableTableModel()
	{
		super(true);
		initDataModel();
	}

	/**
	 * 表の行フィルタを生成して返します。
	 * @param modelColumn ■未使用■取得種別クラス
	 * @return 表の行フィルタリスト
	 */
    @Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> modelColumn)
    {
        // A new empty list on each call means no search terms restrict the rows.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<>();
        return retList;
    }
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> modelColumn) {
		// Returning null supplies no range for the given kind.
		return null;
	}

    /**
     * BasicDataの取得を行う。
     *
     * @param infClass リソースグループインタフェースクラス
     * @return リソースグループ情報リスト
     */
    @Override
	public List<?> getBasicDataList(@SuppressWarnings("unused") Class<?> infClass)
    {
		String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle, "start");

		List<SJctrRsgUserInfo> retList = new ArrayList<SJctrRsgUserInfo>();
		// The data controller must be an SJctrAddResourceGrpsDC, or this cast throws
		// ClassCastException.
		SJctrAddResourceGrpsDC dc = (SJctrAddResourceGrpsDC)this.getDataController();
		// The cache entry is itself a list whose first element is the list of groups, so the cache
		// must hold at least one element or get(0) throws.
		List<?> dat = (List<?>)dc.getCache(SJctrAccountDataMacro.CLASS_RESOURCEGRP_INFO).get(0);

		//リソースグループ情報の取得
		if (null == dat) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is Empty.", null,
					40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		else if (dat.isEmpty()) {

		}
		else {
			for (Object obj : dat) {
				// All-or-nothing: a null element or one that is not an SJctrRsgUserInfo throws and
				// discards the rows already collected; for [a, null, b] the call fails at the
				// second element even though a was accepted.
				if (null != obj) {
					if (obj instanceof SJctrRsgUserInfo) {
						SJctrRsgUserInfo info = (SJctrRsgUserInfo)obj;
						retList.add(info);
	    			}
	    			else {
	    				getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class.", null,
	    						40000);
	    				SJctrError err = new SJctrError(2, 22, 107010);
	    				SJcException exception = err.createException();
	    				throw exception;
	    			}
				}
				else {
					getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is Empty.", null,
							40000);
					SJctrError err = new SJctrError(2, 22, 107010);
					SJcException exception = err.createException();
					throw exception;
	    		}
			}
		}

		getLogUty().putlog(strLogSubTitle, "end");
		return retList;
    }

	/**
	 * 表のカラムを初期化します。
	 */
	@Override
	protected void initTable()
	{
		// Columns are added in this order, each built from the same SJctrRsgUserInfo row object
		// and keyed by the matching constant.
		addColumn(new SJctrRsgNameIdColumnFromRsgInfo(COM_COL_RESOURCEGRP_NAME));
		addColumn(new SJctrNumOfUsgsColumnFromRsgInfo(COM_COL_USERGRP_NUM));
		addColumn(new SJctrNumOfPgsColumnFromRsgInfo(COM_COL_PARITYGRP_NUM));
		addColumn(new SJctrNumOfLdevsColumnFromRsgInfo(COM_COL_LDEV_NUM));
		addColumn(new SJctrNumOfPortsColumnFromRsgInfo(COM_COL_PORT_NUM));
		addColumn(new SJctrNumOfHgsColumnFromRsgInfo(COM_COL_HOSTGRP_NUM));
		addColumn(new SJctrNumOfIscsisColumnFromRsgInfo(COM_COL_ISCSI_NUM));

		// The primary column uses the ID key, whose constant is named COM_COL_RESOURCEGRP_NAME.
		setPrimaryColumn(COM_COL_RESOURCEGRP_NAME);
		setPrimaryClass(SJctrRsgUserInfo.class);
	}


	/**
	 * データモデルの初期設定をします。<br>
	 */
	private void initDataModel(){

		// 詳細ボタン
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		// The instance initializer registers the listener as the button is created, so any
		// selection change on it fires the DETAIL_AVAILABLE message defined by
		// SJctrAddResourceGrpsDC.
		SJctrButtonDataModel detail = new SJctrButtonDataModel() {
			{
				this.addItemSelectListener(new SJctrItemSelectListener() {

					@Override
					public void selectChanged(@SuppressWarnings("unused") SJctrItemSelectEvent<?> event) {
						fireMessageEvent(SJctrAddResourceGrpsDC.SELECT_MSG.DETAIL_AVAILABLE);
					}
				});
			}
			@Override
			public Object getDataObject(@SuppressWarnings("unused") SJctrDataObject inputObject) {
				// The button exposes no data object; its only effect is the message above.
				return null;
			}
		};
		// The button is nested: this model holds the group under COM_BUTTON_GROUP, and the group
		// holds the button under COM_DETAIL.
		buttonGroup.addDataModel(COM_DETAIL, detail);
		this.addDataModel(COM_BUTTON_GROUP, buttonGroup);
	}

}
