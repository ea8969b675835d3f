/*
 * Handles the all-page-reservation attribute section, which pairs a checkbox (COM_CHECKBOX) with
 * an attribute model (COM_ALL_PAGE_RSV). chkData sets the label, then disables the section if
 * threshold authorization fails or refData_edit rejects the original LDEVs and pools. margeFaAttri
 * writes the selected attribute value into each LDEV. cheakEndData inspects the current selection
 * and reports problems through SJctrCVSUtility.output_Error.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrFaAttriDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/******
 * 全ページ予約属性の設定を扱うDM
 */
public class	SJctrEditLDEVsFaAttriDataModel
	extends	SJctrSimpleDataModel implements SJctrCVSMacro{

	/**
	 * initListener looks both children up by key, so they must already have been added by
	 * initDataModel.
	 */
	public SJctrEditLDEVsFaAttriDataModel(){
		super();
		initDataModel();
		initListener();
	}

	public void initDataModel() {
		addDataModel("COM_CHECKBOX",new SJctrCheckBoxDataModel());
		addDataModel("COM_ALL_PAGE_RSV", new SJctrFaAttriDataModel());
	}

	public void initListener(){

		SJctrCheckBoxDataModel checkBox =
			(SJctrCheckBoxDataModel) getDataModel("COM_CHECKBOX");

		SJctrFaAttriDataModel chkFa =
			(SJctrFaAttriDataModel) getDataModel("COM_ALL_PAGE_RSV");

		// Each toggle copies the checkbox state into the attribute model's change flag.
		checkBox.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(checkBox.isSelect() == true){
					chkFa.setChangeCheck(true);
				}else{
					chkFa.setChangeCheck(false);
				}
			}
		});
	}

	/****
	 * 受け取ったリストを基にAllPageReserve属性を設定するメソッド
	 * @param originLdevDtlList
	 * @param poolList
	 */
	public	ArrayList<SJctrErrorColumnData>	chkData(ArrayList<SJctrLDEVDetail> originLdevDtlList,
															List<SJmoPoolDetail> poolList){

		// The label is rebuilt on every call from the ALL_PAGE_RESERVE guidance text plus a colon.
		// The list returned by this method is always empty.
		SJctrCheckBoxDataModel checkBox =
			(SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");

		checkBox.setLabel(getComUtility().getGuidance("ALL_PAGE_RESERVE")+":");

		ArrayList<SJctrErrorColumnData> rtn = new ArrayList<SJctrErrorColumnData>();

		//ここで変更可能か不可能をチェックする
		//チェック方法はオーソライズ
		if(((SJctrEditLDEVsDC)getDataController()).getAutholze().chkThresholdAuthrize()){
			// A false result from refData_edit locks the section in the same way as the
			// failed-authorization branch below.
			if(getFaRadio().refData_edit(originLdevDtlList, poolList) == false){
				NonEditData();
			}
		}else{
			NonEditData();
		}

		return rtn;
	}
	/***
	 * 1	チェックボックス・属性選択を編集不可とする
	 * 2	画面を表示無しとする
	 */
	protected void NonEditData(){

		SJctrCheckBoxDataModel checkBox =
			(SJctrCheckBoxDataModel) getDataModel("COM_CHECKBOX");

		// Disables both controls and sets COM_DISPSTATE to 3, the same steps the data-saving and
		// new-page sections take when they are locked.
		checkBox.setEnable(false);
		getFaRadio().setEnable(false);
		SJctrDataObject dispstate = getManageData();
		dispstate.setData("COM_DISPSTATE", 3);
	}
	/********************************************************/
	/* 全ページ予約
	/********************************************************/

	/***
	 * 全ページ予約設定チェックボックスの選択状態を返す
	 * @return true..選択あり	false..選択なし
	 */
	public boolean checkBoxRelPriority(){
		// Only the checkbox is read here; the attribute selection itself is not consulted.
		SJctrCheckBoxDataModel checkBox =
			(SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
		return checkBox.isSelect();
	}
	/***
	 * 全ページ予約属性のDMを返す
	 */
	public SJctrFaAttriDataModel getFaRadio(){

		SJctrFaAttriDataModel rtn = (SJctrFaAttriDataModel)getDataModel("COM_ALL_PAGE_RSV");
		return rtn;
	}

	/***
	 * 全ページ予約属性の選択を全ＬＤＥＶに適用するメソッド
	 * @param LdevDetailList
	 */
	public void margeFaAttri(List<SJctrLDEVDetail> LdevDetailList){

		// All LDEVs in the list receive the value returned by getIFAAttri.
		for(int i = 0;i<	LdevDetailList.size();	i++){
			SJctrLDEVDetail ldev =LdevDetailList.get(i);
			ldev.setIFaAttri(getFaRadio().getIFAAttri());
		}
	}

	/***
	 * 全ページ予約属性が選択されているかチェックするメソッド
	 * @return boolean処理結果
	 */
	public boolean cheakEndData(List<SJctrLDEVDetail> originLdevDtlList){
		boolean rtn = true;
		// Each of the three checks below calls output_Error with identical arguments, so these
		// cases are reported the same way.
		if(getFaRadio().getSelect() == null){
			SJctrCVSUtility.output_Error(30,
					22,
					105459);
		}
		if(getFaRadio().getSelect().equals("")){
			SJctrCVSUtility.output_Error(30,
					22,
					105459);
		}
		// The COM_DUMMY key is reported in the same way as an empty selection.
		if(getFaRadio().getSelect().equals("COM_DUMMY")){
			SJctrCVSUtility.output_Error(30,
					22,
					105459);
		}
		return rtn;
	}
}
