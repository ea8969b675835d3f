/*
 * Keeps four linked combo box models that pick two monitoring objects and two monitoring data
 * items for a performance graph, all fed from the row table
 * SJctrMonitorPerformanceUtility.dispObjComboInfo. setMonitorObjComboData filters those rows and
 * rebuilds the combos as a cascade: each combo offers only values whose rows match the selections
 * of the combos before it, in column order 0 to 3. Its listeners are switched off during the
 * rebuild, and the result is cached through the data controller proxy. changeMonitoringObject
 * takes the final four selections, finds the matching row and creates the table model class that
 * row names. makeModelDirect queues an SJmoGetChaDetail request, and isSupportedDkcKind uses the
 * SJmoChaDetail list to drop rows whose kind column does not suit the current platform.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrAvailableObjectsTableModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.util.SJmoChaUtility;

public class SJctrDispObjDataModel extends SJctrSimpleDataModel {

    /**
     * Value used for chgType when no combo differs from the previous state. It must stay apart
     * from 0 to 3, which name the changed combo by its column index, and from -1, which means no
     * previous state.
     */
    private static final int INDEX_COMBO_CHANGE_ONLY = 4;

	/**
	 * Keys for the four combo models in the parent's model map. In order they match columns 0 to 3
	 * of a dispObjComboInfo row, and the cascade relies on that order.
	 */
	public static final String KEY_MON_OBJECT_1 = "COM_MON_OBJECT_1";
	public static final String KEY_MON_OBJECT_2 = "COM_MON_OBJECT_2";
    public static final String KEY_MON_DATA_1 = "COM_MON_DATA_1";
    public static final String KEY_MON_DATA_2 = "COM_MON_DATA_2";

	public SJctrDispObjDataModel(){
	    initDataModel();
	}

	/**
	 * Creates the four combo models and registers them under the KEY_ constants, so later
	 * getDataModel calls with the same keys return these instances.
	 */
	private void initDataModel() {
		SJctrComboBoxDataModel cmbObj1 = new SJctrComboBoxDataModel();
		SJctrComboBoxDataModel cmbObj2 = new SJctrComboBoxDataModel();
		SJctrComboBoxDataModel cmbMon1 = new SJctrComboBoxDataModel();
		SJctrComboBoxDataModel cmbMon2 = new SJctrComboBoxDataModel();

	    cmbObj1.addItemSelectListener(new SJctrItemSelectListener(){
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Deselect events are ignored, so a change of choice sends one message for the new
                // item and none for the one left.
                if(event.isSelect() != true){
                    return;
                }
                // Every combo sends the same CHG_MON_OBJECT message with an empty parameter list.
                // The receiver has to work out which combo changed, and setMonitorObjComboData
                // does that by comparing against the previous state.
                ArrayList<Object> param = new ArrayList<Object>();
                fireMessageEvent(SJctrEditGraphDispObjDC.MON_EDTOBJ_MSG.CHG_MON_OBJECT, param);
            }
	    });

	    cmbObj2.addItemSelectListener(new SJctrItemSelectListener(){
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if(event.isSelect() != true){
                    return;
                }
                ArrayList<Object> param = new ArrayList<Object>();
                fireMessageEvent(SJctrEditGraphDispObjDC.MON_EDTOBJ_MSG.CHG_MON_OBJECT, param);
            }
        });

	    cmbMon1.addItemSelectListener(new SJctrItemSelectListener(){
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if(event.isSelect() != true){
                    return;
                }
                ArrayList<Object> param = new ArrayList<Object>();
                fireMessageEvent(SJctrEditGraphDispObjDC.MON_EDTOBJ_MSG.CHG_MON_OBJECT, param);
            }
        });

	    cmbMon2.addItemSelectListener(new SJctrItemSelectListener(){
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if(event.isSelect() != true){
                    return;
                }
                ArrayList<Object> param = new ArrayList<Object>();
                fireMessageEvent(SJctrEditGraphDispObjDC.MON_EDTOBJ_MSG.CHG_MON_OBJECT, param);
            }
        });

	    addDataModel(KEY_MON_OBJECT_1, cmbObj1);
	    addDataModel(KEY_MON_OBJECT_2, cmbObj2);
	    addDataModel(KEY_MON_DATA_1, cmbMon1);
        addDataModel(KEY_MON_DATA_2, cmbMon2);

	}

	/**
	 * Adds one direct get of kind SJmoGetChaDetail to the parent's directList after the parent's
	 * own entries. Its result is the SJmoChaDetail list that isSupportedDkcKind reads back.
	 */
	protected void makeModelDirect() {
        super.makeModelDirect();

        SJmoGetKind_IF kind = new SJmoGetChaDetail();
        // No range and an empty filter list, so the request is not narrowed by either.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        directList.add(new SJctrGetDirectWrapper(direct));

    }

    /**
     * Returns the table model for the first row whose columns 0 to 3 equal the four values in
     * dispObjInfo and whose column 10 kind is supported. If no row matches, it returns a plain
     * SJctrAvailableObjectsTableModel, so the result is never null.
     */
    public SJctrAvailableObjectsTableModel changeMonitoringObject(SJctrDispObjDataInfo dispObjInfo){
	    SJctrAvailableObjectsTableModel avaTable = null;

	    String[][] comboInfos = SJctrMonitorPerformanceUtility.dispObjComboInfo;
	    for(String[] cmbObjData : comboInfos){
	        // A null value in dispObjInfo makes the test false for every row rather than throwing,
	        // so that case ends in the default model.
	        if(dispObjInfo.getDispObj1() != null &&
	                cmbObjData[0].equals(dispObjInfo.getDispObj1()) &&
	                dispObjInfo.getDispObj2() != null &&
	                cmbObjData[1].equals(dispObjInfo.getDispObj2()) &&
	                dispObjInfo.getMonData1() != null &&
	                cmbObjData[2].equals(dispObjInfo.getMonData1()) &&
	                dispObjInfo.getMonData2() != null &&
	                cmbObjData[3].equals(dispObjInfo.getMonData2())){

                // コンボボックスの状態が合致した場合、対応表を作成する。
	            // DKCデータ単位グラフで対応していないDKCの場合、対応表を作成しない
	            if (isSupportedDkcKind(cmbObjData[10]) != true)
	                continue;

	            try {
                    // Column 8 holds a fully qualified class name. The class is loaded and made
                    // through its no-arg constructor, and the whole row is passed in with
                    // setComboInfos so the table can read its own columns.
                    Class<?> tableClass = Class.forName(cmbObjData[8]);
                    avaTable = (SJctrAvailableObjectsTableModel) tableClass.newInstance();
                    avaTable.setComboInfos(cmbObjData);
                } catch (ClassNotFoundException e) {
                    // Each reflective failure is logged under its exception name and then raised
                    // as the same SJctrError, so callers see one error whatever the cause.
                    logUty.putlog("changeMonitoringObject", "ClassNotFoundException");
                    SJctrError error = new SJctrError(51, 22, 107001);
                    throw error.createException();
                } catch (InstantiationException e) {
                    logUty.putlog("changeMonitoringObject", "InstantiationException");
                    SJctrError error = new SJctrError(51, 22, 107001);
                    throw error.createException();
                } catch (IllegalAccessException e) {
                    logUty.putlog("changeMonitoringObject", "IllegalAccessException");
                    SJctrError error = new SJctrError(51, 22, 107001);
                    throw error.createException();
                }

	            // Stops at the first matching row, so if rows repeat the same four values, the
	            // earlier one in dispObjComboInfo wins.
	            break;
	        }
	    }
        // Reached when nothing matched or every matching row had an unsupported kind.
        if(avaTable == null){
            avaTable = new SJctrAvailableObjectsTableModel();
        }
       return avaTable;
    }


    /**
     * モニタリング対象オブジェクトのコンボデータを設定する。
     * @param monDataType 0 or 1 ：0 - 資源単位、1 - データ単位
     * @param oldGraphDispObj SJctrDispObjDataInfo
     * @param selDataList List<Object>
     */
    public void setMonitorObjComboData(int monDataType, SJctrDispObjDataInfo oldGraphDispObj, List<Object> selDataList){

        // Stays null when there is no selected data, and then the column 6 filter below is skipped
        // and rows of every unit type are kept.
        String unitType = null;
        // 選択データがある場合は先頭データの unitType で配列情報を限定
        if(selDataList != null && selDataList.size() > 0){
            // Only the first entry is read, so all entries are expected to share one unit type; it
            // must be an SJctrSelectedObjectInfo or the cast fails.
            SJctrSelectedObjectInfo selData = (SJctrSelectedObjectInfo) selDataList.get(0);
            unitType = selData.getUnitType();
        }

        // 対応表から設定/非設定用より、表示用配列分を取り出す。
        List<String[]> cmbObjDatas = new ArrayList<String[]>();
        // A row is kept only if it passes three tests: column 6 equals unitType (when set), the
        // display flag for the chosen mode is the string "true", and column 10 names a supported
        // kind. The kept rows are the only source for the cascade below.
        for(String[] cmbObjData : SJctrMonitorPerformanceUtility.dispObjComboInfo){
            if(unitType != null && cmbObjData[6].equals(unitType) != true){
                continue;
            }
            String work = null;
            // Only 0 selects column 4. Any other value, not just 1, selects column 5.
            if(monDataType == 0){ // 資源単位
                work =  cmbObjData[4];
            } else { // データ単位
                work =  cmbObjData[5];
            }
            if(work.equals("true") != true){ // 表示対象外
                continue;
            }
            // DKCデータ単位グラフで対応していないDKCの場合表示コンボにセットしない
            if (isSupportedDkcKind(cmbObjData[10]) != true)
                continue;

            cmbObjDatas.add(cmbObjData);
        }

        // モニタリング対象オブジェクト１
        SJctrComboBoxDataModel cmbObj1
            = (SJctrComboBoxDataModel) getDataModel(KEY_MON_OBJECT_1);
        // モニタリング対象オブジェクト２
        SJctrComboBoxDataModel cmbObj2
            = (SJctrComboBoxDataModel) getDataModel(KEY_MON_OBJECT_2);
        // モニタリングデータ１
        SJctrComboBoxDataModel cmbMon1
            = (SJctrComboBoxDataModel) getDataModel(KEY_MON_DATA_1);
        // モニタリングデータ２
        SJctrComboBoxDataModel cmbMon2
            = (SJctrComboBoxDataModel) getDataModel(KEY_MON_DATA_2);

        // リスナを止める。
        cmbObj1.setEnableListener(false);
        // All four listeners are off before any item or selection is changed. Otherwise the
        // setSelection and setSelectedIndex calls below could send CHG_MON_OBJECT messages in the
        // middle of the rebuild.
        cmbObj2.setEnableListener(false);
        cmbMon1.setEnableListener(false);
        cmbMon2.setEnableListener(false);

        // chgType is the index of the first combo, in column order, whose current selection
        // differs from oldGraphDispObj. Example: the old state is A,B,C,D and the combos show
        // A,X,C,D, so chgType becomes 1. It stays -1 when there is no previous state.
        int chgType = -1;
        List<String> selects = new ArrayList<String>();
        boolean naOjb = false;
        // When oldGraphDispObj is given, its four getters are compared with equals, so each must
        // return a non-null value.
        if(oldGraphDispObj != null){
            // 変更コンボ探索
            if(oldGraphDispObj.getDispObj1().equals(cmbObj1.getSelection()) != true){
                chgType = 0;
            } else if (oldGraphDispObj.getDispObj2().equals(cmbObj2.getSelection()) != true){
                chgType = 1;
            } else if (oldGraphDispObj.getMonData1().equals(cmbMon1.getSelection()) != true){
                chgType = 2;
            } else if (oldGraphDispObj.getMonData2().equals(cmbMon2.getSelection()) != true){
                chgType = 3;
            } else {
                // 同じ場合、変更コンボの値の再設定のため変更コンボのインデックスを INDEX_COMBO_CHANGE_ONLY とする。
                chgType = INDEX_COMBO_CHANGE_ONLY;
            }
        }

        // Each case rebuilds only the combos after the changed one. A combo whose list comes out
        // empty is set to N/A and disabled.
        switch (chgType) {
        case 0:
            // モニタリング対象オブジェクト１を変更した場合
            cmbObj1.setEnable(true);
            cmbObj2.setEnable(true);
            cmbMon1.setEnable(true);
            cmbMon2.setEnable(true);
            // selects holds the chosen values of the earlier combos in column order.
            // getComboObject matches that prefix against each row before taking the value at the
            // requested column.
            selects.add(cmbObj1.getSelection());
            // 前回N/Aになっていた場合、項目を削除する。
            if(cmbObj1.getItem("N/A") != null){
                cmbObj1.removeItem("N/A");
            }
            // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
            naOjb = setComboObject(cmbObj2, 1, selects, cmbObjDatas, null);
            if(naOjb == true){
                cmbObj2.setEnable(false);
            }
            selects.add(cmbObj2.getSelection());
            // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
            naOjb = setComboObject(cmbMon1, 2, selects, cmbObjDatas, null);
            if(naOjb == true){
                cmbMon1.setEnable(false);
            }
            selects.add(cmbMon1.getSelection());
            // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
            naOjb = setComboObject(cmbMon2, 3, selects, cmbObjDatas, null);
            if(naOjb == true){
                cmbMon2.setEnable(false);
            }

            break;

        case 1:
            // モニタリング対象オブジェクト２を変更した場合
            cmbObj2.setEnable(true);
            cmbMon1.setEnable(true);
            cmbMon2.setEnable(true);
            // The first two selections stay fixed, and only the two monitoring data combos are
            // rebuilt. cmbObj1 is left as it was.
            selects.add(cmbObj1.getSelection());
            selects.add(cmbObj2.getSelection());
            // 前回N/Aになっていた場合、項目を削除する。
            if(cmbObj2.getItem("N/A") != null){
                cmbObj2.removeItem("N/A");
            }
            // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
            naOjb = setComboObject(cmbMon1, 2, selects, cmbObjDatas, null);
            if(naOjb == true){
                cmbMon1.setEnable(false);
            }
            selects.add(cmbMon1.getSelection());
            // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
            naOjb = setComboObject(cmbMon2, 3, selects, cmbObjDatas, null);
            if(naOjb == true){
                cmbMon2.setEnable(false);
            }
            selects.add(cmbMon2.getSelection());

            break;

        case 2:
            // モニタリングデータ１を変更した場合
            cmbMon1.setEnable(true);
            cmbMon2.setEnable(true);
            // With three values fixed, only the last combo depends on the change and is rebuilt.
            selects.add(cmbObj1.getSelection());
            selects.add(cmbObj2.getSelection());
            selects.add(cmbMon1.getSelection());
            // 前回N/Aになっていた場合、項目を削除する。
            if(cmbMon1.getItem("N/A") != null){
                cmbMon1.removeItem("N/A");
            }
            // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
            naOjb = setComboObject(cmbMon2, 3, selects, cmbObjDatas, null);
            if(naOjb == true){
                cmbMon2.setEnable(false);
            }

            break;

        case 3:
            // モニタリングデータ２を変更した場合
            cmbMon2.setEnable(true);
            // 前回N/Aになっていた場合、項目を削除する。
            if(cmbMon2.getItem("N/A") != null){
                // Nothing depends on the fourth combo, so no list is rebuilt; only a leftover N/A
                // item is removed.
                cmbMon2.removeItem("N/A");
            }
            break;

        case INDEX_COMBO_CHANGE_ONLY:

            // No combo changed. All four lists are rebuilt against the current rows, with each
            // combo's current selection passed as initSelect so the user's choice is kept instead
            // of jumping to the first item.
            cmbObj1.setEnable(true);
            cmbObj2.setEnable(true);
            cmbMon1.setEnable(true);
            cmbMon2.setEnable(true);

            String select = null;

            // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
            select = cmbObj1.getSelection();
            naOjb = setComboObject(cmbObj1, 0, selects, cmbObjDatas, select);
            if(naOjb == true){
                cmbObj1.setEnable(false);
            }
            // The value appended is the one read before the rebuild, not the combo's selection
            // afterwards. This keeps the prefix for the next combo equal to what the user had
            // chosen.
            selects.add(select);

            // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
            select = cmbObj2.getSelection();
            naOjb = setComboObject(cmbObj2, 1, selects, cmbObjDatas, select);
            if(naOjb == true){
                cmbObj2.setEnable(false);
            }
            selects.add(select);

            // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
            select = cmbMon1.getSelection();
            naOjb = setComboObject(cmbMon1, 2, selects, cmbObjDatas, select);
            if(naOjb == true){
                cmbMon1.setEnable(false);
            }
            selects.add(select);

            // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
            select = cmbMon2.getSelection();
            naOjb = setComboObject(cmbMon2, 3, selects, cmbObjDatas, select);
            if(naOjb == true){
                cmbMon2.setEnable(false);
            }

            break;

        default:
            // 変更コンボ無し。初期化処理
            cmbObj1.setEnable(true);
            cmbObj2.setEnable(true);
            cmbMon1.setEnable(true);
            cmbMon2.setEnable(true);

            // With null lists, the three-argument overload fills the combo with a single N/A item.
            setComboObject(cmbObj1, null, null);
            setComboObject(cmbObj2, null, null);
            setComboObject(cmbMon1, null, null);
            setComboObject(cmbMon2, null, null);

            // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
            naOjb = setComboObject(cmbObj1, 0, selects, cmbObjDatas, null);
            if(naOjb == true){
                cmbObj1.setEnable(false);
            }
            selects.add(cmbObj1.getSelection());
            // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
            naOjb = setComboObject(cmbObj2, 1, selects, cmbObjDatas, null);
            if(naOjb == true){
                cmbObj2.setEnable(false);
            }
            selects.add(cmbObj2.getSelection());
            // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
            naOjb = setComboObject(cmbMon1, 2, selects, cmbObjDatas, null);
            if(naOjb == true){
                cmbMon1.setEnable(false);
            }
            selects.add(cmbMon1.getSelection());
            // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
            naOjb = setComboObject(cmbMon2, 3, selects, cmbObjDatas, null);
            if(naOjb == true){
                cmbMon2.setEnable(false);
            }
            break;
        }

        // モニタリング対象オブジェクトを保持する。
        SJctrDispObjDataInfo dispObjInfo = new SJctrDispObjDataInfo();
        // The selections are read after the rebuild, so they can include N/A where a level had no
        // match.
        dispObjInfo.setDispObj1(cmbObj1.getSelection());
        dispObjInfo.setDispObj2(cmbObj2.getSelection());
        dispObjInfo.setMonData1(cmbMon1.getSelection());
        dispObjInfo.setMonData2(cmbMon2.getSelection());
        // 現在選択中のモニタリング対象オブジェクト情報をキャッシュ保存
        List<Object> listData = new ArrayList<Object>();
        listData.add(dispObjInfo);
        // The snapshot is wrapped in a one-element list and stored under "KEY_SEL_DISP_OBJ_CMB",
        // so anything that reads that key sees the latest combination.
        getDataController().getProxy().putCache("KEY_SEL_DISP_OBJ_CMB", listData);

        // 変更を捕捉する。
        cmbObj1.setEnableListener(true);
        cmbObj2.setEnableListener(true);
        cmbMon1.setEnableListener(true);
        cmbMon2.setEnableListener(true);
        // The models are marked dirty only after the listeners are back on, so the view picks up
        // every rebuilt list at once.
        cmbObj1.setDirty();
        cmbObj2.setDirty();
        cmbMon1.setDirty();
        cmbMon2.setDirty();

    }

    /**
     * Fills one combo from the values getComboObject finds at column startIndex for the selects
     * prefix. It selects initSelect, or the first item when initSelect is null. It returns true
     * only when no row matched and the combo holds just N/A.
     */
    private boolean setComboObject(SJctrComboBoxDataModel cmbObj
            , int startIndex, List<String> selects
            , List<String[]> cmbObjDatas, String initSelect){

        boolean ret = false;

        Map<String, List<String>>cmbInfos = getComboObject(startIndex, selects, cmbObjDatas);
        List<String> items = cmbInfos.get("KEYS");
        List<String> labels = cmbInfos.get("LABELS");

        // N/A goes in with an empty label. The true result tells the caller to disable the combo.
        if(items.size() == 0){
            items.add(0, "N/A");
            labels.add(0, "");
            ret = true; // N/A 設定あり
        }

        setComboObject(cmbObj, items, labels);

        // カレント値での設定。カレント値がない場合は選択先頭の何か設定、無い場合は N/A 設定
        if(initSelect == null){
            // Index 0 is the first matching value, or N/A when the list was empty.
            cmbObj.setSelectedIndex(0);
        } else {
            cmbObj.setSelection(initSelect);
        }

        return ret;
    }

    /**
     * Replaces every item in the combo with the items and labels paired by position, so labels
     * must be at least as long as items.
     */
    private void setComboObject(SJctrComboBoxDataModel cmbObj
                                    , List<String> items, List<String> labels){

        // If either list is null, both are replaced with empty lists, and the next step turns them
        // into a single N/A item.
        if(items == null || labels == null){
            items = new ArrayList<String>();
            labels = new ArrayList<String>();
        }

        if(items.size() == 0){
            items.add(0, "N/A");
            labels.add(0, "");
        }

        // コンボデータを保持しているモデルのデータをクリア
        cmbObj.clearSelection();
        // The selection is cleared before the items are removed, so no stale choice is left
        // pointing into the old list.
        cmbObj.removeAllItems();

        // コンボボックス用の番号設定
        for(int cnt = 0; cnt < items.size(); cnt++ ){
            String item = items.get(cnt);
            String label = labels.get(cnt);
            // コンボデータを保持しているモデルのデータに配列情報を設定
            cmbObj.addItem(item, label);
        }

    }



    /**
     * Collects distinct values from column index of the rows whose leading columns equal select,
     * in row order, with one label per value. Example: select is ["A","B"] and index is 2. A row
     * A,B,X is kept, a row A,C,Y is dropped, and a second A,B,X row adds nothing. The result is
     * KEYS ["X"] with its label.
     */
    private Map<String, List<String>> getComboObject(int index
            , List<String> select, List<String[]> cmbObjDatas){

        List<String> items = new ArrayList<String>();
        List<String> labels = new ArrayList<String>();

        for(String[] cmbObjData : cmbObjDatas){
            boolean add = true; // 対応しているか
            // With an empty select list every row passes, which is how the first combo gets all
            // values in column 0.
            for(int cnt = 0; cnt < select.size(); cnt++){
                String sel = select.get(cnt);
                if(cmbObjData[cnt].equals(sel) != true){
                    add = false;
                    break;
                }
            }
            // Rows with "N/A" in the target column are left out, and repeated values are added
            // once. The label is the one built from the first row that carries the value.
            if(add == true && cmbObjData[index].equals("N/A") != true
                    && items.contains(cmbObjData[index]) != true){
                items.add(cmbObjData[index]);
                String label = SJctrMonitorPerformanceUtility.getKeyToLabel(getComUtility(), cmbObjData[index]);
                // Column 11 decides which monitoring data combo gets the unit type label from
                // column 6 added in brackets: column 2 when it is "true", column 3 when it is
                // "false". Other columns and other values keep the plain label.
                if(index == 2){
                    // 対応情報がtrueであれば、ユニット種別を補足
                    if(cmbObjData[11].equals("true") == true){
                        label += SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), SJctrOptionMonitorGuidance.BRACKET_LEFT)
                                + SJctrMonitorPerformanceUtility.getKeyToLabel(getComUtility(), cmbObjData[6])
                                + SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), SJctrOptionMonitorGuidance.BRACKET_RIGHT);
                    }
                } else if(index == 3){
                    // 対応情報がfalseであれば、ユニット種別を補足
                    if(cmbObjData[11].equals("false") == true){
                        label += SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), SJctrOptionMonitorGuidance.BRACKET_LEFT)
                                + SJctrMonitorPerformanceUtility.getKeyToLabel(getComUtility(), cmbObjData[6])
                                + SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), SJctrOptionMonitorGuidance.BRACKET_RIGHT);
                    }
                }
                labels.add(label);
            }
        }

        // The lists are returned under the fixed keys "KEYS" and "LABELS", which setComboObject
        // reads back.
        Map<String, List<String>> ret = new HashMap<String, List<String>>();
        ret.put("KEYS", items);
        ret.put("LABELS", labels);

        return ret;

    }

    /**
     * DKCデータ単位グラフ作成でサポートしているDKC種別か判定する
     *
     * @param dkcKind 対象のDKC種別（"/" 区切り）
     * @return true: サポート対象, false: サポート対象外
     */
    private boolean isSupportedDkcKind(String dkcKind) {
        boolean support = false;
        // The detail list is fetched again on every call. When it is null, the lookup is only
        // logged, and the null list is still passed to isHfbPkInstall.
        ArrayList<SJmoChaDetail> chaDetails = SJctrRemoteReplicationUtility.getSJmoChaDetailList(getDataController());
        if (null == chaDetails) {
            logUty.putlog("makeDataObject", "Information of SJmoChaDetail is null.");
        }
        // Only the UNIFIED kind depends on this flag, and only when isHM() is true.
        boolean hfbPackInstall = SJmoChaUtility.isHfbPkInstall(chaDetails);

        // The kind column can list several kinds, and one supported kind is enough. Example:
        // "RAID/HM" is supported when isHM() is true because of HM, and also when it is false
        // because of RAID. "UNIFIED" on its own is supported only when isHM() is true and the flag
        // is set.
        String[] supportDkcKindArray = dkcKind.split("/");
        for (String supportKind : supportDkcKindArray) {
            // The platform check is made for each part, so the same column can give different
            // results depending on isHM().
            if (SJctrDataController.isHM()) {
                if ("HM".equals(supportKind)) {
                    support = true;
                    break;
                } else if ("UNIFIED".equals(supportKind)) {
                    if (hfbPackInstall) {
                        support = true;
                        break;
                    }
                }
            } else {
                if ("RAID".equals(supportKind)) {
                    support = true;
                    break;
                }
            }
        }
        return support;
    }

}
