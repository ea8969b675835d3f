/*
 * Fills the emulation type combo box either from PG details filtered by volume kind or, through
 * refData_HDP, from a short fixed set of types. refData collects allowed types per PG through
 * setComboBox, sorts them, keeps those accepted by the data controller's chkEmuTypeSet and selects
 * OPEN-V when present. A non-empty KEY_SELECT_PG_INDEX cache entry then overrides the selection
 * once and is reset to an empty list. Both fill methods switch the selection listener off while
 * working, so only user selections send CHANGE_EMUTYPE.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serverux.data.ChangeDataString;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * エミュレーションタイプリストを表すコンボボックスのモデルクラス
 */
public class SJctrCreateLDEVsEmulationTypeDataModel
	extends SJctrComboBoxDataModel
	implements SJctrCreateLDEVsDef, SJctrCVSMacro
{
	//============================================================================================
	//	構築
	//============================================================================================

	/**
	 * コンストラクタ
	 */
	public SJctrCreateLDEVsEmulationTypeDataModel() {
		initListener();
	}

	//============================================================================================
	//	Public
	//============================================================================================

	/**
	 * コンボボックス参照情報設定
	 * @param pgDetailList PG詳細のリスト
	 * @param strVol2Key ボリューム種別のキー
	 */
	public void refData(List<SJmoPgDetail> pgDetailList, String strVol2Key) {

		super.setEnableListener(false);
		SJctrCreateLDEVsBaseDC dc = (SJctrCreateLDEVsBaseDC) getDataController();

		ArrayList sEmuList = new ArrayList<String>();
		// A null strVol2Key leaves the current items and selection untouched; only the listener
		// flag is toggled.
		if ( strVol2Key != null ){
			// 初期ゼロクリア
			removeAllItems();
			if( pgDetailList == null || pgDetailList.size() == 0 ){
				sEmuList.add("-");
			} else {
				for(SJmoPgDetail pgDetail : pgDetailList){
					String strEmuTypeName = dc.getCVSUty().getEmulationTypeName(pgDetail.getBaseEmulationType());
					// The "COM_OPN_BTN" key keeps PGs whose base emulation name isOpen accepts;
					// any other non-null key keeps those isMainframe accepts.
					if(strVol2Key.equals("COM_OPN_BTN")) {
						if (dc.getCVSUty().isOpen(strEmuTypeName)) {
							setComboBox(sEmuList, strEmuTypeName, pgDetail);
						}
					} else {
						if (dc.getCVSUty().isMainframe(strEmuTypeName)) {
							setComboBox(sEmuList, strEmuTypeName, pgDetail);
						}
					}
				}
				// "-" stands in when no PG qualifies, and like the other entries it is added only
				// if chkEmuTypeSet accepts it.
				if( sEmuList.size() == 0 ){
					sEmuList.add("-");
				}
			}

			int iCnt = 0;
			// コンボボックスに追加した項目数
			int iItem = 0;
			if( sEmuList.size() != 0 ){
				Collections.sort(sEmuList);
			}
	        for(int i = 0; i < sEmuList.size(); i++){
	        	String sEmu = (String)sEmuList.get(i);
	        	if (dc.chkEmuTypeSet(sEmu)) {
	        		addItem(sEmu);
	        		// OPEN-Vをデフォルト選択にする
	        		if (sEmu.equals("OPEN-V")) {
	        			// iCnt is a position among the items actually added, not in sEmuList.
	        			// Example: sorted ["OPEN-3", "OPEN-9", "OPEN-V"] with "OPEN-9" rejected
	        			// gives items OPEN-3, OPEN-V and iCnt 1; without OPEN-V, iCnt stays 0.
	        			iCnt = iItem;
	        		}
	        		iItem++;
	        	}
	        }
			// OPEN-Vをデフォルト選択する（または先頭を選択する）
			setSelectedIndex(iCnt);

			// Storing a new empty list under the key after use makes this preselection apply to
			// one refresh only.
			List PgList = ((SJctrCreateLDEVsBaseDC) getDataController()).getCache("KEY_SELECT_PG_INDEX");
			if ((PgList != null) && (PgList.size() > 0)) {
				SJctrPGDetail pgInf = (SJctrPGDetail) PgList.get(0);
				String strEmu = getComUtility().getCVSUtility().getEmulationTypeName(pgInf.getBaseEmulationType());
				// The first cached PG's base emulation name replaces the OPEN-V or first-item
				// default chosen above.
				setSelection(strEmu);
				((SJctrCreateLDEVsBaseDC) getDataController()).putCache("KEY_SELECT_PG_INDEX", new ArrayList());
			}
		}

		super.setEnableListener(true);
	}

	private void setComboBox(ArrayList sEmuList, String strEmuTypeName, SJmoPgDetail pgDetail) {
        SJctrCreateLDEVsBaseDC dc = (SJctrCreateLDEVsBaseDC) getDataController();
		// The types allowed for this emulation name come from getEmuTypeRestrict; a null result
		// adds nothing for this PG.
		String[] sEmu = dc.getCVSUty().getEmuTypeRestrict(strEmuTypeName);

		if (sEmu == null) return;

		for (int i = 0; i < sEmu.length; i++) {
			boolean bFindFlg = false;
	        for(int j = 0; j < sEmuList.size(); j++){
	        	String strEmu = (String) sEmuList.get(j);
	        	if (strEmu.equals(sEmu[i])) {
	        		bFindFlg = true;
	        		break;
	        	}
	        }

	        // Each allowed type is added once, checked by a linear scan of sEmuList, and "6588-A"
	        // is never added here; only refData_HDP can list it.
	        if((bFindFlg == false) && (!sEmu[i].equals("6588-A"))) {
	        	sEmuList.add(sEmu[i]);
	        }
		}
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
					if (event.isSelect()) {
						fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_EMUTYPE);
					}
                }
            }
        );
	}

	/**
	 * コンボボックス参照情報設定（ＨＤＰ）
	 * @param strVol2Key ボリューム種別のキー
	 */
	public void refData_HDP(String strVol2Key) {

		super.setEnableListener(false);

		if(strVol2Key != null){
			// 初期ゼロクリア
			removeAllItems();

			// Any key other than "COM_OPN_BTN" lists "3390-A", plus "6588-A" only when the
			// emulation ID data holds it; "COM_OPN_BTN" lists only "OPEN-V".
			if (!strVol2Key.equals("COM_OPN_BTN")) {
				addItem("3390-A");

				SJctrCreateLDEVsBaseDC dc = (SJctrCreateLDEVsBaseDC) getDataController();
				ChangeDataString[] emuIds = dc.getCVSUty().getEmulationIDData();

				// エミュレーションIDに6588-Aがあれば追加
				for(int i = 0; i < emuIds.length; i++){
					// The search stops at the first match, so "6588-A" is added at most once.
					String strEmu = emuIds[i].strChangeData1;
					if (strEmu.equals("6588-A")) {
					   addItem("6588-A");
					   break;
					}
				}
			} else {
				addItem("OPEN-V");
			}
			// Index 0 is "3390-A" or "OPEN-V", as this method adds one of them first.
			setSelectedIndex(0);
		}
		super.setEnableListener(true);
	}

	/**
	 * VOS3ボリュームかどうかを判定します。
	 * @return true:VOS3、false:その他
	 */
	public boolean isVOS3MFVolumeSelect(){
		boolean rtn = false;
		// Compares the selected item's text with "6588-A", the type refData_HDP adds from the
		// emulation ID data.
		if (getSelection().equals("6588-A")) {
			rtn = true;
		}
		return rtn;
	}
}
