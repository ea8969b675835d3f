/*
 * Builds the Fibre Channel host-group table on the confirm page of the copy LUN paths wizard. It
 * reads everything from the single SJctrCopyLunPathsConfirmData in the data controller's cache,
 * not from the models map it is given. setModelData loads the cached lists as basic data and
 * records the confirm data's class version, which the ALUA column reads when it renders.
 * getBasicDataList returns the port host-group keys only when the first key is Fibre, sorted by
 * host-group name. A Detail button model registered under COM_BUTTON_GROUP sends
 * SELECT_HG_MSG.DETAIL to the owning data controller.
 */
package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrAluaAsymmetricAccessStateColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostGroupNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortAttributeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * <p/>
 * LUN Paths登録ウィザード 確認画面表示用にデータモデルへModelデータを加工するクラス。
 *
 */
public class SJctrConfirmSelectedHGTableModel extends SJctrAvailableHGTableModel {

	/** HostGroup Nameのソート用 */
	private static final SJctrHostGroupNameComparator hgComp = new SJctrHostGroupNameComparator();

	/** 確認画面用のデータバージョン */
	private int confirmDataVer;


	/**
	 * コンストラクタ。
	 */
	public SJctrConfirmSelectedHGTableModel() {
		// The button group model is added only after the superclass constructor has finished.
		super(false);
		initDataModel();
	}

	/**
	 * 確認データからFibreのHostGroup一覧を取得し、ソートして返す。
	 */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

    	// Stays as an empty list when no Fibre data is found, so the sort and the caller both get
    	// an empty table rather than null.
    	List<SJctrPortHostGroupTableKey> retList = new ArrayList<SJctrPortHostGroupTableKey>(0);

        // ウィザードデータの取得
    	List<?> confirmDataList = this.getDataController().getProxy().getCache(SJctrCopyLunPathsConfirmData.class);
    	if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
    		// do nothing (base model)
    	} else {
	    	SJctrCopyLunPathsConfirmData confirmList = (SJctrCopyLunPathsConfirmData) confirmDataList.get(0);
	    	List<SJctrPortHostGroupTableKey> portHGList = confirmList.getPortHGTableKeyList();
	    	// Fibre or iSCSI is decided from the first key alone, so all keys are taken to be of
	    	// one kind; SJctrCopyLunPathsConfirmDC.checkStartData rejects a null or empty key
	    	// list.
	    	if (portHGList != null && portHGList.get(0).isFibre()) {
	    		// FibreのHostGroupを返す
	    		retList = portHGList;
	    	}
    	}

        // Sorting
    	Collections.sort(retList, hgComp);

    	// When data was found, this is the cached confirm data's own list, which Collections.sort
    	// has just reordered in place.
    	return retList;
    }

	/**
	 * 各種データをデータモデルとして設定する。
	 */
	private void initDataModel() {

		// Detailボタンのモデル設定
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		// The instance initializer attaches the listener, so each instance of this anonymous
		// button model is wired when it is created.
		SJctrButtonDataModel detail = new SJctrButtonDataModel() {
			{
				this.addItemSelectListener(new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						// Any selection change on the button is forwarded as the DETAIL message;
						// the controller's listener handles it.
						fireMessageEvent(SJctrCopyLunPathsConfirmDC.SELECT_HG_MSG.DETAIL);
					}
				});
			}

			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				// The button carries no row data of its own.
				return null;
			}
		};
		// Registered under COM_DETAIL inside the COM_BUTTON_GROUP model added below.
		buttonGroup.addDataModel("COM_DETAIL", detail);

		// データモデルをセット
		this.addDataModel("COM_BUTTON_GROUP", buttonGroup);
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		// An empty map goes to the superclass, so its loading from the models map finds nothing
		// and the cached confirm data below is the only source of rows.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();		// dummy
		super.setModelData(map);

        List<?> confirmDataList = this.getDataController().getProxy().getCache(SJctrCopyLunPathsConfirmData.class);
        if((confirmDataList == null) || (confirmDataList.size() == 0)) {
        	// Only logs; basic data and confirmDataVer keep whatever values they had.
        	getLogUty().putlog("setModelData","confirmData not found") ;
        } else {
        	SJctrCopyLunPathsConfirmData confirmData = (SJctrCopyLunPathsConfirmData) confirmDataList.get(0);

        	// Read later by the ALUA column's toDispString, so this must run before the table is
        	// rendered.
        	this.confirmDataVer = confirmData.getClassVersion();

        	// table display data
        	setBasicData(SJctrPortHostGroupTableKey.class, confirmData.getPortHGTableKeyList());
        	setBasicData(SJctrCopyLunPathsSelectPath.class, confirmData.getSelectPathList());
        	setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList() );
        	setBasicData(SJmoGetPortAttributeInfo.class, confirmData.getPortAttributeList() );
    		setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList() );
        	// Only this Fibre model loads port LUN info; the iSCSI model does not.
        	setBasicData(SJmoGetPortLunInfo.class, confirmData.getPortLunInfoList() );
        }
	}

	/***
	 * テーブル定義のセットアップをします。
	 */
	@Override
	protected void initTable() {
		// Columns appear in the order they are added here.
		addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey("COM_COL_PTNAME"));
		addColumn(new SJctrHostGroupNameColumnFromPortHostGroupTableKey("COM_COL_HGNAME"));
		addColumn(new SJctrHostModeColumnFromPortHostGroupTableKey("COM_COL_HOSTMODE"));
		addColumn(new SJctrPortAttributeColumnFromPortHostGroupTableKey("COM_COL_PTATTR"));
		addColumn(new SJctrPortSecuritySwitchColumnFromPortLunTableKey("COM_COL_PTSECU"));
		addColumn(new SJctrHostNumColumnFromPortHostGroupTableKey("COM_COL_HTNUM"));
		// Overrides the display so that confirm data older than version 1 shows a fixed ALUA
		// value.
		addColumn(new SJctrAluaAsymmetricAccessStateColumnFromPortHostGroupTableKey("COM_COL_ALUASTATE") {
			/**
			 * 確認データのバージョンが1未満の場合は固定値を表示する。
			 */
			@Override
			public String toDispString(List<?> dataList) {
				String retStr = "";
				// For example, version 1 or higher uses the normal column text, while version 0,
				// which is also the field's value before setModelData runs, takes the else branch.
				if (confirmDataVer >= 1) {
					retStr = super.toDispString(dataList);
				} else {
					SJctrPortUtility util = this.getTable().getComUtility().getPortUtility();
					// A new detail with asymmetric access state 0 is built only so the port
					// utility can format that state like a real one.
					SJmoPortLunDetail portLunDetail = new SJmoPortLunDetail();
					portLunDetail.setByAsymmetricAccessState((byte) 0);

				    retStr = util.toAluaStateDisplay(portLunDetail);
				}
				return retStr;
			}
		});
	}
}
