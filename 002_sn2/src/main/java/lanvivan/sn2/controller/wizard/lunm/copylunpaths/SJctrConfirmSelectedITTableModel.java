/*
 * Builds the iSCSI target table for the same confirm page and mirrors the host-group model. It
 * keeps the cached keys only when the first one is not Fibre. setModelData ignores its argument
 * and loads the cached confirm data's lists as basic data. Unlike the Fibre model, it loads no
 * port LUN info and records no data version. Its Detail button sends the same SELECT_HG_MSG.DETAIL
 * message.
 */
package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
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

/**
 * <p/>
 * LUN Paths登録ウィザード 確認画面表示用にデータモデルへModelデータを加工するクラス。
 *
 */
public class SJctrConfirmSelectedITTableModel extends SJctrAvailableITTableModel {

	/** iSCSI Target名のソート用 */
	private static final SJctrHostGroupNameComparator itComp = new SJctrHostGroupNameComparator();


	/**
	 * コンストラクタ。
	 */
	public SJctrConfirmSelectedITTableModel() {
		// The button group is registered after the superclass constructor has run.
		super(false);
		initDataModel();
	}

	/**
	 * 確認データからiSCSI Target一覧を取得し、ソートして返す。
	 */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

    	// An empty list is the result when the cache is empty or the keys are Fibre.
    	List<SJctrPortHostGroupTableKey> retList = new ArrayList<SJctrPortHostGroupTableKey>(0);

        // ウィザードデータの取得
    	List<?> confirmDataList = this.getDataController().getProxy().getCache(SJctrCopyLunPathsConfirmData.class);
    	// If the cache holds nothing, the empty list is sorted and returned.
    	if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
    		// do nothing (base model)
    	} else {
    		SJctrCopyLunPathsConfirmData confirmList = (SJctrCopyLunPathsConfirmData) confirmDataList.get(0);
	    	List<SJctrPortHostGroupTableKey> portITList = confirmList.getPortHGTableKeyList();
	    	// The opposite test to the Fibre model, so one set of cached keys fills exactly one of
	    	// the two tables.
	    	if (portITList != null && !portITList.get(0).isFibre()) {
	    		// iSCSIのiSCSI Targetを返す
	    		retList = portITList;
	    	}
    	}

        // Sorting
    	Collections.sort(retList, itComp);

    	// This may be the cached list itself, which has just been sorted in place.
    	return retList;
    }

	/**
	 * 各種データをデータモデルとして設定する。
	 */
	private void initDataModel() {

		// Detailボタンのモデル設定
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		// The listener is attached in the instance initializer, so every instance is wired when it
		// is built.
		SJctrButtonDataModel detail = new SJctrButtonDataModel() {
			{
				this.addItemSelectListener(new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						// This is the same message the host-group table sends, so the controller's
						// single DETAIL listener receives both.
						fireMessageEvent(SJctrCopyLunPathsConfirmDC.SELECT_HG_MSG.DETAIL);
					}
				});
			}

			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				// The button supplies no data object.
				return null;
			}
		};
		buttonGroup.addDataModel("COM_DETAIL", detail);

		// データモデルをセット
		this.addDataModel("COM_BUTTON_GROUP", buttonGroup);
	}

	/**
	 * Replaces the normal model loading with data taken from the wizard cache.
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		// The empty map makes the superclass load nothing from the real models.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();		// dummy
		super.setModelData(map);

        List<?> confirmDataList = this.getDataController().getProxy().getCache(SJctrCopyLunPathsConfirmData.class);
        if((confirmDataList == null) || (confirmDataList.size() == 0)) {
        	// With no confirm data, only a log line is written and no basic data is set.
        	getLogUty().putlog("setModelData","confirmData not found") ;
        } else {
        	SJctrCopyLunPathsConfirmData confirmData = (SJctrCopyLunPathsConfirmData) confirmDataList.get(0);

        	// table display data
        	setBasicData(SJctrPortHostGroupTableKey.class, confirmData.getPortHGTableKeyList());
        	setBasicData(SJctrCopyLunPathsSelectPath.class, confirmData.getSelectPathList());
        	setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList() );
        	setBasicData(SJmoGetPortAttributeInfo.class, confirmData.getPortAttributeList() );
    		// No SJmoGetPortLunInfo list is set here, unlike in the Fibre model.
    		setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList() );
        }
	}

}
