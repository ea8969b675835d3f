/*
 * Builds a drive-type combo box from a list of PG details and maps the chosen entry back to the
 * matching PGs. refData fills the box with an "Any" item plus one label per PG and keeps the PGs
 * in _PGList; getSelectPGList then filters that stored list by the current selection text. A
 * selection sends CHANGE_DRIVETYPE.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import flex.messaging.io.ArrayList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 * ドライブタイプを表すコンボボックスのモデルクラス
 */
public class SJctrCreateLDEVsDriveTypeDataModel
	extends SJctrComboBoxDataModel implements SJctrCreateLDEVsDef{

	//============================================================================================
	//	メンバ変数定義群
	//============================================================================================
	private ArrayList _PGList;

	//============================================================================================
	//	構築
	//============================================================================================

	/**
	 * コンストラクタ
	 */
	public SJctrCreateLDEVsDriveTypeDataModel() {
		initListener();
	}

	/**
	 * コンボボックス参照情報設定
	 * @param PGList 設定するPGのリスト
	 */
	public void refData(@SuppressWarnings("rawtypes") List PGList) {

		// With the listener off, rebuilding the items and selecting the first one sends no
		// CHANGE_DRIVETYPE message.
		super.setEnableListener(false);

        SJctrCreateLDEVsBaseDC dc = (SJctrCreateLDEVsBaseDC) getDataController();
		_PGList = new ArrayList();
		removeAllItems();
		addItem("Any");

        for(int i = 0; i < PGList.size(); i++){
        	SJctrPGDetail pginf = (SJctrPGDetail)PGList.get(i);
        	addItem(pginf.getStrDriveTypeRPM(getComUtility()));
        	_PGList.add(pginf);
        }

        // ドライブタイプが1種類しか無いなら"Any"は削除
        Map<String, HashMap<String, Object>> comboItem = (Map<String, HashMap<String, Object>>)getItemMap();
        // Counts the item map entries including "Any": a single PG gives 2 entries and "Any" is
        // removed, leaving that drive type selected at index 0; an empty list gives 1 and leaves
        // no items.
        if (comboItem.size() <= 2) {
        	removeItem("Any");
        }

		setSelectedIndex(0);

		super.setEnableListener(true);
	}

	public List getSelectPGList(){
        SJctrCreateLDEVsBaseDC dc = (SJctrCreateLDEVsBaseDC) getDataController();

        ArrayList rtn = new ArrayList();
        String strDrive = getSelection();

        for(int i = 0; i < _PGList.size(); i++){
        	SJctrPGDetail pginf = (SJctrPGDetail)_PGList.get(i);
        	// With "Any" selected every stored PG is returned; otherwise only PGs whose
        	// getStrDriveTypeRPM text equals the selection, the same text used to build the items.
        	if(strDrive.equals("Any")){
        		rtn.add(pginf);
        	}else if(strDrive.equals(pginf.getStrDriveTypeRPM(getComUtility()))){
        		rtn.add(pginf);
        	}
       }
       return rtn;
	}

	//============================================================================================
	//	Private
	//============================================================================================

	/**
	 * リスナー初期化
	 */
	private void initListener()
	{
        // リスナーの登録
        addItemSelectListener(new SJctrItemSelectListener()
            {
                @Override
                public void selectChanged(SJctrItemSelectEvent event)
                {
    				// Only a select event sends the message; events with isSelect() false are
    				// ignored.
    				if (event.isSelect()) {
						fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_DRIVETYPE);
					}
                }
            }
        );
	}
}
