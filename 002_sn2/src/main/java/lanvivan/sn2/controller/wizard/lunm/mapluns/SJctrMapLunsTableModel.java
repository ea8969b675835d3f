/*
 * Table model for the LUN mapping wizard that adds two buttons, tracks the LUN ID columns the user
 * checks, and fills the table from the wizard's shared cache. When a table object with a column
 * list is set, the listener added in initTable walks the children of the COM_COL_LUNID column. For
 * each child it updates the matching SJctrLunIdCheckColumn's selection and keeps selectColumnSet
 * in step. getSelectColumnMap then keys those selected columns by the port and host group of their
 * first LUN. getBasicDataList and setModelData read LDEV, usage, port LUN, nickname, pool name and
 * HDP relation data from the cache under fixed keys, and clearChildColumn empties the selection
 * together with the child columns.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHGIndex;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrMapLunsTableModel extends SJctrMapLunsComTableModel {

	/**
	 * <p>キー：ボタングループ
	**/
	private static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	
	/**
	 * <p>ボタン 共通キー：LDEV設定を変更
	**/
	private static final String KEY_CHANGE_LDEV = "COM_CHANGELDEV";
	/**
	 * <p>ボタン 共通キー：LUNを変更
	**/
	private static final String KEY_CHANGE_LUN = "COM_CHANGELUN";
	
	/**
	 * <p>ガイダンスキー：LDEV設定を変更
	**/
	private static final String GUID_CHANGE_LDEV = "CHG_LD_SETTING";
	
	/**
	 * 選択されたカラムのSETを保持
	 */
	private Set<SJctrLunIdCheckColumn> selectColumnSet = new HashSet<SJctrLunIdCheckColumn>();

	/**
	 * 選択カラムをPort-HGをキーとしたMapで取得する
	 * @return 選択カラムのMap
	 */
	public Map<SJctrPortHGIndex, SJctrLunIdCheckColumn> getSelectColumnMap() {
		// The TreeMap orders entries by SJctrPortHGIndex, not by HashSet iteration order. Two
		// columns whose first LUN has the same port and host group collapse to one entry, and
		// whichever the set yields later wins.
		Map<SJctrPortHGIndex, SJctrLunIdCheckColumn> retMap = new TreeMap<SJctrPortHGIndex, SJctrLunIdCheckColumn>();
		for (SJctrLunIdCheckColumn column : selectColumnSet) {
			List<SJmoPortLunDetail> createLun = column.getLunList();
			if (createLun != null && !createLun.isEmpty()) {
				// Only the first LUN's port and host group form the key; the column's other LUNs
				// are not looked at.
				SJmoPortLunDetail lun = createLun.get(0);
				SJctrPortHGIndex key = new SJctrPortHGIndex();
				key.setPort(lun.getSPort());
				key.setHostGroup(lun.getSHostGroup());
				retMap.put(key, column);
			} else {
				// Columns with a null or empty LUN list are left out of the map and only logged.
				getLogUty().putlog("getSelectColumnMap", "Create Lun: " + createLun, 40000);
			}
		}
		return retMap;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// The superclass guidance is set up first; the button group is added on top of it.
		super.initGuidance(util);

		//　ボタングループ用モデル
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		
		String label;
		// ボタン：LDEV設定を変更
		label = util.getGuidance("COMMON",
				GUID_CHANGE_LDEV);
		// The button label comes from the COMMON guidance; selecting the button fires the
		// CHANGE_LDEV message.
		SJctrButtonDataModel button = new SJctrButtonDataModel(label);
		buttonGroup.addDataModel(KEY_CHANGE_LDEV, button);
		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(SJctrMapLunsDC.MAP_LUNS_MSG.CHANGE_LDEV);
			}
		});

		// LUN設定を変更
		SJctrButtonDataModel button1 = new SJctrButtonDataModel();
		buttonGroup.addDataModel(KEY_CHANGE_LUN, button1);
		// This button has no label and is set receive-only, and its listener fires CHANGE_LU.
		button1.setReceiveOnly();
		button1.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(SJctrMapLunsDC.MAP_LUNS_MSG.CHANGE_LU);
			}
		});
		
		// ボタングループに追加
		addDataModel(KEY_BUTTON_GROUP, buttonGroup);
	}

	@Override
	protected void initTable() {
		super.initTable();
		// The listener runs for every object set on the model. Anything other than an
		// SJctrTblDataObject whose COM_COLUMN_LIST entry is an SJctrNestedListDataObject is
		// ignored.
		addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObj) {
				//形式が違う場合は何もしない
				if (setObj instanceof SJctrTblDataObject) {
					SJctrTblDataObject setTable = (SJctrTblDataObject)setObj;
					//条件がそろっていない場合は何もしない
					if (setTable.containsKey("COM_COLUMN_LIST")) {
						Object getObj = setTable.getData("COM_COLUMN_LIST");
						if (getObj instanceof SJctrNestedListDataObject) {
							setColumnCheck((SJctrNestedListDataObject)getObj);
						}
					}
				}
			}
			/**
			 * カラムの階層を判断してチェック状態を処理する
			 * @param setList カラムの階層Map
			 */
			private void setColumnCheck(SJctrNestedListDataObject setList) {
				if (setList.containsKey("COM_SET_ROW")) {
					ArrayList<HashMap<String, Object>> columnList = setList.setRow();
					for (HashMap<String, Object> column : columnList) {
						// A column map without a "name" entry gives null here, and name.equals
						// then throws NullPointerException.
						String name = (String)column.get("name");
						//Port-HG-LUNカラムでない場合は何もしない
						if (!name.equals("COM_COL_LUNID")) {
							continue;
						}
						//Keyがない場合は何もしない
						if (!column.containsKey("children")) {
							continue;
						}
						// Unchecked cast: each child must be a HashMap that carries COM_CHECKBOX
						// and name entries for setChildColumnCheck.
						ArrayList<HashMap<String, Object>> childList = (ArrayList<HashMap<String, Object>>)column.get("children");
						for (HashMap<String, Object> child : childList) {
							setChildColumnCheck(child);
						}
					}
				}
			}
		});

	}

	/**
	 * 子カラムのチェック状態を処理する
	 * @param child 対象カラムのHashMap
	 */
	private void setChildColumnCheck(HashMap<String, Object> child) {
		SJctrSelectableDataObject check = (SJctrSelectableDataObject)child.get("COM_CHECKBOX");
		//選択状態か否か
		boolean flg = SJctrCheckBoxDataModel.isSelect(check);
		//set処理
		String selectColumnKey = (String)child.get("name");
		// The child's name is the lookup key for the column object, so it must match the name
		// getCheckColumn knows.
		SJctrLunIdCheckColumn targetColumn = getCheckColumn(selectColumnKey);
		if (targetColumn == null) {
			logUty.putlog("setChildColumnCheck", "Not found column: " + selectColumnKey);
			// The model is marked dirty even when no column matches, so a refresh still happens.
			setDirty();
			return;
		}
		targetColumn.setSelect(flg);
		if (flg) {
			// As a set, selectColumnSet holds each column once: checking an already selected
			// column, or unchecking one not in the set, changes nothing.
			selectColumnSet.add(targetColumn);
		} else {
			selectColumnSet.remove(targetColumn);
		}
		setDirty();
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// ウィザード共通キャッシュ
		SJctrWizardDataController dc = ((SJctrWizardDataController)getDataController());
		// LDEV情報
		List<SJmoLdevDetail> retList = (List<SJmoLdevDetail>)dc.getCache("KEY_TARGET_LDEV_INFO");
		
		// LDEVの種別を判断
		boolean bCapacityFlg = true;
		// MFボリューム, Openボリュームフラグ
		boolean bMFFlg = false;
		boolean bOpenFlg = false;
		// A null cache entry throws NullPointerException here. The loop stops once both kinds are
		// found, and a volume already counted as open is never tested as mainframe.
		for (SJmoLdevDetail ldevDtl : retList) {
			//Openとメインフレームが存在するか否か
			if (bOpenFlg && bMFFlg) {
				break;
			}
			// openボリュームか否か
			if (SJctrLdevUtility.isOpenVolume(ldevDtl)) {
				// open ボリューム存在
				bOpenFlg = true;
				continue;
			}
			// mainframeボリュームか否か
			if (SJctrLdevUtility.isMFVolume(ldevDtl)) {
				// mainframe ボリューム存在
				bMFFlg = true;
			}
			
		}
		// bCapacityFlg is never changed from true.
		setCapacityFlg(bCapacityFlg);
		setMainframeVolumeFlg(bMFFlg);
		setOpenVolumeFlg(bOpenFlg);
		// The cached LDEV list is returned unchanged whatever class is passed in.
		return retList;
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The superclass fills the models first; the cached lists set below then replace the basic
		// data for these connector kinds.
		super.setModelData(models);
		
		// ウィザード共通キャッシュ
		SJctrWizardDataController dc = ((SJctrWizardDataController)getDataController());
		
		// LDEV使用状況
		setBasicData(SJmoGetLdevLuseInfo.class, dc.getCache(SJctrMapLUNsSubWizard.KEY_LDEV_LUSE));
		// Port Lun情報
		setBasicData(SJmoGetPortLunInfo.class, dc.getCache(SJctrMapLUNsSubWizard.KEY_PORT_LUN));
		
		// 表示名情報設定
		setBasicData(SJmoGetLdevNicknameInfo.class, dc.getCache("KEY_TARGET_LDEV_NICKNAME"));
		
		// プール名情報 / HDPR
	    setBasicData(SJmoGetPoolNameInfo.class, dc.getCache(SJctrMapLUNsSubWizard.KEY_POOL_NAME));

	    setBasicData(SJmoGetHDPRelation.class, dc.getCache(SJctrMapLUNsSubWizard.KEY_HDPR));
	}

	/**
	 * Reloads only the nickname data, from the same cache key setModelData uses, and leaves the
	 * other basic data as it was.
	 */
	protected void setUpdateModelData() {
		// ウィザード共通キャッシュ
		SJctrWizardDataController dc = ((SJctrWizardDataController)getDataController());
		
		// 表示名情報設定
		setBasicData(SJmoGetLdevNicknameInfo.class, dc.getCache("KEY_TARGET_LDEV_NICKNAME"));
	}

	@Override
	public void clearChildColumn() {
		// The superclass clears the child columns; the selection set is cleared with them so that
		// no stale columns remain selected.
		super.clearChildColumn();
		//選択カラムも記憶している選択カラムも削除
		selectColumnSet.clear();
	}

	/**
	 * The override is empty, so no capacity unit info is built for this table.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		//容量単位情報は作成しない
	}
}
