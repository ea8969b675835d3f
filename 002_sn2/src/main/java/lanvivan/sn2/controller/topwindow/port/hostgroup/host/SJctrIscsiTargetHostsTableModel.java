/*
 * Table model that turns the port and iSCSI target list returned by the SJmoGetPortIscsiTargetInfo
 * connector into one row per iSCSI name of the port and target currently selected in the owning
 * data controller. initTable sets the columns, makes the iSCSI name column primary and names that
 * connector class. getBasicDataList then narrows the fetched ports to the selected port and
 * target, applies a resource group check, and emits sorted SJctrPortHostGroupWwnTableKey rows.
 * SJctrIscsiTargetHostDC reads these row keys back as the table's selected row data when removing
 * or editing hosts.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrIscsiTargetSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * iSCSIターゲットごと一覧テーブルモデルクラス.
 */
public class SJctrIscsiTargetHostsTableModel extends SJctrTableDataModel {
	public final static String KEY_COL_PT_NAME = "COM_COL_PTNAME";			// ポートカラムのウィジェット名
	public final static String KEY_COL_HT_NAME = "COM_COL_IN";				// ホストグループ名
	public final static String KEY_COL_IT_NAME = "COM_COL_ISCSI_TARGET_NAME_ID";	// iSCSIターゲットカラムのウィジェット名
	public final static String KEY_COL_ISCSI_NAME = "COM_COL_ISCSI_NAME";
	public final static String KEY_COL_ISCSI_ALIAS = "COM_COL_ISCSI_TARGET_ALIAS";
	
	/**
	 * コンストラクタ.
	 */
	public SJctrIscsiTargetHostsTableModel() {
		super();
	}
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kind) {
		// No search terms are passed, so the connector is queried without a filter; narrowing to
		// the selected target happens in getBasicDataList.
		ArrayList<SJmoSearchTerm_IF> retList =new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
		// No range is supplied for any connector kind.
		return null;
	}
	/**
	 * iSCSIターゲット一覧取得Connectorによるデータリストからテーブルキーへの変換.
	 */
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> ret = super.getBasicDataList(cls);
		
		// Only the iSCSI target connector's result is converted; the superclass list for any other
		// class goes straight to the sort and trim below.
		if (cls.isAssignableFrom(SJmoGetPortIscsiTargetInfo.class)) {
			List<SJmoPortIscsiTargetInfo> ptItInfoList = (List<SJmoPortIscsiTargetInfo>)ret;
			int portCnt = ptItInfoList.size();
			// テーブルで表示するPort Host Groupを設定
			ret = new ArrayList<SJctrPortHostGroupWwnTableKey>(portCnt * SJctrPortUtility.PORT_ISCSITARGET_MAX);
			SJctrDataController dc = getDataController();
			SJctrUserController uc = dc.getOwner();
			List rsgDetailList = dc.getModelData(SJmoGetRSGgetAllRsgs.class);
			// Without resource group data no target can be checked, so an empty table is returned.
			if (rsgDetailList == null) {
				ret = new ArrayList<SJctrPortHostGroupWwnTableKey>(0);
				return ret;
			}
			// Only the first element of the resource group result is used.
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
			// 選択Port Host Groupを取得
			SJmoHostGroupIndex itIndex = new SJmoHostGroupIndex();
			if (dc instanceof SJctrIscsiTargetSelectDC || dc instanceof SJctrIscsiTargetHostDC) {
				SJctrIscsiTargetSelectDC ptSelDc = null;
				SJctrIscsiTargetHostDC itSelDc = null;
				if (dc instanceof SJctrIscsiTargetSelectDC){
					ptSelDc = (SJctrIscsiTargetSelectDC)dc;
				} else{
					itSelDc = (SJctrIscsiTargetHostDC)dc;			
				}
				short selectPort = -1;
				short selectIt = -1;
				if(ptSelDc !=  null) {
					selectPort = ptSelDc.getSelectPort();
					selectIt = ptSelDc.getSelectIscsiTarget();
				} else {
					selectPort = itSelDc.getSelectPort();
					selectIt = itSelDc.getSelectIscsiTarget();
				}
				SJmoPortIscsiTargetInfo ptItInfo = null;
				SJmoIscsiTargetInfo itInfo = null;
				// The first port entry whose number matches the selected port is taken; if none
				// matches, ptItInfo stays null and no rows are added.
				for (SJmoPortIscsiTargetInfo it : ptItInfoList) {
					if (it.getSPort() == selectPort) {
						ptItInfo = it;
						break;
					}
				}
				ArrayList<SJmoIscsiTargetInfo> itList;
				if (ptItInfo != null) {
					itList = ptItInfo.getAlPortIscsiTarget();
					for(SJmoIscsiTargetInfo targetItInfo : itList) {
						if(targetItInfo.getSIscsiTarget() != selectIt) {
							continue;
						}
						itInfo = targetItInfo;
						break;
					}
				}
				// The target number is passed as the host group index for the resource group
				// check; a target that isRsgHostGroupIndex rejects is set to null, so the table
				// stays empty.
				if (itInfo != null) {
					itIndex.setSPort(itInfo.getSPort());
					itIndex.setSHostGroup(itInfo.getSIscsiTarget());
					boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(itIndex, rsgUtil);
					if(!rsgFlg) {
						itInfo = null;
					}
				}
				if (ptItInfo != null && itInfo != null) {
					// iSCSI名
					@SuppressWarnings("unchecked")
					ArrayList<SJmoIscsiName> IscsiNameList = itInfo.getAlIscsiName();
					// One row per iSCSI name; for example, a target with two names gives two rows
					// that share the same port and target objects.
					for (SJmoIscsiName iscsiNameInfo : IscsiNameList) {
						SJctrPortHostGroupWwnTableKey data = new SJctrPortHostGroupWwnTableKey(ptItInfo, itInfo, iscsiNameInfo);
						((ArrayList)ret).add(data);
					}
				}
			}
		}
		// The sort relies on the row keys' natural order, and trimToSize then drops the capacity
		// reserved above but not used.
		Collections.sort((ArrayList)ret);		// アイテムの比較
		((ArrayList)ret).trimToSize();
		return ret;
	}
	/**
	 * カラム追加.
	 */
	protected void initTable() {
		// カラムを対応付けます.
		this.addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PT_NAME));
		// The iSCSI name column reuses the host WWN column class with the parts id HBA_ISCSI_NAME;
		// this column becomes the primary column, and SJmoGetPortIscsiTargetInfo is set as the
		// connector whose list getBasicDataList converts.
		SJctrHostWwnColumnFromPortHostGroupWwnTableKey iscsiName = new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_COL_ISCSI_NAME);
		iscsiName.setPartsId("HBA_ISCSI_NAME");
		this.addColumn(iscsiName);
		this.addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_COL_HT_NAME));
		this.addColumn(new SJctrIscsiTargetAliasIdColumnFromPortHostGroupTableKey("COM_COL_ISCSI_TARGET_ALIAS_ID"));
		this.addColumn(new SJctrIscsiTargetNameColumnFromPortHostGroupTableKey(KEY_COL_IT_NAME));
		// Primary key の設定.
		this.setPrimaryColumn(KEY_COL_ISCSI_NAME);
		// 一覧対象Connectorの設定
		this.setPrimaryClass(SJmoGetPortIscsiTargetInfo.class);
	}
}
