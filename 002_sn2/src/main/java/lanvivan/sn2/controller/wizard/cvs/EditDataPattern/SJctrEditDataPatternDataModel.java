/*
 * Table model for the data-pattern edit dialog, showing one row per pass with its pass number and
 * pattern. getBasicDataList supplies the starting three passes, and initTable defines the two
 * columns and a button group whose Add and Clear buttons send EDIT_DATA.ADD and EDIT_DATA.CLEAR
 * messages that SJctrEditDatapatternDC handles. Model data is requested through the owning
 * controller's createModelDirect; this model adds no filter and no range of its own.
 */
package lanvivan.sn2.controller.wizard.cvs.EditDataPattern;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDataPatternColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPassNumberColumn;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrDataPattern;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * <pre>
 * ShrinkredLDEVsDataPatternのデータ編集画面テーブルデータモデル
 * </pre>
 *
 */
public class SJctrEditDataPatternDataModel extends SJctrTableDataModel {

	/** パス番号 key */
	public static final String KEY_PASS = "COM_COL_PASSNUMBER"; //$NON-NLS-1$

	/** DataPattern (COL)*/
	public static final String KEY_DATAPATTERN = "COM_COL_DATAPATTERN"; //$NON-NLS-1$

	/** Add Value Button*/
	public static final String KEY_ADD = "COM_ADD"; //$NON-NLS-1$

	/** Clear Value Button */
	public static final String KEY_CLEAR = "COM_CLEAR"; //$NON-NLS-1$

	/**
	 * 画面表示用のフィルタ条件を生成します。<br>
	 *
	 * @param kindClass 取得種別
	 * @return フィルタ条件リスト(空)
	 */

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// Returns an empty list rather than null, so no search term narrows the data.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<SJctrDataPattern> dataList = new ArrayList<SJctrDataPattern>();

		// Builds passes 1 to 3 with patterns 00, FF, 00; the controller's checkEndData emits the
		// same three rows when the default pattern is chosen.
		for(int i = 1;i < 4;i++){
			SJctrDataPattern data = new SJctrDataPattern();
			data.setPassNum(i);
			if(i == 1){
				data.setDataPattern("00");
			}else if(i == 2){
				data.setDataPattern("FF");
			}else if(i == 3){
				data.setDataPattern("00");
			}
			dataList.add(data);
		}
		return dataList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initTable() {

		// カラム定義
		addColumn(new SJctrPassNumberColumn(KEY_PASS));
		addColumn(new SJctrDataPatternColumn(KEY_DATAPATTERN));

		// イベント追加
		addEvent();

	}
	private void addEvent() {

		// Buttons are grouped under COM_BUTTON_GROUP; each only sends a message, and the
		// controller's initListener turns ADD into addAction and CLEAR into clearAction.
		addDataModel("COM_BUTTON_GROUP", new SJctrSimpleDataModel(){
			{
				setReceiveOnly();

				SJctrButtonDataModel set = new SJctrButtonDataModel() {
					{
						setReceiveOnly();
						addItemSelectListener(new SJctrItemSelectListener(){
							@Override
							public void selectChanged(SJctrItemSelectEvent<?> event) {
								fireMessageEvent(SJctrEditDatapatternDC.EDIT_DATA.ADD);
							}});
					}
				};
				addDataModel(KEY_ADD, set);

				SJctrButtonDataModel set1 = new SJctrButtonDataModel() {
					{
						setReceiveOnly();
						addItemSelectListener(new SJctrItemSelectListener(){
							@Override
							public void selectChanged(SJctrItemSelectEvent<?> event) {
								fireMessageEvent(SJctrEditDatapatternDC.EDIT_DATA.CLEAR);
							}});
					}
				};
				addDataModel(KEY_CLEAR, set1);

			}
			@Override
			public List<SJctrGetDirectWrapper> createModelDirect() {
				List<SJctrGetDirectWrapper> directList = super.createModelDirect();

				// The cast requires this table to belong to SJctrEditDatapatternDC, which
				// registers it under COM_TABLE; under any other controller it throws
				// ClassCastException.
				SJctrEditDatapatternDC dc = (SJctrEditDatapatternDC)getDataController();
				List<SJctrGetDirectWrapper> dcDirectList = dc.createModelDirect();
				// Appends the controller's LDEV-detail request to whatever the base model
				// returned.
				directList.addAll(dcDirectList);

				return directList;
			}
		});
	}

}
